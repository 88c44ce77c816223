/*
 * Compose lambda that renders the TileGridUtils content for a stored duration and ratio each time
 * it is invoked with a Composer and a changed-flags Integer, then returns Unit.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DelayedInvoker implements Function2 {

    public final long durationMillis;
    public final float ratio;

    public DelayedInvoker(final float ratio, final int offset, final long durationMillis) {
        this.durationMillis = durationMillis;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer composer4 = (Composer)composer;
        ((Integer)changed).getClass();
        // The flags passed to render come from the constant 1, not from the incoming changed
        // value.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        final long durationMillis = this.durationMillis;
        final float ratio = this.ratio;
        TileGridUtils.render(durationMillis, ratio, composer4, flags);
        return Unit.INSTANCE;
    }
}
