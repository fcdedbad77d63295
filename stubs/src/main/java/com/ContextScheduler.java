// Stand-in for the event library's scheduler bound to the application context.
package com;

import android.content.Context;

public class ContextScheduler implements Scheduler {
    public final Context context;
    public final Scheduler scheduler;

    public ContextScheduler(Context context, Scheduler scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    @Override
    public void schedule(Runnable work) {
        scheduler.schedule(work);
    }
}
