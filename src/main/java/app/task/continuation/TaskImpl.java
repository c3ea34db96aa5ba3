/*
 * Holds a task's outcome in public fields and completes it when its owner sets a result, an
 * exception or cancel. Each setter writes its field and then calls complete, which marks the task
 * complete and takes the pending listeners under the object's lock. addOnCompleteListener checks
 * the same flag under the same lock, so each listener is either stored for complete to call later
 * or called directly, never both.
 */
package app.task.continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * The task its owner completes, through setResult, setException or cancel.
 */
public class TaskImpl<TResult> implements Task<TResult> {
    public boolean complete;
    public boolean cancelled;
    public TResult result;
    public Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    public void setResult(TResult result) {
        this.result = result;
        complete();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete();
    }

    public void cancel() {
        cancelled = true;
        complete();
    }

    @Override
    public synchronized TResult getResult() {
        // The exception is checked first, so a failed task always throws. A cancelled or
        // unfinished task returns whatever result holds, null by default, without waiting.
        if (exception != null) {
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // The listener is called outside the lock, as complete does, so a slow listener does not
        // keep the lock from other threads.
        listener.onComplete(this);
        return this;
    }

    /**
     * Each listener is called outside the lock, and once: the list is emptied as it is taken. The
     * lock also publishes the outcome field set just before.
     */
    private void complete() {
        List<OnCompleteListener<TResult>> waiting;
        synchronized (this) {
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : waiting) {
            listener.onComplete(this);
        }
    }
}
