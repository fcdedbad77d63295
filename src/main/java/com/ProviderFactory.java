/*
 * Factory that builds a new ScheduledPublisher on every get call. It pairs the shared scheduler
 * from SchedulerModule with a publisher from the stored provider.
 */
package com;

import java.util.Objects;

public final class ProviderFactory implements DependencyFactory {
    public final DependencyProvider eventPublisherProvider;

    public ProviderFactory(DependencyProvider dependency, DependencyProvider eventPublisherProvider) {
        this.eventPublisherProvider = eventPublisherProvider;
    }

    @Override
    public final Object get() {
        Scheduler scheduler = SchedulerModule.scheduler;
        // A null static scheduler fails here with NullPointerException instead of being returned.
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return new ScheduledPublisher(scheduler, (EventPublisher) this.eventPublisherProvider.get());
    }
}
