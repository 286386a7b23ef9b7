// Stands in for a shrunk sign-in holder that o() gives the sign-in response of.
package p2;

public class i_2 {
    private final A1.j_2 a;

    public i_2(A1.j_2 a) {
        this.a = a;
    }

    public A1.j_2 o() {
        return a;
    }
}
