package com.cyletec;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/**
 * Stand-in written from its callers: a color of the day and night themes, named LIGHT_OR_DARK
 * after the two palette colors it stands for. asColor_WaAFU9c gives the dark one while the
 * configuration is in night mode, the light one otherwise.
 */
public enum ThemeColor {
    BLACK_OR_WHITE(PaletteColor.BLACK, PaletteColor.WHITE),
    CEMENT_OR_ANTHRACITE(PaletteColor.CEMENT, PaletteColor.ANTHRACITE),
    CLOUD_OR_IRON(PaletteColor.CLOUD, PaletteColor.IRON),
    GRANITE_OR_GRAPHITE(PaletteColor.GRANITE, PaletteColor.GRAPHITE),
    GRAPHITE_OR_SMOKE(PaletteColor.GRAPHITE, PaletteColor.SMOKE),
    IRON_OR_MILK(PaletteColor.IRON, PaletteColor.MILK),
    MILK_OR_BLACK(PaletteColor.MILK, PaletteColor.BLACK),
    MILK_OR_MIDNIGHT(PaletteColor.MILK, PaletteColor.MIDNIGHT),
    RED_OR_RED_MODE_DARK(PaletteColor.RED, PaletteColor.RED_MODE_DARK),
    SILVER_OR_IRON(PaletteColor.SILVER, PaletteColor.IRON),
    SMOKE_OR_METAL(PaletteColor.SMOKE, PaletteColor.METAL),
    WHITE_OR_CHARCOAL(PaletteColor.WHITE, PaletteColor.CHARCOAL),
    WHITE_OR_MIDNIGHT(PaletteColor.WHITE, PaletteColor.MIDNIGHT),
    WHITE95_OR_BLACK85(PaletteColor.WHITE95, PaletteColor.BLACK85);

    private final PaletteColor light;
    private final PaletteColor dark;

    ThemeColor(PaletteColor light, PaletteColor dark) {
        this.light = light;
        this.dark = dark;
    }

    public long asColor_WaAFU9c(Composer composer, int i) {
        return (DarkThemeKt.isSystemInDarkTheme(composer, 0) ? this.dark : this.light).toColor_0d7_KjU();
    }
}
