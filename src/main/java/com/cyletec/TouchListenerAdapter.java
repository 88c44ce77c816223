/*
 * Touch listener shared by three kinds of target, where kind picks the behavior. Kind 0 tracks
 * taps on a ModulePresenter. Kind 1 forwards every event to a HandleView drag. Any other kind
 * turns a finger lift into a click on an enabled SbbTextInputLayout.
 */
package com.cyletec;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import ch.ubique.sbb.lib.views.HandleView;

public final class TouchListenerAdapter implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ModulePresenter modulePresenter = (ModulePresenter) obj;
                // Action 1 is MotionEvent.ACTION_UP; every other action is ignored.
                if (motionEvent.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - modulePresenter.lastTapTime;
                    // A lift more than 300 ms after the previous one, or a clock reading earlier
                    // than it, clears tapPending before processTap runs. So lifts at 1000 and 1200
                    // ms keep the flag true, while lifts at 1000 and 1500 clear it.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        modulePresenter.tapPending = false;
                    }
                    modulePresenter.processTap();
                    modulePresenter.tapPending = true;
                    modulePresenter.lastTapTime = SystemClock.uptimeMillis();
                    // Returning false leaves the event unconsumed, so the view's own handling
                    // still runs.
                    return false;
                }
                return false;
            case 1:
                HandleView handleView = (HandleView) obj;
                int i2 = HandleView.DEFAULT_FLAG;
                motionEvent.getClass();
                handleView.handleDrag(motionEvent);
                // Returning true consumes every event, so the later events of the gesture keep
                // arriving here.
                return true;
            default:
                SbbTextInputLayout sbbTextInputLayout = (SbbTextInputLayout) obj;
                int i3 = SbbTextInputLayout.DEFAULT_FLAG;
                if (1 == motionEvent.getAction() && sbbTextInputLayout.isEnabled()) {
                    sbbTextInputLayout.performClick();
                    return false;
                }
                return false;
        }
    }
}
