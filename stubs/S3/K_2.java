// Stands in for the sign-in SDK's shrunk sign-in result: a the user, c the credential it signed in with.
package S3;

public class K_2 {
    public final f_2 a;
    public final R3.d_2 c;

    public K_2(f_2 a, R3.d_2 c) {
        this.a = a;
        this.c = c;
    }
}
