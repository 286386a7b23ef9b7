// Stands in for the sign-in UI's shrunk continuation after linking a credential for a response: the link's task goes on as it is.
package J1;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class a_2 implements Continuation<S3.K_2, Task<S3.K_2>> {
    public final A1.j_2 a;

    public a_2(A1.j_2 a) {
        this.a = a;
    }

    @Override
    public Task<S3.K_2> then(Task<S3.K_2> task) {
        return task;
    }
}
