// Stands in for the event store's shrunk stored event: a its row id, b its context, c the event.
package b2;

public class b_2 {
    public final long a;
    public final U1.j_2 b;
    public final U1.i_2 c;

    public b_2(long a, U1.j_2 b, U1.i_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
