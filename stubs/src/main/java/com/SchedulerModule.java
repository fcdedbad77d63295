// Stand-in for the dependency library's scheduler module: the scheduler it provides, none until one is set.
package com;

public class SchedulerModule {
    public static Scheduler scheduler;
}
