package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' Task (not served here): a task that is already complete. Each
 * listener is called on the main thread after the caller has returned, unless its activity has
 * been destroyed by then.
 */
public class Task<TResult> {
    private final boolean successful;

    private Task(boolean successful) {
        this.successful = successful;
    }

    public static <TResult> Task<TResult> succeeded() {
        return new Task<>(true);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(final Activity activity, final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Real Task drops the listener at the activity's onStop.
                if (!activity.isDestroyed()) {
                    listener.onComplete(Task.this);
                }
            }
        });
        return this;
    }
}
