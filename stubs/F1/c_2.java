// Stands in for the sign-in UI's shrunk handler of a token task; what it does is M1.b_2's.
package F1;

import android.app.Application;

public class c_2 extends M1.b_2 {
    public c_2(Application a) {
        super(a);
    }
}
