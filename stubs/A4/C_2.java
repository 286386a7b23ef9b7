// Stands in for the document store SDK's shrunk result of a written batch: b the batch, c the commit version, d the write results, e the stream token, f the document versions.
package A4;

import java.util.ArrayList;

public class C_2 {
    public final y4.i_2 b;
    public final x4.n_2 c;
    public final ArrayList<y4.j_2> d;
    public final com.google.protobuf.k e;
    public final k4.c_2 f;

    public C_2(y4.i_2 b, x4.n_2 c, ArrayList<y4.j_2> d, com.google.protobuf.k e, k4.c_2 f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
