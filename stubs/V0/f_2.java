// Stands in for the document store SDK's shrunk path encoder: g(path) the path as stored.
package V0;

public final class f_2 {
    private f_2() {
    }

    public static String g(x4.m_2 path) {
        return path.a;
    }
}
