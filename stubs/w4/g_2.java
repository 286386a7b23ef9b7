// Stands in for the document store SDK's shrunk local store: c the write queue, d the overlays, e the remote documents, f the local documents view, j the active targets.
package w4;

import android.util.SparseArray;

public class g_2 {
    public final o.o_2 c = new o.o_2();
    public final Overlays d = new Overlays();
    public final RemoteDocuments e = new RemoteDocuments();
    public final j.G_2 f = new j.G_2(null, new j.G_2(e.a, null));
    public final SparseArray<Object> j = new SparseArray<>();
}
