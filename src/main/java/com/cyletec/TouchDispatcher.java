/*
 * One touch listener serving three kinds of target, chosen by mode. Mode 0 schedules a drop-down
 * popup's resize runnable 250 ms after a press inside the showing popup, and cancels it on
 * release. Mode 1 forwards events to a GestureDetector only while the view is checked. Other modes
 * record touches on a tracked ad view. Modes 0 and 2 always return false, so the view's normal
 * touch handling still runs.
 */
package com.cyletec;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = this.mode;
        boolean handled = false;
        switch (mode) {
            case 0: {
                DropDownPopup dropDown = (DropDownPopup) this.target;
                PopupResizeRunnable resizeRunnable = dropDown.resizeRunnable;
                Handler handler = dropDown.handler;
                PopupWindow popup = dropDown.popup;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP. The press counts only when x is in
                // [0, width) and y in [0, height) of the popup.
                if (action == 0 && popup != null && popup.isShowing() && x >= 0 && x < popup.getWidth() && y >= 0
                        && y < popup.getHeight()) {
                    handler.postDelayed(resizeRunnable, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(resizeRunnable);
                }
                return false;
            }
            case 1:
                // A view that is not Checkable throws ClassCastException here. Unchecked views
                // return false without reaching the detector.
                return ((Checkable) view).isChecked() ? ((GestureDetector) this.target).onTouchEvent(event) : handled;
            default: {
                TrackedAdView adView = (TrackedAdView) this.target;
                AdFlag touchFlag = AdFlags.recordTouchDown;
                // With the recordTouchDown flag on, each ACTION_DOWN event is kept on the touch
                // recorder. touched is set on every event, and ACTION_UP triggers performClick.
                if ((Boolean) AdConfig.instance.flags.get(touchFlag) && event != null && event.getAction() == 0) {
                    adView.touchRecorder.lastDownEvent = event;
                }
                adView.clickState.touched = true;
                if (view != null && event != null && event.getAction() == 1) {
                    view.performClick();
                }
                return false;
            }
        }
    }
}
