// Stands in for the sign-in SDK's shrunk pending sign-in: a its task, c when it started (ms).
package S3;

import com.google.android.gms.tasks.Task;

public class u_2 {
    public final Task<?> a;
    public final long c;

    public u_2(Task<?> a, long c) {
        this.a = a;
        this.c = c;
    }
}
