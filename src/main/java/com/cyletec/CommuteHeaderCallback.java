/*
 * Adapts a Function0 action into a Function0 that runs it and returns Unit, so callers get Unit
 * whatever the action itself returns.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.CommuteHeaderView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CommuteHeaderCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public CommuteHeaderCallback(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing: any kind value runs the action once and discards its
        // result.
        switch (this.kind) {
            case 0:
                Function0 invokable = this.action;
                invokable.invoke();
                return Unit.INSTANCE;
            default:
                Function0 invokable2 = this.action;
                invokable2.invoke();
                return Unit.INSTANCE;
        }
    }
}
