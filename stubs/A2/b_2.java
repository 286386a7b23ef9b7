// Stands in for the document store SDK's shrunk logger: g(level, tag, message) logs at debug (1) or warning.
package A2;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void g(int level, String tag, String message) {
        if (level == 1) {
            Log.d(tag, message);
        } else {
            Log.w(tag, message);
        }
    }
}
