// Stand-in for the event library's scheduler: runs work.
package com;

public interface Scheduler {
    void schedule(Runnable work);
}
