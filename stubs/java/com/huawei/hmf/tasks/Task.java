/*
 * Stand-in for Huawei HMF's Task (com.huawei.hmf:tasks, not served): the outcome of a call, success,
 * failure or cancel, handed to the listeners added before or after it ends.
 */
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnCanceledListener> canceledListeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        synchronized (this) {
            if (!complete) {
                canceledListeners.add(listener);
                return this;
            }
        }
        if (canceled) {
            listener.onCanceled();
        }
        return this;
    }

    /**
     * In this stub, completing the task runs the listeners on the calling thread, and a listener
     * added later runs on the adding thread; HMF's listeners added without an executor run on the
     * main thread.
     */
    public void setResult(TResult value) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
        }
        for (OnSuccessListener<? super TResult> l : successListeners) l.onSuccess(value);
        clear();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            exception = e;
        }
        for (OnFailureListener l : failureListeners) l.onFailure(e);
        clear();
    }

    public void cancel() {
        synchronized (this) {
            if (complete) return;
            complete = true;
            canceled = true;
        }
        for (OnCanceledListener l : canceledListeners) l.onCanceled();
        clear();
    }

    private synchronized void clear() {
        successListeners.clear();
        failureListeners.clear();
        canceledListeners.clear();
    }
}
