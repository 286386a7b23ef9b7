// Stands in for the document store SDK's shrunk row consumer that removes each selected target not active, counting them.
package w4;

import android.database.Cursor;
import android.util.SparseArray;

public class s_2 implements j.G_2.Rows {
    private final z_2 targets;
    private final SparseArray<?> active;
    private final int[] removed;
    public final int mode;

    public s_2(z_2 targets, SparseArray<?> active, int[] removed, int mode) {
        this.targets = targets;
        this.active = active;
        this.removed = removed;
        this.mode = mode;
    }

    @Override
    public void a(Cursor row) {
        int targetId = row.getInt(0);
        if (active.get(targetId) == null) {
            targets.a.a.execSQL("DELETE FROM target_documents WHERE target_id = ?", new Object[]{targetId});
            targets.a.a.execSQL("DELETE FROM targets WHERE target_id = ?", new Object[]{targetId});
            removed[0]++;
        }
    }
}
