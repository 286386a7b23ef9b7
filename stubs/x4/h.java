// Stands in for the document store SDK's shrunk document key: a its path.
package x4;

public class h {
    public final String a;

    public h(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h && ((h) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
