// Stands in for a shrunk helper: g(number, text) gives the text followed by the number.
package androidx.datastore.preferences.protobuf;

public final class g_2 {
    private g_2() {
    }

    public static String g(int number, String text) {
        return text + number;
    }
}
