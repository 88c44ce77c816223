/*
 * Builds and queries theme color sets. colorScheme fills a ThemeColors from the caller's role
 * colors, and a bit mask picks which of them fall back to MetricIds values. getOnColor and
 * colorForRole read roles back out of such a set. resolveColor links these to Compose: it reads
 * the ThemeColors provided through the lightScheme composition local and looks up the content
 * color paired with a given background. When no role pairs with it, it falls back to the local
 * content color.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

public abstract class ColorSchemes {
    /**
     * Composition local whose default value comes from DefaultValueLambda(4); resolveColor
     * consumes it and casts the result to ThemeColors.
     */
    public static final StaticCompositionLocal lightScheme = new StaticCompositionLocal(new DefaultValueLambda(4));
    public static final StaticCompositionLocal darkScheme = new StaticCompositionLocal(new DefaultValueLambda(5));

    /**
     * Returns a ThemeColors from 22 long arguments. Each argument is kept, or replaced by the
     * MetricIds value of the same name when its bit in defaultsMask is set. Example: defaultsMask
     * 0x3 replaces primary and onPrimary and keeps the other 20 arguments as given. Colors are
     * packed longs that are compared elsewhere with ColorValue.areEqual.
     */
    public static ThemeColors colorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer,
            long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary,
            long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground,
            long surface, long onSurface, long error, long onError, long errorContainer, long onErrorContainer,
            long outline, long outlineVariant, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument with its default token.
        if ((defaultsMask & 1) != 0) {
            primary = MetricIds.primary;
        }
        if ((defaultsMask & 2) != 0) {
            onPrimary = MetricIds.onPrimary;
        }
        if ((defaultsMask & 4) != 0) {
            primaryContainer = MetricIds.primaryContainer;
        }
        if ((defaultsMask & 8) != 0) {
            onPrimaryContainer = MetricIds.onPrimaryContainer;
        }
        // Bit 0x10 is not tested, so the secondary roles start at 0x20 and setting 0x10 changes
        // nothing.
        if ((defaultsMask & 0x20) != 0) {
            secondary = MetricIds.secondary;
        }
        if ((defaultsMask & 0x40) != 0) {
            onSecondary = MetricIds.onSecondary;
        }
        if ((defaultsMask & 0x80) != 0) {
            secondaryContainer = MetricIds.secondaryContainer;
        }
        if ((defaultsMask & 0x100) != 0) {
            onSecondaryContainer = MetricIds.onSecondaryContainer;
        }
        if ((defaultsMask & 0x200) != 0) {
            tertiary = MetricIds.tertiary;
        }
        if ((defaultsMask & 0x400) != 0) {
            onTertiary = MetricIds.onTertiary;
        }
        if ((defaultsMask & 0x800) != 0) {
            tertiaryContainer = MetricIds.tertiaryContainer;
        }
        if ((defaultsMask & 0x1000) != 0) {
            onTertiaryContainer = MetricIds.onTertiaryContainer;
        }
        if ((defaultsMask & 0x2000) != 0) {
            background = MetricIds.background;
        }
        if ((defaultsMask & 0x4000) != 0) {
            onBackground = MetricIds.onBackground;
        }
        if ((defaultsMask & 0x8000) != 0) {
            surface = MetricIds.surface;
        }
        if ((defaultsMask & 0x10000) != 0) {
            onSurface = MetricIds.onSurface;
        }
        // Bits 0x20000 through 0x200000 are not tested either, so the error roles start at
        // 0x400000.
        if ((defaultsMask & 0x400000) != 0) {
            error = MetricIds.error;
        }
        if ((defaultsMask & 0x800000) != 0) {
            onError = MetricIds.onError;
        }
        if ((defaultsMask & 0x1000000) != 0) {
            errorContainer = MetricIds.errorContainer;
        }
        if ((defaultsMask & 0x2000000) != 0) {
            onErrorContainer = MetricIds.onErrorContainer;
        }
        if ((defaultsMask & 0x4000000) != 0) {
            outline = MetricIds.outline;
        }
        if ((defaultsMask & 0x8000000) != 0) {
            outlineVariant = MetricIds.outlineVariant;
        }
        // Roles that have no parameter always come from MetricIds: inversePrimary, surfaceVariant,
        // onSurfaceVariant, inverseSurface, inverseOnSurface, scrim, the bright, dim and container
        // surface tones, and every fixed tone. primary is passed a second time, in the slot after
        // onSurfaceVariant, so that slot always follows the chosen primary.
        return new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, MetricIds.inversePrimary,
                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                MetricIds.surfaceVariant, MetricIds.onSurfaceVariant, primary, MetricIds.inverseSurface,
                MetricIds.inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant,
                MetricIds.scrim, MetricIds.surfaceBright, MetricIds.surfaceDim, MetricIds.surfaceContainer,
                MetricIds.surfaceContainerHigh, MetricIds.surfaceContainerHighest, MetricIds.surfaceContainerLow,
                MetricIds.surfaceContainerLowest, MetricIds.primaryFixed, MetricIds.primaryFixedDim,
                MetricIds.onPrimaryFixed, MetricIds.onPrimaryFixedVariant, MetricIds.secondaryFixed,
                MetricIds.secondaryFixedDim, MetricIds.onSecondaryFixed, MetricIds.onSecondaryFixedVariant,
                MetricIds.tertiaryFixed, MetricIds.tertiaryFixedDim, MetricIds.onTertiaryFixed,
                MetricIds.onTertiaryFixedVariant);
    }

    /**
     * Finds the content color for a background color by testing roles in a fixed order and
     * returning the partner of the first match. Order matters when two roles hold equal values: if
     * surface equals background, onBackground wins because background is tested first. Every
     * surface tone, including bright, dim and the container levels, maps to onSurface.
     */
    public static final long getOnColor(ThemeColors colors, long color) {
        if (ColorValue.areEqual(color, colors.primary)) {
            return colors.onPrimary;
        }
        if (ColorValue.areEqual(color, colors.secondary)) {
            return colors.onSecondary;
        }
        if (ColorValue.areEqual(color, colors.tertiary)) {
            return colors.onTertiary;
        }
        if (ColorValue.areEqual(color, colors.background)) {
            return colors.onBackground;
        }
        if (ColorValue.areEqual(color, colors.error)) {
            return colors.onError;
        }
        if (ColorValue.areEqual(color, colors.primaryContainer)) {
            return colors.onPrimaryContainer;
        }
        if (ColorValue.areEqual(color, colors.secondaryContainer)) {
            return colors.onSecondaryContainer;
        }
        if (ColorValue.areEqual(color, colors.tertiaryContainer)) {
            return colors.onTertiaryContainer;
        }
        if (ColorValue.areEqual(color, colors.errorContainer)) {
            return colors.onErrorContainer;
        }
        if (ColorValue.areEqual(color, colors.inverseSurface)) {
            return colors.inverseOnSurface;
        }
        if (ColorValue.areEqual(color, colors.surface)) {
            return colors.onSurface;
        }
        if (ColorValue.areEqual(color, colors.surfaceVariant)) {
            return colors.onSurfaceVariant;
        }
        if (ColorValue.areEqual(color, colors.surfaceBright)) {
            return colors.onSurface;
        }
        if (ColorValue.areEqual(color, colors.surfaceContainer)) {
            return colors.onSurface;
        }
        if (ColorValue.areEqual(color, colors.surfaceContainerHigh)) {
            return colors.onSurface;
        }
        if (ColorValue.areEqual(color, colors.surfaceContainerHighest)) {
            return colors.onSurface;
        }
        if (ColorValue.areEqual(color, colors.surfaceContainerLow)) {
            return colors.onSurface;
        }
        if (ColorValue.areEqual(color, colors.surfaceContainerLowest)) {
            return colors.onSurface;
        }
        if (ColorValue.areEqual(color, colors.surfaceDim)) {
            return colors.onSurface;
        }
        // Each fixed tone and its dim variant share one on-color; for example primaryFixedDim also
        // returns onPrimaryFixed.
        if (ColorValue.areEqual(color, colors.primaryFixed)) {
            return colors.onPrimaryFixed;
        }
        if (ColorValue.areEqual(color, colors.primaryFixedDim)) {
            return colors.onPrimaryFixed;
        }
        if (ColorValue.areEqual(color, colors.secondaryFixed)) {
            return colors.onSecondaryFixed;
        }
        if (ColorValue.areEqual(color, colors.secondaryFixedDim)) {
            return colors.onSecondaryFixed;
        }
        if (ColorValue.areEqual(color, colors.tertiaryFixed)) {
            return colors.onTertiaryFixed;
        }
        if (ColorValue.areEqual(color, colors.tertiaryFixedDim)) {
            return colors.onTertiaryFixed;
        }
        int stable = ColorValue.stable;
        // Reached only when no role matches; returning the unspecified color instead of throwing
        // lets callers choose their own fallback, as resolveColor does.
        return ColorValue.unspecified;
    }

    /**
     * Maps a ColorRole to the ThemeColors field of the same name with a direct switch; a null role
     * throws NullPointerException from the enum switch before any case runs.
     */
    public static final long colorForRole(ThemeColors colors, ColorRole role) {
        switch (role) {
            case Background:
                return colors.background;
            case Error:
                return colors.error;
            case ErrorContainer:
                return colors.errorContainer;
            case InverseOnSurface:
                return colors.inverseOnSurface;
            case InversePrimary:
                return colors.inversePrimary;
            case InverseSurface:
                return colors.inverseSurface;
            case OnBackground:
                return colors.onBackground;
            case OnError:
                return colors.onError;
            case OnErrorContainer:
                return colors.onErrorContainer;
            case OnPrimary:
                return colors.onPrimary;
            case OnPrimaryContainer:
                return colors.onPrimaryContainer;
            case OnSecondary:
                return colors.onSecondary;
            case OnSecondaryContainer:
                return colors.onSecondaryContainer;
            case OnSurface:
                return colors.onSurface;
            case OnSurfaceVariant:
                return colors.onSurfaceVariant;
            case SurfaceTint:
                return colors.surfaceTint;
            case OnTertiary:
                return colors.onTertiary;
            case OnTertiaryContainer:
                return colors.onTertiaryContainer;
            case Outline:
                return colors.outline;
            case OutlineVariant:
                return colors.outlineVariant;
            case Primary:
                return colors.primary;
            case PrimaryContainer:
                return colors.primaryContainer;
            case Scrim:
                return colors.scrim;
            case Secondary:
                return colors.secondary;
            case SecondaryContainer:
                return colors.secondaryContainer;
            case Surface:
                return colors.surface;
            case SurfaceVariant:
                return colors.surfaceVariant;
            case SurfaceBright:
                return colors.surfaceBright;
            case SurfaceContainer:
                return colors.surfaceContainer;
            case SurfaceContainerHigh:
                return colors.surfaceContainerHigh;
            case SurfaceContainerHighest:
                return colors.surfaceContainerHighest;
            case SurfaceContainerLow:
                return colors.surfaceContainerLow;
            case SurfaceContainerLowest:
                return colors.surfaceContainerLowest;
            case SurfaceDim:
                return colors.surfaceDim;
            case Tertiary:
                return colors.tertiary;
            case TertiaryContainer:
                return colors.tertiaryContainer;
            case PrimaryFixed:
                return colors.primaryFixed;
            case PrimaryFixedDim:
                return colors.primaryFixedDim;
            case OnPrimaryFixed:
                return colors.onPrimaryFixed;
            case OnPrimaryFixedVariant:
                return colors.onPrimaryFixedVariant;
            case SecondaryFixed:
                return colors.secondaryFixed;
            case SecondaryFixedDim:
                return colors.secondaryFixedDim;
            case OnSecondaryFixed:
                return colors.onSecondaryFixed;
            case OnSecondaryFixedVariant:
                return colors.onSecondaryFixedVariant;
            case TertiaryFixed:
                return colors.tertiaryFixed;
            case TertiaryFixedDim:
                return colors.tertiaryFixedDim;
            case OnTertiaryFixed:
                return colors.onTertiaryFixed;
            case OnTertiaryFixedVariant:
                return colors.onTertiaryFixedVariant;
            // Reached only by a role constant with no case above; noBranchMatched is called, and
            // 0L is returned if that call returns.
            default:
                Assertions.noBranchMatched();
                return 0L;
        }
    }

    /**
     * Reads the ThemeColors from the lightScheme local of the current composition rather than
     * taking it as a parameter, so the result depends on what is provided there.
     */
    public static final long resolveColor(long color, Composer observer4) {
        Composer composer = (Composer) observer4;
        // Opens a replaceable group with a fixed key around the local reads; endReplaceGroup must
        // close it, and the single return path always reaches that call.
        composer.startReplaceGroup(89374938);
        // The consumed value is cast to ThemeColors, so anything provided for lightScheme must be
        // that type or the cast throws ClassCastException.
        long onColor = getOnColor((ThemeColors) composer.consume(lightScheme), color);
        // 16L means no on-color was found; fall back to the local content color.
        long resolved = onColor == 16L
                ? ((ColorValue) composer.consume(ContentColorLocals.localContentColor)).value
                : onColor;
        composer.endReplaceGroup();
        return resolved;
    }
}
