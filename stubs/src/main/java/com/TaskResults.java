// Stand-in for the tasks library's completed tasks.
package com;

public class TaskResults {
    public static SettingsTask ofValue(Object value) {
        SettingsTask task = new SettingsTask();
        task.result = value;
        task.complete = true;
        return task;
    }
}
