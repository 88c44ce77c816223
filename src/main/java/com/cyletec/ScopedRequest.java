/*
 * Captures the arguments of one DisplayUtils.render call, so that invoking this object with a
 * Composer repeats that call with the same values.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScopedRequest implements ComposableInvoker {
    public final String subtitleColor;
    public final Modifier state;
    public final TextStyleSpec subTitle;
    public final Function1 onClick;
    public final int subtitleMonochrome;
    public final boolean showLociIcon;
    public final int route;
    public final int trailingIconColor;
    public final int traceId;

    public ScopedRequest(String subtitleColor, Modifier state, TextStyleSpec subTitle, Function1 onClick, int subtitleMonochrome, boolean showLociIcon, int route, int trailingIconColor, int traceId) {
        this.subtitleColor = subtitleColor;
        this.state = state;
        this.subTitle = subTitle;
        this.onClick = onClick;
        this.subtitleMonochrome = subtitleMonochrome;
        this.showLociIcon = showLociIcon;
        this.route = route;
        this.trailingIconColor = trailingIconColor;
        this.traceId = traceId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; it is unboxed and discarded, so a null or
        // another type throws before anything is rendered.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from traceId with its lowest bit set, so 6 becomes 7, and then pass through
        // the runtime's updateChangedFlags; the flags the caller passed are not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.traceId | 1);
        DisplayUtils.render(this.subtitleColor, this.state, this.subTitle, this.onClick, this.subtitleMonochrome, this.showLociIcon, this.route, this.trailingIconColor, composer, flags);
        return Unit.INSTANCE;
    }
}
