// Stands in for Play services' shrunk credential request: b password sign-in, c the account types asked for.
package k2;

public class a_2 {
    public final int a;
    public final boolean b;
    public final String[] c;
    public final Object d;
    public final Object e;
    public final boolean f;
    public final String g;
    public final String h;
    public final boolean i;

    public a_2(int a, boolean b, String[] c, Object d, Object e, boolean f, String g, String h, boolean i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
