/*
 * Robolectric tests for the shortcut trampoline ShortcutPolytechnicActivity. The click helper
 * launches it with a shortcut action, waits for its background work, runs what that work posted
 * back to the main thread, and returns the activity. The uninstall test follows the chain from the
 * trampoline to UninstallActivity and then to the system's delete request, checking the extra and
 * the source tag set along the way. An unknown action must finish with nothing started.
 */
package com.syvetor.yyw.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.utils.thread.ThreadHelper;
import com.syvetor.yyw.sa.SaConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the shortcut's trampoline and waits for its background work. */
    private Activity click(String action) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(ShortcutPolytechnicActivity.class,
                new Intent(action).setClass(app, ShortcutPolytechnicActivity.class)).setup().get();
        CountDownLatch done = new CountDownLatch(1);
        // The countdown runs on the same ThreadHelper the trampoline's work uses; if it has not
        // run within ten seconds, the assertion fails the test.
        ThreadHelper.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Idling runs what the background work posted to the main thread, so finishing and any
        // started page show up before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void uninstallShortcutOpensANewUninstallPageThatAsksTheSystemToUninstall() throws InterruptedException {
        Robolectric.buildActivity(UninstallActivity.class).setup();
        // Clears whatever setting up UninstallActivity started, so the next started activity read
        // below is the one the shortcut opened.
        shadowOf(app).clearNextStartedActivities();
        // Starts from null, so the empty string asserted later can only have been set by the
        // click.
        SaConfig.sourceTag = null;

        assertTrue(click(ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_UNINSTALL).isFinishing());
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(UninstallActivity.class.getName(), uninstall.getComponent().getClassName());
        assertTrue(uninstall.hasExtra(UninstallActivity.UNINSTALL_ENTER_TYPE));
        assertEquals("", SaConfig.sourceTag);

        // The second page is built from the captured intent, so it sees the enter-type extra the
        // trampoline put there.
        assertTrue(Robolectric.buildActivity(UninstallActivity.class, uninstall).setup().get().isFinishing());
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertTrue(delete.getDataString().endsWith(app.getPackageName()));
    }

    @Test
    public void unknownActionOnlyFinishes() throws InterruptedException {
        assertTrue(click("unknown").isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
