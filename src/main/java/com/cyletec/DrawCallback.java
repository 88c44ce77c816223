/*
 * Deferred drawing action for a RoundFrameLayout: invoke runs one of two static layout helpers on
 * the stored canvas, chosen by mode, and returns Unit.
 */
package com.cyletec;

import android.graphics.Canvas;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DrawCallback implements Function0 {
    /**
     * Mode 0 runs attachViewToParent; every other value runs callSuperDraw.
     */
    public final int mode;
    public final Canvas canvas;
    public final RoundFrameLayout layout;

    public DrawCallback(RoundFrameLayout roundFrameLayout, Canvas canvas, int i) {
        this.mode = i;
        this.layout = roundFrameLayout;
        this.canvas = canvas;
    }

    @Override // com.cyletec.Function0
    public final Object invoke() {
        // Both branches use the same layout and canvas captured at construction.
        switch (this.mode) {
            case 0:
                RoundFrameLayout.attachViewToParent(this.layout, this.canvas);
                return Unit.INSTANCE;
            default:
                RoundFrameLayout.callSuperDraw(this.layout, this.canvas);
                return Unit.INSTANCE;
        }
    }
}
