/*
 * Reuses SurfaceView1's drawing unchanged and only passes a different colour to its protected
 * constructor.
 */
package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.graphics.Color;

/** The second user group's placeholder art: the surface in another plain colour. */
public class SurfaceView2 extends SurfaceView1 {

    public SurfaceView2(Context context) {
        super(context, Color.rgb(0x43, 0xA0, 0x47));
    }
}
