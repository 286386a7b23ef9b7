// Stands in for the sign-in UI's shrunk error with a numeric code.
package A1;

public class g_2 extends Exception {
    public final int a;

    public g_2(int a) {
        super("Error code " + a);
        this.a = a;
    }
}
