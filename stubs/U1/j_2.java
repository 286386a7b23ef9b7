// Stands in for the event transport's shrunk transport context: a the backend name, c the priority.
package U1;

public class j_2 {
    public final String a;
    public final R1.d_2 c;

    public j_2(String a, R1.d_2 c) {
        this.a = a;
        this.c = c;
    }

    /** The same backend at another priority. */
    public j_2 b(R1.d_2 priority) {
        return new j_2(a, priority);
    }
}
