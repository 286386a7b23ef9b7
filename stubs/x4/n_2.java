// Stands in for the document store SDK's shrunk snapshot version: a its time; a(other) compares.
package x4;

public class n_2 {
    public final long a;

    public n_2(long a) {
        this.a = a;
    }

    public int a(n_2 other) {
        return Long.compare(a, other.a);
    }
}
