// Stand-in for the tasks library's task returned by a continuation.
package com;

public class SettingsTask extends PendingTask {
}
