// Stand-in for the tasks library's task: its result once it has one.
package com;

public class PendingTask {
    public Object result;
    public boolean complete;

    public Object getResult() {
        // Gives the field even before completion, where the tasks library's getResult throws
        // IllegalStateException.
        return result;
    }
}
