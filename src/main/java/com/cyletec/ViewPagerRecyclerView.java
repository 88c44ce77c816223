/*
 * RecyclerView used inside a ViewPager2. It handles touch only while the pager's field r is true,
 * and it reports accessibility events with the pager as their source. Events name the older
 * androidx ViewPager class.
 */
package com.cyletec;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerRecyclerView extends RecyclerView {
    public final ViewPager2 viewPager;

    @Override
    public final CharSequence getAccessibilityClassName() {
        // The getClass call only null-checks the pager's field t; the name itself comes from
        // RecyclerView.
        this.viewPager.t.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPager2 = this.viewPager;
        // The from and to indexes both take the pager's field d, so the event covers a single
        // position.
        accessibilityEvent.setFromIndex(viewPager2.d);
        accessibilityEvent.setToIndex(viewPager2.d);
        accessibilityEvent.setSource((ViewPager2) viewPager2.t.e);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When r is false, RecyclerView never sees the event, so it neither intercepts nor
        // scrolls.
        if (!this.viewPager.r || !super.onInterceptTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The same gate as interception applies, so both touch paths stay consistent.
        if (!this.viewPager.r || !super.onTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }

    public ViewPagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context, null);
        this.viewPager = viewPager2;
    }
}
