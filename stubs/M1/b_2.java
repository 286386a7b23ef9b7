// Stands in for the sign-in UI's shrunk view-model base: the application, the flow's arguments, the last result.
package M1;

import android.app.Application;

public class b_2 {
    private final Application a;
    public Object d;
    public B1.h result;

    public b_2(Application a) {
        this.a = a;
    }

    public Application c() {
        return a;
    }

    public void g(B1.h result) {
        this.result = result;
    }

    public void i(A1.j_2 response, S3.K_2 authResult) {
        g(B1.h.c(response));
    }
}
