/*
 * Composable content lambda that draws a label. It combines a minimum height with the FILL preset,
 * applies the default label shape, derives label colors from the theme, and hands everything to
 * RenderTravelerSheet together with a remembered text lambda. The constructor captures every
 * input, so the composer can re-invoke this object with only the composer and the change flags.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StyledLabelContent implements Function2 {
    public final Modifier modifier;
    public final float minHeight;
    public final long contentColor;
    public final long textColor;
    public final Function0 onClick;
    public final boolean enabled;
    public final RenewalCallback renewalCallback;
    public final String text;

    public StyledLabelContent(Modifier modifier, float minHeight, long contentColor, long textColor, Function0 onClick, boolean enabled, RenewalCallback renewalCallback, String text) {
        this.modifier = modifier;
        this.minHeight = minHeight;
        this.contentColor = contentColor;
        this.textColor = textColor;
        this.onClick = onClick;
        this.enabled = enabled;
        this.renewalCallback = renewalCallback;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer receiver = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // If the low two bits of changed equal 2, nothing changed and the body may be skipped; bit
        // 0 forces execution. For example, changed 2 gives shouldRender false and force 0, and
        // changed 1 gives true and 1.
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) receiver;

        if (composer.shouldExecute(shouldRender, force)) {
            Modifier sized = SizeModifiers.minHeight(this.modifier, this.minHeight).then(ModifierPresets.FILL);
            LabelShape shape = LabelShapes.DEFAULT;
            Modifier shaped = ModifierShapes.withShape(sized, shape);
            // red and graphite are passed to copy next to the constructor's content and text
            // colors, so every instance overrides the same slots of the cached theme colors.
            long red = PaletteColor.RED.asColor_WaAFU9c(composer, 6);
            long graphite = AdaptiveColor.GRAPHITE_OR_IRON.asColor_WaAFU9c(composer, 6);
            ThemeColors theme = (ThemeColors) composer.consume(ThemeColorResolver.LOCAL_COLORS);

            // The default label colors are resolved once per theme and cached on it.
            LabelColors colors = theme.labelColors;
            if (colors == null) {
                long container = ThemeColorResolver.resolve(theme, LabelTokens.containerColor);
                long content = ThemeColorResolver.resolve(theme, LabelTokens.contentColor);
                long disabledContainerBase = ThemeColorResolver.resolve(theme, LabelTokens.disabledContainerColor);
                // Disabled colors are the resolved token colors with the disabled alpha applied.
                long disabledContainer = ColorMath.withAlpha(LabelTokens.disabledContainerAlpha, disabledContainerBase);
                long disabledContentBase = ThemeColorResolver.resolve(theme, LabelTokens.disabledContentColor);
                long disabledContent = ColorMath.withAlpha(LabelTokens.disabledContentAlpha, disabledContentBase);
                colors = new LabelColors(container, content, disabledContainer, disabledContent);
                theme.labelColors = colors;
            }
            long contentColor = this.contentColor;
            long textColor = this.textColor;
            LabelColors resolvedColors = colors.copy(red, contentColor, graphite, textColor);
            // Padding is 16 on the first and third sides and 2 on the second and fourth. The
            // insets hold only the icon spacing, in the third slot.
            PaddingValues padding = new PaddingValues(16.0f, 2.0f, 16.0f, 2.0f);
            float gapDp = LabelTokens.iconSpacing;
            EdgeInsets insets = new EdgeInsets(0.0f, 0.0f, gapDp, 0.0f);
            String text = this.text;

            // The fixed key -715539 identifies this remembered lambda across recompositions, so it
            // must not be reused by another lambda in the same group.
            Function2 content = ComposableLambdaKt.rememberComposableLambda(-715539, true, new LabelTextContent(textColor, text), composer, 54);
            TravelersUtils.RenderTravelerSheet(this.onClick, shaped, this.enabled, shape, resolvedColors, insets, null, padding, this.renewalCallback, content, composer, 918555648, 64);
        } else {
            // When skipping, the content emitted earlier for this group is kept unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
