/*
 * Robolectric tests of the 4x1 recharge widget and the WidgetPolytechnicActivity its clicks open.
 * A real click travels from the widget's root view, through the pending intent set on it, to that
 * activity with BaseAppWidgetProvider.ACTION_CLICK. Handling that action posts one
 * WidgetClickEvent and starts the app's launch intent. Every opening of the activity raises the
 * stored click count, whether or not the action is known.
 */
package com.syvetor.yyw.deskcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvetor.yyw.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import events.WidgetClickEvent;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so this starts at 0 in every test.
     */
    private int clickEvents;

    /**
     * EventBus delivers on the posting thread by default, so the count is already updated when
     * open returns.
     */
    @Subscribe
    public void onWidgetClick(WidgetClickEvent event) {
        clickEvents++;
    }

    @Before
    public void register() {
        // register throws when the class has no @Subscribe method, and the shared default bus must
        // not keep finished test instances, hence the matching unregister in @After.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private int clickCount() {
        // ClickLimitManager keeps its count under hidden preference names, which the stand-in decoder makes ""
        return app.getSharedPreferences("", Context.MODE_PRIVATE).getInt("", 0);
    }

    private void open(Intent intent) {
        // setup runs the activity through create, start and resume, where the intent's action is
        // handled.
        Robolectric.buildActivity(WidgetPolytechnicActivity.class, intent).setup();
    }

    @Test
    public void clickOnThePlacedWidgetPostsTheEventOpensTheAppAndCountsIt() {
        // createWidget binds a new widget id to the provider and gives it the layout to inflate.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(RechargeAppWidgetProvider4x1.class,
                R.layout.widget_recharge_4x1);
        // This must run before the view is fetched: it applies the RemoteViews that put the click
        // pending intent on widget_root.
        RechargeAppWidgetProvider4x1.updateWidget(app);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        // performClick returns true only when a click listener is set, which proves the pending
        // intent was bound.
        assertTrue(widget.findViewById(R.id.widget_root).performClick());

        Intent click = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetPolytechnicActivity.class.getName(), click.getComponent().getClassName());
        assertEquals(BaseAppWidgetProvider.ACTION_CLICK, click.getAction());
        open(click);

        assertEquals(1, clickEvents);
        Intent launched = shadowOf(app).getNextStartedActivity();
        // Only the component is compared, since the started intent may carry other flags or extras
        // than the launch intent.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                launched.getComponent());
        assertEquals(1, clickCount());
    }

    @Test
    public void unknownActionIsNotHandledButStillCounted() {
        // The class is set explicitly so the unknown action still reaches this activity.
        open(new Intent("unknown").setClass(app, WidgetPolytechnicActivity.class));
        assertEquals(0, clickEvents);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The count rises even though nothing else happened, so counting happens before the action
        // is checked.
        assertEquals(1, clickCount());
    }

    @Test
    public void scanPageOfAPackageThatIsNotInstalledShowsTheToastAndStartsNothing() {
        // The target package is not installed under Robolectric, so the activity shows a toast
        // instead of starting anything.
        WidgetPolytechnicActivity.goToScanPage(app);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
