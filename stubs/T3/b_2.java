// Stands in for the app SDK's shrunk component: f its factory.
package T3;

public class b_2 {
    public final d_2 f;

    public b_2(d_2 f) {
        this.f = f;
    }
}
