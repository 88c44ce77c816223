/*
 * Takes a snapshot of a pointer event at construction. It reads the current MotionEvent from the
 * Scheduler3's holder and stores its classification, which is 0 below Android 10 or when no event
 * exists. It then reduces the event's masked action to a small actionState code. Without an event,
 * the code is derived from the pointer list instead.
 */
package com.cyletec;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerTracker2 {
    public int actionState;
    public final int classification;
    public final Scheduler3 eventSource;
    public final List<PointerState> pointers;

    public PointerTracker2(List<PointerState> pointers, Scheduler3 eventSource) {
        this.pointers = pointers;
        this.eventSource = eventSource;
        int sdkInt = Build.VERSION.SDK_INT;
        int state = 0;
        MotionEvent classifiedEvent;
        int classification;
        // getClassification exists only from SDK 29, so earlier versions record 0.
        if (sdkInt >= 29 && (classifiedEvent = currentEvent()) != null) {
            classification = classifiedEvent.getClassification();
        } else {
            classification = 0;
        }
        this.classification = classification;
        MotionEvent buttonEvent = currentEvent();
        if (buttonEvent != null) {
            buttonEvent.getButtonState();
        }
        MotionEvent metaEvent = currentEvent();
        if (metaEvent != null) {
            metaEvent.getMetaState();
        }
        MotionEvent actionEvent = currentEvent();
        resolved:
        {
            moved:
            {
                if (actionEvent == null) {
                    // without an event the state is derived from the pointers; the counter doubles as result
                    int size = pointers.size();
                    // The first pointer that matches decides: an active-only pointer gives 2, a
                    // newly pressed one gives 1. If none match, including an empty list, the state
                    // is 3. isActiveOnly is checked before isNewlyPressed for each pointer.
                    while (true) {
                        if (state >= size) {
                            break moved;
                        }
                        PointerState pointer = pointers.get(state);
                        if (GeometryUtils.isActiveOnly(pointer)) {
                            break;
                        }
                        if (GeometryUtils.isNewlyPressed(pointer)) {
                            state = 1;
                            break resolved;
                        }
                        state++;
                    }
                } else {
                    // Action mapping: DOWN and POINTER_DOWN give 1, UP and POINTER_UP give 2, MOVE
                    // and HOVER_MOVE give 3, HOVER_ENTER 4, HOVER_EXIT 5, SCROLL 6. Anything else,
                    // such as CANCEL, keeps 0.
                    int actionMasked = actionEvent.getActionMasked();
                    if (actionMasked == 0) {
                        state = 1;
                        break resolved;
                    }
                    if (actionMasked != 1) {
                        if (actionMasked == 2) {
                            break moved;
                        }
                        switch (actionMasked) {
                            case 5:
                                state = 1;
                                break resolved;
                            case 6:
                                break;
                            case 7:
                                break moved;
                            case 8:
                                state = 6;
                                break resolved;
                            case 9:
                                state = 4;
                                break resolved;
                            case 10:
                                state = 5;
                                break resolved;
                            default:
                                break resolved;
                        }
                    }
                }
                state = 2;
                break resolved;
            }
            state = 3;
        }
        this.actionState = state;
    }

    /**
     * Returns the event held by the scheduler's GoalVariableHolder, or null when the tracker was
     * built without a scheduler.
     */
    public final MotionEvent currentEvent() {
        Scheduler3 scheduler3 = this.eventSource;
        if (scheduler3 != null) {
            return (MotionEvent) ((GoalVariableHolder) scheduler3.holder).event;
        }
        return null;
    }
}
