// Stands in for the sign-in UI's shrunk sign-in response: a is the signed-in user it reports.
package A1;

public class j_2 {
    public final B1.i_2 a;

    public j_2(B1.i_2 a) {
        this.a = a;
    }
}
