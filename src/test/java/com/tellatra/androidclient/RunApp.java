/*
 * Runs LaunchApp through JUnitCore from a main method so the app can be started on demand. It
 * prints each failure's stack trace and a one-line summary, then exits 0 on success or 1 otherwise
 * so the calling build step sees a failure.
 */
package com.tellatra.androidclient;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric outside a test run (surefire skips LaunchApp: its name does not
 * end in Test):  mvn -q test-compile antrun:run@run-app
 */
public final class RunApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("RunApp: " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
