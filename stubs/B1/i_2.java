// Stands in for the sign-in UI's shrunk user: provider or token, e-mail, phone, name, photo.
package B1;

import android.net.Uri;

public class i_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final Uri e;

    public i_2(String a, String b, String c, String d, Uri e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
