// Stand-in for the tasks library's task completion source: its task gets one result.
package com;

public class CompletionSource {
    public final PendingTask task = new PendingTask();

    /** Completes the task; false when it already had a result. */
    public synchronized boolean trySetResult(Object result) {
        if (task.complete) {
            return false;
        }
        task.result = result;
        // No listeners run here, unlike the library's task on completion.
        task.complete = true;
        return true;
    }

    public void setResult(Object result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
