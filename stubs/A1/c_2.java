// Stands in for the sign-in UI's shrunk provider configuration: a is the provider id.
package A1;

public class c_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }
}
