// Stand-in for the tasks library's holder of one completion listener, cleared when it is removed.
package com;

public class ResultListenerHolder {
    public final Object lock = new Object();
    public ResultListener listener;

    public ResultListenerHolder(ResultListener listener) {
        this.listener = listener;
    }

    public void clear() {
        synchronized (lock) {
            listener = null;
        }
    }
}
