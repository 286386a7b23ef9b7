// Stands in for the event transport's shrunk event: a its transport name, b its metadata.
package U1;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final String a;
    public final Map<String, String> b;

    public i_2(String a, Map<String, String> b) {
        this.a = a;
        this.b = b;
    }

    /** A builder that starts from this event. */
    public h c() {
        return new h(a, new HashMap<>(b));
    }
}
