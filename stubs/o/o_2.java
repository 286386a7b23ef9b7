// Stands in for the document store SDK's shrunk write queue: a its batches, f the stream token that A() writes.
package o;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class o_2 {
    public final List<y4.i_2> a = new ArrayList<>();
    public com.google.protobuf.k f;
    /** The stream token that A() last wrote. */
    public com.google.protobuf.k written;

    public void A() {
        written = f;
    }

    public void v(y4.i_2 batch) {
        a.remove(batch);
    }

    /** Checks the queue after a removal: batch ids stay unique. */
    public void q() {
        Set<Integer> ids = new HashSet<>();
        for (y4.i_2 batch : a) {
            w3.b_2.w(ids.add(batch.a), "Batch %d is queued twice", batch.a);
        }
    }
}
