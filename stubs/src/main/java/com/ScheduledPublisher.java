// Stand-in for the event library's publisher that publishes through a scheduler.
package com;

public class ScheduledPublisher implements EventPublisher {
    public final Scheduler scheduler;
    public final EventPublisher publisher;

    public ScheduledPublisher(Scheduler scheduler, EventPublisher publisher) {
        this.scheduler = scheduler;
        this.publisher = publisher;
    }

    @Override
    public void publish(Object event) {
        scheduler.schedule(() -> publisher.publish(event));
    }
}
