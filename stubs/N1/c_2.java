// Stands in for the sign-in UI's shrunk e-mail link handler; what it does is M1.b_2's.
package N1;

import android.app.Application;

public class c_2 extends M1.b_2 {
    public c_2(Application a) {
        super(a);
    }
}
