/*
 * Composable body that draws an outlined, themed button. It sets the modifier to the given height,
 * optionally fills the width, and builds enabled and disabled colors from theme tokens plus the
 * given content color. It adds a border stroke in the border color, fixed insets, and a remembered
 * content block that renders the text, icons and loading state. Everything then goes to
 * ButtonComponents.button together with the click handler, enabled flag and interaction source.
 * When the composer reports that nothing needs running, the whole body is skipped.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemedSurface implements Function2 {
    public final Modifier modifier;
    public final float height;
    public final boolean fillWidth;
    public final long contentColor;
    public final long borderColor;
    public final Function0 onClick;
    public final boolean enabled;
    public final InteractionTracker interactionSource;
    public final String text;
    public final IconSpec leadingIcon;
    public final IconSpec trailingIcon;
    public final boolean loading;

    public ThemedSurface(Modifier modifier, float height, boolean fillWidth, long contentColor, long borderColor, Function0 onClick, boolean enabled, InteractionTracker interactionSource, String text, IconSpec leadingIcon, IconSpec trailingIcon, boolean loading) {
        this.modifier = modifier;
        this.height = height;
        this.fillWidth = fillWidth;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.text = text;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerApi composerApi = (ComposerApi) composerArg;
        int changed = (Integer) changedArg;
        // Only a low-bit pair of exactly 2 lets the body skip. For example, changed = 2 gives
        // shouldRun false, while 0 or 3 gives true; the lowest bit is passed on as the forced
        // flag.
        boolean shouldRun = (changed & 3) != 2;
        int forced = changed & 1;
        Composer composer = (Composer) composerApi;
        if (composer.shouldExecute(shouldRun, forced)) {
            Modifier sized = SizeModifiers.height(this.modifier, this.height);
            boolean fillWidth = this.fillWidth;
            // Modifier.Companion is the empty modifier, so when fillWidth is false the
            // height-sized modifier is used unchanged.
            Modifier finalModifier = sized.then(fillWidth ? SizeModifiers.FILL_WIDTH : Modifier.Companion);
            ShapeSpec shape = SurfaceStyle.SHAPE;
            float defaultSize = ButtonMetrics.DEFAULT_SIZE;
            // The enabled and disabled container colors are resolved through the composer from
            // theme tokens, so they follow the current theme.
            long containerColor = ThemeColor.WHITE_OR_CHARCOAL.asColor_WaAFU9c(composer, 6);
            long disabledContainerColor = ThemeColor.WHITE_OR_MIDNIGHT.asColor_WaAFU9c(composer, 6);
            ColorPalette palette = (ColorPalette) composer.consume(PaletteAccess.LOCAL_PALETTE);
            ButtonColorSet defaults = palette.cachedButtonColors;
            // Default colors are built once per palette and cached on it.
            if (defaults == null) {
                long transparent = ColorMath.TRANSPARENT;
                long content = PaletteAccess.colorFor(palette, ButtonTokens.CONTENT_COLOR);
                long disabledBase = PaletteAccess.colorFor(palette, ButtonTokens.DISABLED_CONTENT_COLOR);
                // The disabled content default is the palette's disabled content color with the
                // disabled opacity applied as alpha.
                long disabledContent = ColorMath.withAlpha(ButtonTokens.DISABLED_CONTENT_OPACITY, disabledBase);
                defaults = new ButtonColorSet(transparent, content, transparent, disabledContent);
                palette.cachedButtonColors = defaults;
            }
            long contentColor = this.contentColor;
            // The same contentColor is passed for enabled and disabled content, so disabling the
            // button changes only the container color.
            ButtonColorSet colors = defaults.copy(containerColor, contentColor, disabledContainerColor, contentColor);
            Insets padding = new Insets(16.0F, 2.0F, 16.0F, 2.0F);
            float borderWidth = SurfaceStyle.BORDER_WIDTH;
            long borderColor = this.borderColor;
            // The border is a stroke of the style's fixed width, filled solidly with the border
            // color.
            SolidFill borderFill = new SolidFill(borderColor);
            StrokeSpec border = new StrokeSpec(borderWidth, borderFill);
            String text = this.text;
            IconSpec leadingIcon = this.leadingIcon;
            IconSpec trailingIcon = this.trailingIcon;
            boolean loading = this.loading;
            // The content block captures fillWidth and contentColor, so the text and icons use the
            // same width behavior and color as the button itself.
            ComposableBlock content = ComposeRuntime.rememberBlock(-1590111223, new ThemedSurfaceContent(text, fillWidth, contentColor, leadingIcon, trailingIcon, loading), composer);
            ButtonComponents.button(this.onClick, finalModifier, this.enabled, shape, colors, border, padding, this.interactionSource, content, composer, 918555648);
        } else {
            // Skipping keeps the previously composed output for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
