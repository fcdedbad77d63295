/*
 * Delivers a finished task's result to a waiting continuation, holding the owner's lock while it
 * reads the listener and passes the result on.
 */
package com;

public final class ResultDeliveryRunnable implements Runnable {
    public final ResultListenerHolder owner;
    public final PendingTask source;

    public ResultDeliveryRunnable(ResultListenerHolder holder, PendingTask task) {
        this.owner = holder;
        this.source = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            ResultListener listener = this.owner.listener;
            // If the listener has been cleared, the result is not read and nothing is delivered.
            if (listener != null) {
                Object result = this.source.getResult();
                ((ContinuationListener) listener).target.setResult(result);
            }
        }
    }
}
