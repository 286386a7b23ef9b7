// Stands in for the document store SDK's shrunk helper that its callers use both as an SQL query (d, L, j) and as a documents view (b, l, G, q).
package j;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class G_2 {
    private final SQLiteDatabase database;
    private final String sql;
    private String[] args = {};

    /** The documents this view holds. */
    private final Map<Object, Object> documents;
    /** The view it reads through. */
    public final Object b;
    /** What G was last given. */
    public Object saved;

    public G_2(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
        this.documents = null;
        this.b = null;
    }

    public G_2(Map<?, ?> documents, Object b) {
        this.database = null;
        this.sql = null;
        this.documents = (Map<Object, Object>) documents;
        this.b = b;
    }

    public G_2 d(Object... values) {
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public Cursor L() {
        return database.rawQuery(sql, args);
    }

    /** Hands each row to rows; gives the number of rows. */
    public int j(Rows rows) {
        int count = 0;
        Cursor cursor = L();
        try {
            while (cursor.moveToNext()) {
                rows.a(cursor);
                count++;
            }
        } finally {
            cursor.close();
        }
        return count;
    }

    /** The documents it holds for the keys. */
    public Map<Object, Object> l(Iterable<?> keys) {
        Map<Object, Object> found = new HashMap<>();
        for (Object key : keys) {
            if (documents.containsKey(key)) {
                found.put(key, documents.get(key));
            }
        }
        return found;
    }

    public void G(Object value) {
        saved = value;
    }

    /** The documents for the keys, read through b. */
    public Map<Object, Object> q(Iterable<?> keys) {
        return ((G_2) b).l(keys);
    }

    /** Takes each row of a query. */
    public interface Rows {
        void a(Cursor row);
    }
}
