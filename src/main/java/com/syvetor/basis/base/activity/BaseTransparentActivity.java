/*
 * A template activity: after the base onCreate, it sets the layout that layoutResID names,
 * skipping a 0, and then always calls initView, so initView runs with or without a content view.
 */
package com.syvetor.basis.base.activity;

import android.os.Bundle;

public abstract class BaseTransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutResID() != 0) {
            setContentView(layoutResID());
        }
        initView();
    }

    /** The page's layout; 0 for none. */
    protected abstract int layoutResID();

    protected abstract void initView();
}
