/*
 * Function2 that stores styling and content arguments and passes them to DBUtil.render on every
 * invoke, together with the current Composer and flags obtained from ChangedFlags.update.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.room.util.DBUtil;

public final /* synthetic */ class SurfaceContentLambda implements Function2 {
    public final NodeState config;
    public final Modifier theme;
    public final boolean enabled;
    public final Scheduler3 shape;
    public final ContentPadding padding;
    public final Function2 composableLambda;
    public final long containerColor;
    public final long contentColor;

    public /* synthetic */ SurfaceContentLambda(NodeState nodeState, Modifier routeContext, boolean enabled, Scheduler3 scheduler3, long containerColor, long contentColor, ContentPadding contentPadding, Function2 composableLambda, int changedFlags) {
        this.config = nodeState;
        this.theme = routeContext;
        this.enabled = enabled;
        this.shape = scheduler3;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.padding = contentPadding;
        this.composableLambda = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are the Composer and a boxed int; the int is unboxed, so a non-Integer
        // fails with ClassCastException, but its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ChangedFlags.update(12582913);
        DBUtil.render(this.config, this.theme, this.enabled, this.shape, this.containerColor, this.contentColor, this.padding, this.composableLambda, composer, changed);
        // Returns Unit because the function is used only for its side effect.
        return Unit.INSTANCE;
    }
}
