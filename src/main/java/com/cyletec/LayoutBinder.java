/*
 * Stores the arguments of a composable render call and replays it from invoke, which receives the
 * Composer. Kind 0 repeats the call through CursorUtil.render and kind 1 through
 * FormatUtil.render, each with the same stored values. The constructor chosen fixes the kind,
 * since both constructors take the same types in different orders.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LayoutBinder implements Function2 {
    public final ArrangementStrategy arrangement;
    public final Function1 action;
    public final LayoutCallback callback;
    public final boolean enabled;
    public final Rank1D rank;
    public final Modifier routeContext;
    public final LayoutLifecycle lifecycle;
    public final tw6 padding;
    public final ma3 spec;
    public final int primaryFlags;
    public final int secondaryFlags;
    public final int kind;

    /**
     * Argument order selects kind 0: arrangement and rank come straight after padding, where the
     * kind 1 constructor expects spec and enabled.
     */
    public LayoutBinder(Modifier routeContext, LayoutLifecycle lifecycle, tw6 padding, ArrangementStrategy arrangement, Rank1D rank, ma3 spec, boolean enabled, LayoutCallback callback, Function1 action, int primaryFlags, int secondaryFlags) {
        this.kind = 0;
        this.routeContext = routeContext;
        this.lifecycle = lifecycle;
        this.padding = padding;
        this.arrangement = arrangement;
        this.rank = rank;
        this.spec = spec;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
        this.primaryFlags = primaryFlags;
        this.secondaryFlags = secondaryFlags;
    }

    /**
     * Argument order selects kind 1: spec, enabled and callback come before rank and arrangement.
     */
    public LayoutBinder(Modifier routeContext, LayoutLifecycle lifecycle, tw6 padding, ma3 spec, boolean enabled, LayoutCallback callback, Rank1D rank, ArrangementStrategy arrangement, Function1 action, int primaryFlags, int secondaryFlags) {
        this.kind = 1;
        this.routeContext = routeContext;
        this.lifecycle = lifecycle;
        this.padding = padding;
        this.spec = spec;
        this.enabled = enabled;
        this.callback = callback;
        this.rank = rank;
        this.arrangement = arrangement;
        this.action = action;
        this.primaryFlags = primaryFlags;
        this.secondaryFlags = secondaryFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is used only by this call, which throws NullPointerException
                // when it is null.
                obj2.getClass();
                // ORs in the lowest bit of primaryFlags before normalizing it with
                // updateChangedFlags, so every replay passes that bit set.
                int i = RecomposeScopeImplKt.updateChangedFlags(primaryFlags | 1);
                CursorUtil.render(i, secondaryFlags, callback, arrangement, rank, composer, spec, action, this.lifecycle, routeContext, padding, enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                obj2.getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(primaryFlags | 1);
                // Unlike kind 0, secondaryFlags is also normalized through updateChangedFlags
                // before FormatUtil.render gets it.
                FormatUtil.render(i2, RecomposeScopeImplKt.updateChangedFlags(secondaryFlags), callback, arrangement, rank, composer2, spec, action, this.lifecycle, routeContext, padding, enabled);
                return Unit.INSTANCE;
        }
    }
}
