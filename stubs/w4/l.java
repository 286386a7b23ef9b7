// Stands in for the document store SDK's shrunk garbage-collection parameters: a the collector, b its scheduler.
package w4;

public class l {
    public final Object a;
    public final K2.G_2 b;

    public l(Object a, K2.G_2 b) {
        this.a = a;
        this.b = b;
    }
}
