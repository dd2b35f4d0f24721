/*
 * Checks that an ARouter navigation to YYWTransparentActivity's path starts that activity. It also
 * checks that the activity reads its type extra into the type field and then finishes without
 * starting any other activity.
 */
package com.syvetor.yyw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTargetTest {

    @Test
    public void routeOpensTheTargetThatTakesItsTypeButSetsNoWallpaperAsTheHiddenTargetTypeMatchesNone() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigation with no context starts the activity from the application, which Robolectric
        // records instead of opening.
        ARouter.getInstance().build("/gz_yyw/activity/YYWTransparentActivity").navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(YYWTransparentActivity.class.getName(), opened.getComponent().getClassName());

        // the extra's key that YYWTransparentActivity$$ARouter$$Autowired reads is hidden: the stand-in decoder gives ""
        YYWTransparentActivity target = Robolectric.buildActivity(YYWTransparentActivity.class,
                opened.putExtra("", "wallpaper")).setup().get();
        // The type field is filled from the extra during setup, before the activity decides what
        // to open.
        assertEquals("wallpaper", target.type);
        assertTrue(target.isFinishing());
        // Null means the type led to no further page, so no wallpaper flow began.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
