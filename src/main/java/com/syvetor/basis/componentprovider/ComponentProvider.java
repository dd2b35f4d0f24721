/*
 * Default component behaviour: no action is ever handled, and the test hook does nothing. An
 * activity counts as the main page exactly when its class is the one that the package's launch
 * intent targets.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.content.Intent;

public class ComponentProvider {

    /** Whether a component took the action; this app has no component that takes one. */
    public boolean handleAction(String action) {
        return false;
    }

    public boolean isMainPage(Activity activity) {
        return isMainActivity(activity);
    }

    /** Whether the activity is the one that the package's launch intent opens. */
    public boolean isMainActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        // The launch intent's component class name is compared with the activity's runtime class
        // name. A package with no launch intent or component yields false, and so does a subclass
        // of the launcher activity, because the names must match exactly.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        return launch != null && launch.getComponent() != null
                && launch.getComponent().getClassName().equals(activity.getClass().getName());
    }

    /** The test shortcut's hook: this app has no test component to run. */
    public void onShortcutTest() {
    }
}
