// Stands in for the document store SDK's remote document cache: the documents by key and the read time each was saved at.
package w4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteDocuments {
    public final Map<x4.h, x4.k> a = new HashMap<>();
    public final Map<x4.h, x4.n_2> readTimes = new HashMap<>();

    /** The stored document, or a new one that is not valid yet. */
    public x4.k k(x4.h key) {
        x4.k document = a.get(key);
        return document != null ? document : new x4.k(key, 1, new x4.n_2(0), null);
    }

    public void a(x4.k document, x4.n_2 readTime) {
        a.put(document.a, document);
        readTimes.put(document.a, readTime);
    }

    public void I(List<x4.m_2> paths) {
        for (x4.m_2 path : paths) {
            a.remove(new x4.h(path.a));
            readTimes.remove(new x4.h(path.a));
        }
    }
}
