// Stands in for the sign-in UI's shrunk handler of a linked sign-in; what it does is M1.b_2's.
package N1;

import android.app.Application;

public class d_2 extends M1.b_2 {
    public d_2(Application a) {
        super(a);
    }
}
