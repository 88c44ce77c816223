/*
 * Surface callback for a TextureView that runs a given Runnable when a surface is created, before
 * the base class handles that surface.
 */
package com.cyletec;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

public final class SurfaceTextureCallback extends SurfaceCallbackBase {
    public final Runnable onReady;

    @Override
    public final void onSurfaceCreated(Surface surface) {
        // onReady runs before the base class sees the new surface.
        this.onReady.run();
        super.onSurfaceCreated(surface);
    }

    public SurfaceTextureCallback(Context context, TextureView textureView, String str, boolean z, Runnable runnable) {
        super(context, str);
        this.onReady = runnable;
        // Set after super returns, so the base constructor cannot use these values.
        this.textureView = textureView;
        this.transparent = z;
    }
}
