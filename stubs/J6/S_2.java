// Stands in for a shrunk library-internal converter: n gives the list of its two inputs.
package J6;

import java.util.Arrays;
import java.util.List;

public class S_2 {
    public List<Object> n(e0_2 a, e_2 b) {
        return Arrays.asList(a, b);
    }
}
