/*
 * Checks a process without waiting for it: exitValue throws IllegalThreadStateException while the
 * process still runs.
 */
package com;

public class ProcessUtils {
    /**
     * True once the process has exited.
     */
    public static boolean isProcessFinished(Process process) {
        try {
            process.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }
}
