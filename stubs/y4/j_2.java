// Stands in for the document store SDK's shrunk write result: a its version, b the values the server set.
package y4;

import java.util.List;

public class j_2 {
    public final x4.n_2 a;
    public final List<Object> b;

    public j_2(x4.n_2 a, List<Object> b) {
        this.a = a;
        this.b = b;
    }
}
