/*
 * Image-loading target bound to one ImageView. Start, success and error results all go through
 * setDrawable, which stops any running animation on the old drawable, converts the image with the
 * view's resources and installs it. Lifecycle start and stop flip isStarted, and updateAnimation
 * then starts or stops the current drawable when it is Animatable. Equality and hashing follow the
 * wrapped view.
 */
package com.cyletec;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleOwner;

public final class ImageViewTarget implements Context2, ViewTarget, ResultTarget {
    public final ImageView view;
    /**
     * Lifecycle state; it decides whether a newly set animatable drawable plays or stays stopped.
     */
    public boolean isStarted;

    public ImageViewTarget(ImageView imageView) {
        this.view = imageView;
    }

    @Override // com.cyletec.Context2
    public final View getView() {
        return this.view;
    }

    public final void updateAnimation() {
        Drawable drawable = this.view.getDrawable();
        Animatable animatableDrawable = drawable instanceof Animatable ? (Animatable) drawable : (Animatable) null;
        if (animatableDrawable != null) {
            if (this.isStarted) {
                animatableDrawable.start();
            } else {
                animatableDrawable.stop();
            }
        }
    }

    public final void setDrawable(Image image) {
        Animatable animatableDrawable = null;
        ImageView imageView = this.view;
        // A null image yields a null drawable, which clears the view.
        Drawable drawable = image != null ? DrawableFactory.toDrawable(image, imageView.getResources()) : null;
        Drawable currentDrawable = imageView.getDrawable();
        if (currentDrawable instanceof Animatable) {
            animatableDrawable = (Animatable) currentDrawable;
        }
        if (animatableDrawable != null) {
            // Stopping the old drawable first keeps it from animating after it is replaced.
            animatableDrawable.stop();
        }
        imageView.setImageDrawable(drawable);
        // The new drawable takes on the current lifecycle state, so it animates only while
        // started.
        updateAnimation();
    }

    @Override // com.cyletec.ResultTarget
    public final void onError(Image result) {
        setDrawable(result);
    }

    @Override // com.cyletec.ResultTarget
    public final void onSuccess(Image result) {
        setDrawable(result);
    }

    @Override // com.cyletec.ResultTarget
    public final void onStart(Image placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.isStarted = true;
        updateAnimation();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.isStarted = false;
        updateAnimation();
    }

    @Override // com.cyletec.Context2
    public final Drawable getDrawable() {
        return this.view.getDrawable();
    }

    public final String toString() {
        return "ImageViewTarget(view=" + this.view + ")";
    }

    public final int hashCode() {
        return this.view.hashCode();
    }

    public final boolean equals(Object other) {
        // Two targets are equal when they wrap equal views, consistent with hashCode using the
        // view's hash.
        return this == other || ((other instanceof ImageViewTarget) && this.view.equals(((ImageViewTarget) other).view));
    }
}
