/*
 * Tests continueWith on TaskImpl with an executor that only queues work, so each test decides when
 * the continuation runs and can inspect the result task both before and after. It covers a value,
 * a late chain on a completed source, thrown exceptions, a failed source and a cancelled source.
 */
package app.task.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.internal.Continuation;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import org.junit.Test;

public class ContinuationTest {

    /** Holds what it is handed until the test runs it. */
    private final Queue<Runnable> queued = new ArrayDeque<>();
    /**
     * execute just enqueues the runnable, and nothing runs until runQueued.
     */
    private final Executor executor = queued::add;

    private <T> TaskImpl<T> chain(TaskImpl<String> source, Continuation<String, T> continuation) {
        // The cast holds because Task's default continueWith returns a TaskImpl.
        return (TaskImpl<T>) source.continueWith(executor, continuation);
    }

    private void runQueued() {
        // Each chain must hand exactly one item to the executor, whatever the source's outcome.
        assertEquals(1, queued.size());
        assertTrue(queued.peek() instanceof ContinuationTask);
        queued.poll().run();
    }

    @Test
    public void continuationRunsOnExecutorAndItsValueCompletesResult() {
        TaskImpl<String> source = new TaskImpl<>();
        TaskImpl<Integer> result = chain(source, task -> task.getResult().length());
        source.setResult("four");
        // The source is complete but the continuation is only queued, so the result task must
        // still be incomplete.
        assertFalse(result.complete);

        runQueued();
        assertTrue(result.complete);
        assertEquals(Integer.valueOf(4), result.getResult());

        // A task that has already completed hands a new continuation on at once.
        TaskImpl<String> late = chain(source, task -> task.getResult() + "!");
        // The source completed earlier, so continueWith itself queued this work. runQueued finds
        // exactly one item.
        runQueued();
        assertEquals("four!", late.result);
    }

    /** A plain throw, and a wrapper whose cause is no Exception, fail the result as thrown. */
    @Test
    public void throwFailsResult() {
        // A plain runtime exception, a wrapper whose cause is an Error, and a wrapper with no
        // cause. Each must reach the result task as the very same object.
        RuntimeException[] thrownValues = {new IllegalStateException(),
                new TaskExecutionException(new AssertionError()), new TaskExecutionException(null)};
        for (RuntimeException thrown : thrownValues) {
            TaskImpl<String> source = new TaskImpl<>();
            TaskImpl<Object> result = chain(source, task -> {
                throw thrown;
            });
            source.setResult("x");
            runQueued();
            // assertSame checks that the thrown object is stored as is, not wrapped again.
            assertSame(thrown, result.exception);
        }
    }

    @Test
    public void readingFailedSourceFailsResultWithOriginalException() {
        Exception original = new Exception("source failed");
        TaskImpl<String> source = new TaskImpl<>();
        // getResult on the failed source throws TaskExecutionException wrapping original. The
        // result task must hold original itself, with the wrapper removed.
        TaskImpl<String> result = chain(source, task -> task.getResult());
        source.setException(original);
        runQueued();
        assertSame(original, result.exception);
    }

    @Test
    public void cancelledSourceCancelsResultWithoutCallingContinuation() {
        TaskImpl<String> source = new TaskImpl<>();
        boolean[] called = {false};
        // The flag is an array so the lambda can set it.
        TaskImpl<Object> result = chain(source, task -> called[0] = true);
        source.cancel();
        // Even a cancelled source queues work on the executor, and running it cancels the result.
        runQueued();
        assertTrue(result.cancelled);
        assertTrue(result.complete);
        assertFalse(called[0]);
    }
}
