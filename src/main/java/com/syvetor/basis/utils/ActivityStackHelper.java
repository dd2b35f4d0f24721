package com.syvetor.basis.utils;

import android.app.Activity;

import com.blankj.utilcode.util.IIiil1I1i1_2;

public final class ActivityStackHelper {

    private static final ActivityStackHelper INSTANCE = new ActivityStackHelper();

    private ActivityStackHelper() {
    }

    public static ActivityStackHelper getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return IIiil1I1i1_2.iI1L1();
    }
}
