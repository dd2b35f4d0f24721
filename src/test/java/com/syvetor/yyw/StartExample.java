/*
 * Runs the same start-up as AppStartTest but prints what happens instead of asserting, and main
 * lets it run outside a test runner. start looks up the launch intent's activity by name and sets
 * it up. It then drains every service the start queued and prints each one's foreground
 * notification id, channel and view class.
 */
package com.syvetor.yyw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.syvetor.yyw.service.HBService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way the phone does, under Robolectric, and prints what came of it. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    public static void main(String[] args) {
        // Set before JUnit loads Robolectric, so Robolectric instruments the Android jars itself
        // instead of using preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartExample.class);
        // Only failure traces are printed; a passing run shows just start's own output.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 0 only when every test passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName throws ClassNotFoundException, hence the throws clause; asSubclass throws
        // ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launcher opens: " + launcher.getName()
                + ", finishing: " + Robolectric.buildActivity(launcher, launch).setup().get().isFinishing());
        // getNextStartedService removes one queued intent per call and returns null once the queue
        // is empty, which ends the loop.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("Service started: " + started.getComponent().getClassName());
            HBService service = Robolectric.buildService(HBService.class, started).create().startCommand(0, 1).get();
            // The service is built and started first, so its shadow has recorded the
            // startForeground call read here.
            Notification notification = shadowOf(service).getLastForegroundNotification();
            System.out.println("Foreground notification " + shadowOf(service).getLastForegroundNotificationId()
                    + " on channel '" + notification.getChannelId() + "', view: "
                    + notification.contentView.getClass().getName());
        }
    }
}
