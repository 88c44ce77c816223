/*
 * Adapts a scaled-background draw call to a two-argument Compose-style function. The modifier, the
 * two scales and the content are captured at construction. Each invoke casts the first argument to
 * a Composer, passes the stored values with computed changed flags to ScaledBackground.draw, and
 * returns Unit.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScaledAnimationInvoker implements Function2 {
    public final Modifier modifier;
    public final float firstScale;
    public final float secondScale;
    public final Function2 content;

    public ScaledAnimationInvoker(Modifier modifier2, float f, float f2, Function2 scaledBackgroundScope, int i) {
        this.modifier = modifier2;
        this.firstScale = f;
        this.secondScale = f2;
        this.content = scaledBackgroundScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or a cast fails with
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are built from a fixed constant on every call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24961);
        ScaledBackground.draw(this.modifier, this.firstScale, this.secondScale, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
