/*
 * The contract between the live wallpaper engine and a drawing view. attach hands over the
 * engine's SurfaceHolder and a preview check, then the engine forwards surface lifecycle and
 * visibility changes.
 */
package com.syvetor.yyw.wallpager;

import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

/** What the live wallpaper's engine draws through. */
public interface ISurfaceView {

    void attach(SurfaceHolder holder, BooleanSupplier isPreview);

    void surfaceCreated(SurfaceHolder holder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void surfaceDestroyed(SurfaceHolder holder);

    void onVisibilityChanged(boolean visible);
}
