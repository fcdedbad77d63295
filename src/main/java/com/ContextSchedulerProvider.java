/*
 * Builds a new ContextScheduler on each get() call, pairing the Context read from the application
 * component with the scheduler held statically by SchedulerModule.
 */
package com;

import android.content.Context;

import java.util.Objects;

public final class ContextSchedulerProvider implements SupplierProvider {
    public final Provider componentProvider;

    @Override
    public final Object get() {
        Context context = ((ApplicationComponent) this.componentProvider).getContext();
        Scheduler scheduler = SchedulerModule.scheduler;
        // A null static scheduler fails here with a NullPointerException, so no ContextScheduler
        // is ever built without one.
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return new ContextScheduler(context, scheduler);
    }

    public ContextSchedulerProvider(Provider componentProvider, Provider schedulerProvider) {
        this.componentProvider = componentProvider;
    }
}
