// Stands in for the sign-in UI's shrunk handler of a generic sign-in; what it does is M1.b_2's.
package P1;

import android.app.Application;

public class a_2 extends M1.b_2 {
    public a_2(Application a) {
        super(a);
    }
}
