/*
 * Compose content lambda capturing a modifier, radius, offset, content callback, enabled flag,
 * count and duration. When the composer must run it, it pads and clips the modifier, adds a
 * smoke-coloured border, and shows a shadow surface. The surface's inner content is a remembered
 * CardContent built from count and duration. Otherwise the whole group is skipped.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShadowedSurfaceContent implements Function2 {
    public final Modifier modifier;
    public final float radius;
    public final long offset;
    public final Function0 content;
    public final boolean enabled;
    public final int count;
    public final long duration;

    public ShadowedSurfaceContent(Modifier modifier, float radius, long offset, Function0 content, boolean enabled, int count, long duration) {
        this.modifier = modifier;
        this.radius = radius;
        this.offset = offset;
        this.content = content;
        this.enabled = enabled;
        this.count = count;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The low two bits of the changed mask equal 2 when this call may be skipped.
        // shouldExecute then decides, and any other value forces execution.
        boolean changedParams = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changedParams, changed & 1)) {
            Shape shape = Shapes.RECTANGLE;
            // Padding by radius is applied first, then the clip with offset and a rectangle shape,
            // so the clip covers the padded area.
            Modifier clipped = ClipModifiers.clip(ModifierSizes.padding(this.modifier, this.radius), this.offset, shape);
            float disabledAlpha = UiComponents.disabledAlpha;
            PaletteColor paletteColor = PaletteColor.SMOKE;
            SolidColor solidColor = new SolidColor(paletteColor.asColor_WaAFU9c(composerImpl, 6));
            // The lambda is remembered under a fixed key, so recompositions reuse it instead of
            // building a new CardContent instance each time.
            ShadowSurfaces.show(this.content, clipped.then(new BorderElement(disabledAlpha, solidColor, shape)), this.enabled, null, null, ComposableLambdaKt.rememberComposableLambda(-1990579124, true, new CardContent(this.count, this.duration), composerImpl, 54), composerImpl, 1572864, 56);
        } else {
            // Leaves the previously composed output in place when execution is not needed.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
