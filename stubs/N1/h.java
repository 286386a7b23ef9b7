// Stands in for the sign-in UI's shrunk handler of a provider sign-in; what it does is M1.b_2's.
package N1;

import android.app.Application;

public class h extends M1.b_2 {
    public h(Application a) {
        super(a);
    }
}
