/*
 * Runs one continuation for a finished task and writes one outcome to the dispatcher's result
 * source: cancellation, an exception, or the continuation's result.
 */
package app.task.continuation;

public final class ContinuationTask implements Runnable {
    public final Task task;
    public final ContinuationDispatcher owner;

    public ContinuationTask(ContinuationDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Checked first, so a cancelled task never reaches the continuation; task must be a
        // TaskImpl or the cast throws.
        if (((TaskImpl) task).cancelled) {
            owner.resultSource.cancel();
            return;
        }
        Object result;
        try {
            result = owner.continuation.then(task);
        } catch (TaskExecutionException e) {
            // Unwraps an Exception cause; a null or Error cause keeps the wrapper itself.
            if (e.getCause() instanceof Exception) {
                owner.resultSource.setException((Exception) e.getCause());
            } else {
                owner.resultSource.setException(e);
            }
            return;
        } catch (Exception e) {
            owner.resultSource.setException(e);
            return;
        }
        owner.resultSource.setResult(result);
    }
}
