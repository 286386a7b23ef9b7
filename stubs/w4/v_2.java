// Stands in for the document store SDK's shrunk SQLite persistence: a its database, c the target cache, d the remote documents; g(sql) a query.
package w4;

import android.database.sqlite.SQLiteDatabase;

public class v_2 {
    public final SQLiteDatabase a;
    public final z_2 c;
    public final RemoteDocuments d;

    public v_2(SQLiteDatabase a, RemoteDocuments d) {
        this.a = a;
        this.d = d;
        a.execSQL("CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, target_proto BLOB, last_listen_sequence_number INTEGER)");
        a.execSQL("CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT, sequence_number INTEGER)");
        this.c = new z_2(this);
    }

    public j.G_2 g(String sql) {
        return new j.G_2(a, sql);
    }
}
