// Stands in for the sign-in UI's shrunk handler of a task's outcome; what it does is M1.b_2's.
package N1;

import android.app.Application;

public class e_2 extends M1.b_2 {
    public e_2(Application a) {
        super(a);
    }
}
