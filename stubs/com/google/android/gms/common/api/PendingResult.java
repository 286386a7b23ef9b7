// Stands in for Play services' pending API result; this one is complete when it is made.
package com.google.android.gms.common.api;

public class PendingResult<R> {
    private final Status status;
    private final R result;

    public PendingResult(Status status, R result) {
        this.status = status;
        this.result = result;
    }

    public void addStatusListener(StatusListener listener) {
        listener.onComplete(status);
    }

    public R await() {
        return result;
    }

    public interface StatusListener {
        void onComplete(Status status);
    }
}
