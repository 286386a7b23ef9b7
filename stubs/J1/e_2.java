// Stands in for the sign-in UI's shrunk failure listener that logs a message under a tag.
package J1;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class e_2 implements OnFailureListener {
    private final String tag;
    private final String message;

    public e_2(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
