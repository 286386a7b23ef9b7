// Stands in for the sign-in UI's shrunk helper that builds an Intent for one of its screens.
package D1;

import android.content.Context;
import android.content.Intent;

public final class c_2 {
    private c_2() {
    }

    public static Intent x(Context context, Class<?> screen, B1.c_2 params) {
        return new Intent(context, screen).putExtra("email_link", params.q);
    }
}
