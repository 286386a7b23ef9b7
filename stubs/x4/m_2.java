// Stands in for the document store SDK's shrunk resource path: a the path, b the empty path.
package x4;

public class m_2 {
    public static final m_2 b = new m_2("");
    public final String a;

    public m_2(String a) {
        this.a = a;
    }
}
