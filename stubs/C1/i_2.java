// Stands in for the sign-in UI's shrunk handler that takes a response, user and credential: it keeps them.
package C1;

import android.app.Application;

public class i_2 extends M1.b_2 {
    public A1.j_2 response;
    public S3.f_2 user;
    public R3.d_2 credential;
    public boolean save;

    public i_2(Application a) {
        super(a);
    }

    public void k(A1.j_2 response, S3.f_2 user, R3.d_2 credential, boolean save) {
        this.response = response;
        this.user = user;
        this.credential = credential;
        this.save = save;
    }
}
