// Stands in for the sign-in UI's shrunk flow parameters: b the providers, q the e-mail link, s whether to ask for saved credentials.
package B1;

import java.util.List;

public class c_2 {
    public final List<A1.c_2> b;
    public final String q;
    public final boolean s;

    public c_2(List<A1.c_2> b, String q, boolean s) {
        this.b = b;
        this.q = q;
        this.s = s;
    }
}
