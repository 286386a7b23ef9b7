// Stands in for the sign-in UI's shrunk failure that asks its owner to start an Intent for a request code.
package B1;

import android.content.Intent;

public class d_2 extends Exception {
    public final int a;
    public final Intent b;

    public d_2(int a, Intent b) {
        super("Start the intent for request " + a);
        this.a = a;
        this.b = b;
    }
}
