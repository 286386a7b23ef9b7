// Stands in for the document store SDK's shrunk query: g(document) whether the document is in its collection.
package u4;

public class t_2 {
    private final String collection;

    public t_2(String collection) {
        this.collection = collection;
    }

    public boolean g(x4.k document) {
        String path = document.a.a;
        return path.startsWith(collection + "/") && path.indexOf('/', collection.length() + 1) < 0;
    }
}
