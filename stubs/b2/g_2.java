// Stands in for the event store's shrunk metadata entry: a the name, b the value.
package b2;

public class g_2 {
    public final String a;
    public final String b;

    public g_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
