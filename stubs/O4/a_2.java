// Stands in for the app SDK's shrunk library-version entry: a name, b its value.
package O4;

public class a_2 {
    public final String a;
    public final String b;

    public a_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
