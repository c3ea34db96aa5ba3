/*
 * Defines the unchecked exception getResult throws, with a failed task's exception as its cause.
 */
package app.task.continuation;

/**
 * Thrown when a failed task's result is read; its cause is the task's exception.
 */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
