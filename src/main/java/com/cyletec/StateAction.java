/*
 * Zero-argument callback bound to a SlideView, its behaviour picked by kind: 0 dispatches
 * SlideEvent to the view's callback when one is set and returns Unit; any other kind returns
 * whether the view is disabled.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateAction implements Function0 {

    public final int kind;

    public final SlideView slideView;

    public StateAction(SlideView slideView, int kind) {
        this.kind = kind;
        this.slideView = slideView;
    }

    @Override // com.cyletec.Function0
    public final Object invoke() {
        if (this.kind != 0) {
            return Boolean.valueOf(!this.slideView.isEnabled);
        }
        SlideCallback slideCallback = this.slideView.callback;
        if (slideCallback != null) {
            slideCallback.dispatch(SlideEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
