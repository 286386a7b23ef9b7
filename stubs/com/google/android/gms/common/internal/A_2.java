// Stands in for Play services' shrunk bridge from a pending result to a task: a success gives the converted result, a failure its status.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class A_2 implements PendingResult.StatusListener {
    private final PendingResult<?> pendingResult;
    private final TaskCompletionSource<Object> source;
    private final Converter converter;

    public A_2(PendingResult<?> pendingResult, TaskCompletionSource<Object> source, Converter converter) {
        this.pendingResult = pendingResult;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            source.setResult(converter.a(pendingResult.await()));
        } else {
            source.setException(new ApiException(status));
        }
    }

    /** Turns a pending result's value into the task's. */
    public interface Converter {
        Object a(Object result);
    }
}
