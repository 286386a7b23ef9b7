// Stands in for the sign-in UI's shrunk listener that hands a task's outcome to its sign-in starter: a value as its result, a failure starts the sign-in.
package C1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class n_2 implements OnSuccessListener<Object>, OnFailureListener, OnCompleteListener<Object> {
    private final o_2 handler;

    public n_2(o_2 handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object value) {
        handler.g(B1.h.c(value));
    }

    @Override
    public void onFailure(Exception e) {
        handler.l();
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            onSuccess(task.getResult());
        } else {
            onFailure(task.getException());
        }
    }
}
