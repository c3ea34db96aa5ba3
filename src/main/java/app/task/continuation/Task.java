/*
 * Defines the task contract and builds chaining on top of completion listeners. continueWith
 * creates a fresh TaskImpl, registers a ContinuationDispatcher on this task as a listener, and
 * returns the new task at once, before any continuation has run.
 */
package app.task.continuation;

import app.internal.Continuation;

import java.util.concurrent.Executor;

/**
 * An operation that completes once, with a result, an exception or cancel.
 */
public interface Task<TResult> {

    /**
     * Throws TaskExecutionException, with the task's exception as its cause, when the task failed.
     */
    TResult getResult();

    /**
     * The listener is called once when the task completes, or at once if it already has.
     */
    Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /**
     * Once this task completes, runs the continuation on the executor, and completes the returned
     * task with its outcome.
     */
    default <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> result = new TaskImpl<>();
        // If this task has already completed, the listener is called right here on the calling
        // thread rather than stored.
        addOnCompleteListener(new ContinuationDispatcher<>(executor, continuation, result));
        return result;
    }
}
