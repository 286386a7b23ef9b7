// Stands in for the document store SDK's shrunk target cache: a its persistence, f the target count; a(proto) a target's sequence number, f() recounts.
package w4;

import android.database.Cursor;

import java.nio.ByteBuffer;

public class z_2 {
    public final v_2 a;
    public long f;

    public z_2(v_2 a) {
        this.a = a;
        f();
    }

    /** The target's last listen sequence number, which its stored proto starts with. */
    public Long a(byte[] proto) {
        return ByteBuffer.wrap(proto).getLong();
    }

    public void f() {
        Cursor cursor = a.g("SELECT COUNT(*) FROM targets").L();
        try {
            f = cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
