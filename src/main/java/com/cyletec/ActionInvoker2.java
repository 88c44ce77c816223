/*
 * Wraps one of two composable render calls as a two-argument function so it can be run later with
 * a Composer. The constructor captures every value the render call needs, and caseIndex decides
 * which render method runs.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionInvoker2 extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 calls ActionComponents.render, and any other value calls
     * renderVariant.
     */
    public final int caseIndex;
    public final boolean enabled;
    public final ViewModifier modifier;
    public final ColorSet colors;
    public final ShapeSpec shape;
    public final String text;
    public final Function2 content;

    public ActionInvoker2(boolean enabled, ViewModifier modifier, ColorSet colors, ShapeSpec shape, String text, Function2 content, int unused, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Both branches pass the same captured values to the renderer and return Unit.INSTANCE.
        // They differ only in the render method and in the fixed constant they hand to
        // ChangedFlags.update.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    // The flags come from ChangedFlags.update applied to a constant tied to this
                    // branch, and they are passed as the last argument to render.
                    int changed = ChangedFlags.update(1600519);
                    ActionComponents.render(this.enabled, modifier, colors, shape, text, content, composer, changed);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    // Same pattern as the first branch, but with its own constant and with
                    // renderVariant as the target.
                    int changed = ChangedFlags.update(1572871);
                    ActionComponents.renderVariant(this.enabled, modifier, colors, shape, text, content, composer, changed);
                    return unit;
                }
        }
    }
}
