/*
 * Animator update listener whose work is chosen by kind. Kind 0 pushes the animated float into a
 * progress drawable and into an app bar's drawable. Kinds 1 and 2 forward the update to
 * height-animation helpers on two view types. Any other kind invalidates the parent of a holder's
 * view. target and payload are cast per kind, so whoever builds the listener must pair the kind
 * with matching objects.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;

import java.util.Iterator;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments are (kind, target, payload): target is the second parameter and payload the third,
     * the reverse of the field order.
     */
    public AnimatorUpdater(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                com.google.android.material.appbar.b appBar = (com.google.android.material.appbar.b) this.target;
                ProgressDrawable progressDrawable = (ProgressDrawable) this.payload;
                // For kind 0 the animator must produce Float values, or this cast throws
                // ClassCastException.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                progressDrawable.setProgress(floatValue);
                // The app bar's own drawable gets the same progress, but only when it is a
                // ProgressDrawable.
                Drawable drawable = appBar.w;
                if (drawable instanceof ProgressDrawable) {
                    ((ProgressDrawable) drawable).setProgress(floatValue);
                }
                // listener types were stripped, so any registered listener fails its cast
                Iterator iterator = appBar.q.iterator();
                if (iterator.hasNext()) {
                    throw CastErrors.fromNext(iterator);
                }
                // The second listener list is checked the same way as the first.
                Iterator iterator2 = appBar.r.iterator();
                if (iterator2.hasNext()) {
                    throw CastErrors.fromNext(iterator2);
                }
                return;
            case 1:
                DepDestView.onHeightAnimationUpdate((DepDestView) this.target, (IntHolder) this.payload, valueAnimator);
                return;
            case 2:
                ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView.applyAnimatedHeight((ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView) this.target, (IntHolder) this.payload, valueAnimator);
                return;
            // Every kind other than 0, 1 and 2 lands here, including negative values.
            default:
                MultiTypeHolder holder = (MultiTypeHolder) this.target;
                ((View) ((HolderPayload) holder.payload).view.getParent()).invalidate();
                return;
        }
    }

}
