// Stands in for the sign-in UI's shrunk e-mail link store; a(context) clears what it keeps.
package J1;

import android.content.Context;

public class b_2 {
    public static void a(Context context) {
        context.getSharedPreferences("email_link", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
