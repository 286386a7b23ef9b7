// Stands in for the sign-in SDK's shrunk credential: a is its provider id.
package R3;

public class d_2 {
    public final String a;

    public d_2(String a) {
        this.a = a;
    }
}
