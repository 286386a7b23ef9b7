// Stands in for a shrunk helper that gives the credentials client, one per process.
package c4;

import android.content.Context;

import com.google.android.gms.common.api.l;

public final class u0_2 {
    private static l client;

    private u0_2() {
    }

    public static synchronized l i(Context context) {
        if (client == null) {
            client = new l();
        }
        return client;
    }
}
