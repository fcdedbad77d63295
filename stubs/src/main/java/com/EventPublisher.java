// Stand-in for the event library's publisher.
package com;

public interface EventPublisher {
    void publish(Object event);
}
