// Stand-in for Google Play services' com.google.android.gms.tasks.Task. Every stand-in task is already
// finished (made by Tasks.forResult/forException); listeners are called on the main thread, after the
// current message, as Play services does.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike Play services tasks, which may still be pending or canceled, isComplete here is always
 * true; listeners given an Activity are skipped only if it is destroyed when they run, while Play
 * services removes them once the activity stops.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null && exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        mainHandler.post(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        mainHandler.post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            mainHandler.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            mainHandler.post(() -> {
                if (!activity.isDestroyed()) {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            mainHandler.post(() -> listener.onFailure(exception));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) {
            mainHandler.post(() -> {
                if (!activity.isDestroyed()) {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }
}
