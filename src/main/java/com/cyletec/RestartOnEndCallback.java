/*
 * Loops an animated vector drawable by restarting it whenever it ends, but only while the image
 * view is attached to a window, so detaching the view stops the loop.
 */
package com.cyletec;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class RestartOnEndCallback extends Animatable2.AnimationCallback {
    public final AnimatedVectorDrawable animatedDrawable;
    public final ImageView imageView;

    public RestartOnEndCallback(ImageView imageView, AnimatedVectorDrawable animatedVectorDrawable) {
        this.imageView = imageView;
        this.animatedDrawable = animatedVectorDrawable;
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        if (this.imageView.isAttachedToWindow()) {
            this.animatedDrawable.start();
        }
    }
}
