/*
 * Runnable that finishes a view transition once it runs. kind 0 treats the view as a ViewPager2,
 * moves it to the item's position and fades it in. Any other kind treats it as a HangryButtonView,
 * swaps in the item's icon and scales it back out. Both branches use the same duration.
 */
package com.cyletec;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import ch.sbb.mobile.android.vnext.common.journeycompanion.HangryButtonView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

public final class AnimationTask implements Runnable {

    public final ViewGroup view;
    public final DetailItemType item;
    public final long duration;
    public final int kind;

    public AnimationTask(ViewGroup view, DetailItemType item, long duration, int kind) {
        this.kind = kind;
        this.view = view;
        this.item = item;
        this.duration = duration;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                {
                    ViewPager2 pager = (ViewPager2) this.view;
                    String className = ConnectionDetailFragment.canonicalClassName;
                    pager.c(this.item.getPosition(), false);
                    // Fades from the pager's current alpha to fully opaque over duration
                    // milliseconds, after the position call on the line above.
                    pager.animate().alpha(1.0f).setDuration(this.duration).start();
                    return;
                }
            // Every kind except 0 lands here, so the view must really be a HangryButtonView or the
            // cast throws ClassCastException. The icon is set before the scale animation starts,
            // which then runs from the view's current scaleX to 1.0.
            default:
                {
                    HangryButtonView button = (HangryButtonView) this.view;
                    ((RoundImageView) button.binding.icon).setImageResource(this.item.getIconRes());
                    button.animate().scaleX(1.0f).setDuration(this.duration).start();
                    return;
                }
        }
    }
}
