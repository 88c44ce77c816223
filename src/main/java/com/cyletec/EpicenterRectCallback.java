/*
 * Supplies a fixed rectangle as a transition's epicenter, with fieldId choosing how an empty
 * rectangle is treated.
 */
package com.cyletec;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int fieldId;
    public final Rect epicenter;

    public EpicenterRectCallback(int i, Rect rect) {
        this.fieldId = i;
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // Mode 0 returns the rectangle even when it is empty; any other mode returns null for an
        // empty one, e.g. Rect(5, 5, 5, 5).
        switch (this.fieldId) {
            default:
                Rect toReturn;
                toReturn = this.epicenter;
                if (toReturn.isEmpty()) {

                    return null;
                } else {

                    return toReturn;
                }

            case 0:
                return this.epicenter;

        }
    }
}
