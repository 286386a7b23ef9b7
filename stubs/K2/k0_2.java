// Stands in for the document store SDK's shrunk LRU garbage collector: b its persistence.
package K2;

public class k0_2 {
    public final Object b;

    public k0_2(Object b) {
        this.b = b;
    }
}
