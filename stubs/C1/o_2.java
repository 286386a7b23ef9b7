// Stands in for the sign-in UI's shrunk sign-in starter: its flow arguments (d), the pending sign-in (g.r.a), l() to start the sign-in.
package C1;

import android.app.Application;

public class o_2 extends M1.b_2 {
    public final Auth g = new Auth();
    /** How many times l() started the sign-in without saved credentials. */
    public int started;

    public o_2(Application a, B1.c_2 d) {
        super(a);
        this.d = d;
    }

    public void l() {
        started++;
    }

    public static final class Auth {
        public final Pending r = new Pending();
    }

    public static final class Pending {
        /** The pending sign-in; none started yet is no task, started at 0. */
        public S3.u_2 a = new S3.u_2(null, 0);
    }
}
