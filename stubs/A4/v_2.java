// Stands in for the app SDK's shrunk choice of which value to read (a).
package A4;

public class v_2 {
    public final int a;

    public v_2(int a) {
        this.a = a;
    }
}
