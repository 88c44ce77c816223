/*
 * Wraps one child in a FrameLayout that fills its parent. Every touch passing through is shown to
 * the listener, but the layout never intercepts, so the child still receives all events.
 */
package com.cyletec;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class TouchInterceptLayout extends FrameLayout {

    public final SettingsDialogController touchListener;

    public TouchInterceptLayout(Context context, View child, SettingsDialogController listener) {
        super(context);

        setLayoutParams(new LayoutParams(-1, -1));
        addView(child);
        touchListener = listener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        touchListener.handleTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final void removeAllViews() {
        // AdWebView children are collected before removal, since none can be found afterwards, and
        // each is destroyed only after being detached.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof AdWebView) {
                arrayList.add((AdWebView) childAt);
            }
        }
        super.removeAllViews();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((AdWebView) arrayList.get(i2)).destroy();
        }
    }
}
