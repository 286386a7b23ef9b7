// Stands in for the sign-in UI's shrunk credential handler; what it does is C1.i_2's.
package C1;

import android.app.Application;

public class f_2 extends i_2 {
    public f_2(Application a) {
        super(a);
    }
}
