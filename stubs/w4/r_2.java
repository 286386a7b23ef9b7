// Stands in for the document store SDK's shrunk row consumer of orphaned document paths: it drops each one's row, collects the path and counts it.
package w4;

import android.database.Cursor;

import java.util.List;

public class r_2 implements j.G_2.Rows {
    private final K2.k0_2 collector;
    private final int[] removed;
    private final List<x4.m_2> paths;
    private final x4.m_2[] lastPath;

    public r_2(K2.k0_2 collector, int[] removed, List<x4.m_2> paths, x4.m_2[] lastPath) {
        this.collector = collector;
        this.removed = removed;
        this.paths = paths;
        this.lastPath = lastPath;
    }

    @Override
    public void a(Cursor row) {
        x4.m_2 path = new x4.m_2(row.getString(0));
        lastPath[0] = path;
        ((v_2) collector.b).a.execSQL("DELETE FROM target_documents WHERE path = ? AND target_id = 0", new Object[]{path.a});
        paths.add(path);
        removed[0]++;
    }
}
