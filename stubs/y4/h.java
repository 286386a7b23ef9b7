// Stands in for the document store SDK's shrunk write: a the key it writes, c the data; b applies it to a document.
package y4;

public class h {
    public final x4.h a;
    public final Object c;

    public h(x4.h a, Object c) {
        this.a = a;
        this.c = c;
    }

    /** The acknowledged write: the document takes its data at the result's version. */
    public void b(x4.k document, j_2 result) {
        document.b = 0;
        document.c = result.a;
        document.d = c;
    }
}
