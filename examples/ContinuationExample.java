/*
 * Completes a source task on a separate thread and chains a continuation on a single-thread
 * executor that computes the string's length, then prints that chained value. TaskImpl.getResult
 * does not wait, so main joins the worker and drains the executor before reading it.
 */
import app.task.continuation.Task;
import app.task.continuation.TaskImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A library caller: completes a source task on its own thread, chains a continuation on an
 * executor, and prints the result task's value.
 */
public class ContinuationExample {
    public static void main(String[] args) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        TaskImpl<String> source = new TaskImpl<>();
        Task<Integer> length = source.continueWith(executor, task -> task.getResult().length());

        Thread worker = new Thread(() -> source.setResult("continuation"));
        worker.start();
        worker.join();
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);

        System.out.println("length of \"continuation\": " + length.getResult());
    }
}
