// Stands in for the event transport's shrunk SQLite event store: its database, its configuration d, and the drops it was told of.
package b2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class h {
    private final SQLiteDatabase database;
    public final a_2 d;
    /** Each drop that o recorded: its count, reason and log source. */
    public final List<Object[]> dropped = new ArrayList<>();

    public h(SQLiteDatabase database, a_2 d) {
        this.database = database;
        this.d = d;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, transport_name TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER, name TEXT, value TEXT)");
    }

    public SQLiteDatabase b() {
        return database;
    }

    /** The ids as an SQL list such as "(1,2,3)". */
    public static String q(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(Long.parseLong(String.valueOf(id)));
        }
        return sb.append(')').toString();
    }

    /** Up to limit events of the context's backend and priority, oldest first. */
    public ArrayList n(SQLiteDatabase db, U1.j_2 context, int limit) {
        ArrayList<b_2> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name"}, "backend_name = ? AND priority = ?",
                new String[]{context.a, String.valueOf(context.c.ordinal())}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new b_2(cursor.getLong(0), context, new U1.i_2(cursor.getString(1), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public void o(long count, X1.c_2 reason, String logSource) {
        dropped.add(new Object[]{count, reason, logSource});
    }
}
