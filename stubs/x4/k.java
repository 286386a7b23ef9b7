// Stands in for the document store SDK's shrunk mutable document: a its key, b its type (0 a document, 1 none valid), c its version, d its data.
package x4;

public class k {
    public final h a;
    public int b;
    public n_2 c;
    public Object d;

    public k(h a, int b, n_2 c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
