/*
 * A base activity that adds the translucent-status flag to its window after the platform's
 * onCreate, unless a subclass overrides isNeedTranslateBar to return false.
 */
package com.syvetor.basis.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Whether the status bar is made translucent. */
    protected boolean isNeedTranslateBar() {
        return true;
    }
}
