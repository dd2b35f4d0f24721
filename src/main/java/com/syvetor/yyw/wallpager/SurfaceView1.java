/*
 * Draws the wallpaper as one solid colour on whatever SurfaceHolder the engine reports. It
 * repaints when the surface is created or resized, and again on becoming visible while a holder is
 * kept. attach stores the holder and surfaceDestroyed drops it, so a visibility change after
 * destruction draws nothing. Subclasses choose the colour through the protected constructor.
 */
package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.function.BooleanSupplier;

/** The wallpaper's placeholder art: fills the surface with one plain colour. */
public class SurfaceView1 extends View implements ISurfaceView {

    private final int color;
    private SurfaceHolder holder;

    public SurfaceView1(Context context) {
        this(context, Color.rgb(0x1E, 0x88, 0xE5));
    }

    protected SurfaceView1(Context context, int color) {
        super(context);
        this.color = color;
    }

    @Override
    public void attach(SurfaceHolder holder, BooleanSupplier isPreview) {
        this.holder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        fill(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        fill(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The null check covers visibility events that arrive before attach or after
        // surfaceDestroyed.
        if (visible && holder != null) {
            fill(holder);
        }
    }

    private void fill(SurfaceHolder holder) {
        // lockCanvas can return null while the surface is not ready. In that case the frame is
        // skipped and unlockCanvasAndPost is not called, since it only pairs with a successful
        // lock.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(color);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
