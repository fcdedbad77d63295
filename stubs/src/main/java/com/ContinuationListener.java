// Stand-in for the tasks library's listener that passes a result on to another task.
package com;

public class ContinuationListener implements ResultListener {
    public final CompletionSource target;

    public ContinuationListener(CompletionSource target) {
        this.target = target;
    }
}
