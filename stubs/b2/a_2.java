// Stands in for the event store's shrunk configuration: b the most events loaded at once.
package b2;

public class a_2 {
    public final int b;

    public a_2(int b) {
        this.b = b;
    }
}
