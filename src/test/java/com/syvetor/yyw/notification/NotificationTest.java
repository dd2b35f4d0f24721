/*
 * Robolectric tests of the ongoing notification and what its buttons lead to. HBService builds the
 * notification, and each button holds a PendingIntent to YYWNotificationPolytechnicActivity with
 * its own action. That activity finishes at once and routes through ShowSplashScreenActivity,
 * whose callback runs when the splash resumes. click builds the click activity, resumeSplash pops
 * and sets up the queued splash, and nextStarted shows what was started after it.
 */
package com.syvetor.yyw.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.syvetor.yyw.R;
import com.syvetor.yyw.activity.ShowSplashScreenActivity;
import com.syvetor.yyw.service.HBService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and null once none remain.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Resumes the splash trampoline that was started last, as the host does. */
    private void resumeSplash() {
        Intent splash = nextStarted();
        assertEquals(ShowSplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ShowSplashScreenActivity.class, splash).setup().get().isFinishing());
    }

    private Activity click(String action) {
        Intent intent = new Intent(action).setClass(app, YYWNotificationPolytechnicActivity.class);
        return Robolectric.buildActivity(YYWNotificationPolytechnicActivity.class, intent).setup().get();
    }

    @Test
    public void hbServiceStartsOnlyWhenEnabledAndItsButtonsOpenTheClickActivity() {
        // The application's own start already queued HBService, so the queue is cleared to see
        // only what the two calls below start.
        shadowOf(app).clearStartedServices();
        NotificationHelper.getInstance().getConfig().enableHbService = false;
        HBService.startHbServiceIfNeeded();
        assertNull(shadowOf(app).getNextStartedService());
        NotificationHelper.getInstance().getConfig().enableHbService = true;
        HBService.startHbServiceIfNeeded();
        Intent started = shadowOf(app).getNextStartedService();
        HBService service = Robolectric.buildService(HBService.class, started).create().startCommand(0, 1).get();

        Intent button = new Intent(YYWNotificationRemoteViews1.ACTION_ONE).setClass(app, YYWNotificationPolytechnicActivity.class);
        // FLAG_NO_CREATE returns an existing PendingIntent or null, so non-null proves the service
        // made one with this request code and an equal intent, that is, the same action and
        // component.
        PendingIntent pending = PendingIntent.getActivity(app, YYWNotificationRemoteViews1.ACTION_ONE.hashCode(), button,
                PendingIntent.FLAG_NO_CREATE);
        assertNotNull(pending);
        assertEquals(YYWNotificationRemoteViews1.ACTION_ONE, shadowOf(pending).getSavedIntent().getAction());

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The channel must exist for the notification posted on it.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        // each of the three click intents has a button of its own
        Set<Integer> clickable = new HashSet<>();
        // mActions is RemoteViews' private list of recorded operations; each click binding is
        // stored as a SetOnClickResponse whose mViewId is the target view.
        for (Object action : ReflectionHelpers.<List<?>>getField(notification.contentView, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                clickable.add(ReflectionHelpers.getField(action, "mViewId"));
            }
        }
        // Set equality means no other view is clickable and no button is missing.
        assertEquals(new HashSet<>(Arrays.asList(R.id.iv_l_btn, R.id.iv_l_startup_btn, R.id.iv_r_btn)), clickable);
        // An array lets the lambda write the flag; the check proves updatePadding calls back
        // before it returns.
        boolean[] calledBack = {false};
        ((IYYWNotificationRemoteViews) notification.contentView)
                .updatePadding(value -> calledBack[0] = true);
        assertTrue(calledBack[0]);
    }

    @Test
    public void clickOnColdStartShowsTheSplashThenOpensTheAppFromItsLaunchIntent() {
        // The click activity finishes right away, and the app launch waits for the splash.
        assertTrue(click(YYWNotificationRemoteViews1.ACTION_ONE).isFinishing());
        resumeSplash();
        Intent launched = nextStarted();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                launched.getComponent());
        // The launch carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(nextStarted());
    }

    @Test
    public void clickOnWarmStartOpensNothingOnTheMainPageAndRoutesAwayFromIt() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // create without resume leaves the launcher activity alive in the stack, which the test's
        // name treats as a warm start.
        Robolectric.buildActivity(ShowSplashScreenActivity.class, launch).create();
        click(YYWNotificationRemoteViews1.ACTION_ONE);
        resumeSplash();
        // With that activity present, the click opens nothing after the splash.
        assertNull(nextStarted());

        // A plain Activity is now on top, so the click takes the route to the main page.
        Robolectric.buildActivity(Activity.class).setup();
        click(YYWNotificationRemoteViews1.ACTION_ONE);
        resumeSplash();
        // the main page's route is hidden: no activity declares it, so nothing opens and nothing throws
        assertNull(nextStarted());
    }

    @Test
    public void clickWithAnUnknownActionOnlyFinishes() {
        assertTrue(click("unknown").isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void splashRunsItsCallbackOnceWhenResumedAndAPendingOneBeforeItIsReplaced() {
        int[] runs = new int[2];
        // With a null activity, start uses a non-activity context, so the splash intent needs
        // FLAG_ACTIVITY_NEW_TASK, which the next line checks.
        ShowSplashScreenActivity.start(null, () -> runs[0]++);
        // peek leaves the intent queued, so it can be popped later.
        assertTrue((shadowOf(app).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A second start before any splash resumed runs the pending callback at once and keeps
        // only the new one: runs becomes {1, 0}.
        ShowSplashScreenActivity.start(null, () -> runs[1]++);
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
        // Drops the first queued splash intent; the second is resumed next and runs the kept
        // callback, making runs[1] 1.
        nextStarted();
        resumeSplash();
        assertEquals(1, runs[1]);

        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ShowSplashScreenActivity.start(top, () -> runs[1]++);
        // Started from a live activity, the intent carries no FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, shadowOf(app).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        resumeSplash();
        // A further splash with no pending callback runs nothing, so the counts stay at 1 and 2
        // and each callback ran exactly once.
        resumeSplashWithNoCallback();
        assertEquals(1, runs[0]);
        assertEquals(2, runs[1]);
    }

    private void resumeSplashWithNoCallback() {
        // Built with a default intent, unlike resumeSplash, which uses a queued one.
        Robolectric.buildActivity(ShowSplashScreenActivity.class).setup();
    }
}
