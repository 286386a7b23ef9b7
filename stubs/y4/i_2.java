// Stands in for the document store SDK's shrunk write batch: a its id, d its writes; b() the keys they write.
package y4;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class i_2 {
    public final int a;
    public final List<h> d;

    public i_2(int a, List<h> d) {
        this.a = a;
        this.d = d;
    }

    public Set<x4.h> b() {
        Set<x4.h> keys = new LinkedHashSet<>();
        for (h write : d) {
            keys.add(write.a);
        }
        return keys;
    }
}
