/*
 * When a task finishes, queues a ContinuationTask on the given executor, so the continuation runs
 * there and its outcome lands in resultSource.
 */
package app.task.continuation;

import app.internal.Continuation;

import java.util.concurrent.Executor;

public final class ContinuationDispatcher<TResult, TContinuationResult> implements OnCompleteListener<TResult> {
  public final Executor executor;
  public final Continuation<TResult, TContinuationResult> continuation;
  public final TaskImpl<TContinuationResult> resultSource;

  public ContinuationDispatcher(
      Executor executor,
      Continuation<TResult, TContinuationResult> continuation,
      TaskImpl<TContinuationResult> resultSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.resultSource = resultSource;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // Only the hand-off happens on the completing thread.
    executor.execute(new ContinuationTask(this, task));
  }
}
