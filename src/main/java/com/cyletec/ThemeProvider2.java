package com.cyletec;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

public abstract class ThemeProvider2 {
    public static final ProvidableCompositionLocal LocalThemeSettings;

    static {
        DispatchFunction defaultFactory = new DispatchFunction(3);
        LocalThemeSettings = CompositionLocalKt.compositionLocalWithComputedDefaultOf(defaultFactory);
    }

    /**
     * Exposes theme settings through a composition local whose default is computed by a
     * DispatchFunction. rememberThemeColors reads those settings and keeps one ThemeColors in the
     * composition, rebuilding it only when the settings change. It returns null when no settings
     * are present.
     */
    public static final ThemeColors rememberThemeColors(Composer composer) {
        Composer composerImpl = (Composer) composer;
        // group key of this composable
        composerImpl.startReplaceableGroup(282942128);
        ServiceConfig settings = (ServiceConfig) composerImpl.consume(LocalThemeSettings);
        // With no settings, the group is still closed before returning null, keeping the
        // composer's group nesting balanced.
        if (settings == null) {
            composerImpl.endReplaceGroup();
            return null;
        }
        boolean invalid = composerImpl.changed(settings);
        Object value = composerImpl.rememberedValue();
        // Rebuilds when the settings differ from the last composition or nothing is remembered
        // yet; otherwise the stored ThemeColors is reused.
        if (invalid || value == Composer.Companion.getEmpty()) {
            ThemeColors themeColors = new ThemeColors(settings.context, settings.dispatcher, settings.timeout, settings.trackers);
            composerImpl.updateRememberedValue(themeColors);
            value = themeColors;
        }
        ThemeColors it = (ThemeColors) value;
        composerImpl.endReplaceGroup();
        return it;
    }
}
