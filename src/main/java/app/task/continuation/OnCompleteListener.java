/*
 * Declares the callback a task invokes when it completes.
 */
package app.task.continuation;

/**
 * Called once when a task completes, by a result, an exception or cancel.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
