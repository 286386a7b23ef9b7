// Stands in for a shrunk messaging handler that is handed Intents: it keeps them.
package M4;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class h {
    public final List<Intent> intents = new ArrayList<>();

    public void a(Intent intent) {
        intents.add(intent);
    }
}
