/*
 * Declares the work a task chain runs on a completed source task to produce the next value.
 */
package app.internal;

import app.task.continuation.Task;

/**
 * The work chained on a task: it gets the completed source task and returns the value of the
 * result task, or throws to fail it.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
