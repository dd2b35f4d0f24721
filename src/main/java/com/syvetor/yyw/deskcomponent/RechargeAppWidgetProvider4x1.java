/*
 * A 4x1 widget kind. It supplies its layout and root click view to the base, and offers static
 * helpers that find its placed instances and redraw them.
 */
package com.syvetor.yyw.deskcomponent;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.syvetor.yyw.R;

public class RechargeAppWidgetProvider4x1 extends BaseAppWidgetProvider {

    /** Sets the view of every placed widget of this kind again. */
    public static void updateWidget(Context context) {
        // Builds a throwaway instance only to run the base onUpdate with every placed id. With
        // none placed, the array is empty and nothing is updated.
        new RechargeAppWidgetProvider4x1().onUpdate(context, AppWidgetManager.getInstance(context), getWidgetIds(context));
    }

    /** The ids of the placed widgets of this kind. */
    public static int[] getWidgetIds(Context context) {
        return AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, RechargeAppWidgetProvider4x1.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_recharge_4x1;
    }

    @Override
    protected int getClickViewId() {
        return R.id.widget_root;
    }
}
