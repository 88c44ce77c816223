/*
 * Named palette of colors. Each constant stores a long that is converted to a Compose Color on
 * demand. asColor wraps the conversion in a Compose replace group so it can be called from
 * composable code. toColor does the same conversion without a Composer, and getColor returns the
 * raw long. ENTRIES is built once from values() and returned by getEntries.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaletteColor {

    RED(4293591040L),
    RED125(4291166232L),
    RED150(4288806931L),
    MILK(4294375158L),
    CLOUD(4293256677L),
    SILVER(4292664540L),
    ALUMINIUM(4292006610L),
    CEMENT(4290624957L),
    GRAPHITE(4290230199L),
    SMOKE(4287466893L),
    METAL(4285953654L),
    GRANITE(4285032552L),
    ANTHRACITE(4284111450L),
    IRON(4282664004L),
    CHARCOAL(4280361249L),
    MIDNIGHT(4279571733L),
    GREEN(4278225462L),
    GREEN_MYRIDE(4278223411L),
    BLUE(4281152125L),
    BLACK(4278190080L),
    WHITE(4294967295L),
    TRANSPARENT(16777215L),
    SEA(4281104109L),
    OCEAN(4278224383L),
    SKY(4278221255L),
    LIGHTBLUE(4292204260L),
    STREET(4292796126L),
    CARBON(4280756007L),
    LEMON(4294958613L),
    PEACH(4294753024L),
    RED_MODE_DARK(4294916152L),
    REVERSED_GRAY(4278716424L),
    SNOWFLAKE(4293980400L),
    PLATINUM(4291677645L),
    AUTUMN(4293414416L),
    STORM(4289243304L),
    RED_ON_WHITE95(4294832882L),
    RED_ON_BLACK85(4280483840L),
    PEACH_ON_WHITE95(4294966514L),
    PEACH_ON_BLACK85(4280687616L),
    SMOKE_ON_WHITE95(4294572537L),
    GREEN_ON_WHITE95(4294113781L),
    GREEN_ON_BLACK85(4278195464L),
    GOLD_ON_WHITE95(4294964697L),
    RIPPLE(520093696L),
    WHITE20(872415231L),
    WHITE50(2164260863L),
    WHITE80(3439329279L),
    WHITE95(4076863487L),
    IRON80(3427025988L),
    IRON25(1078215748L),
    BLACK20(855638016L),
    BLACK30(1291845632L),
    BLACK40(1711276032L),
    BLACK50(2147483648L),
    BLACK70(3003121664L),
    BLACK80(3422552064L),
    BLACK85(3640655872L),
    RED12(535494656L),
    RED13(569049088L),
    RED50(2162884608L),
    PEACH05(234666752L),
    GREEN30(1291881014L),
    SKY30(1291876807L),
    GOLD100(4294626634L);
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * ColorKt.Color uses only the low 32 bits of this value, read from high byte to low as alpha,
     * red, green and blue.
     */
    private final long color;

    PaletteColor(long color) {
        this.color = color;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * The startReplaceGroup and endReplaceGroup calls must stay paired around the conversion, or
     * the Composer's group structure becomes unbalanced. The group key is a fixed integer.
     */
    public long asColor_WaAFU9c(Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(2069409391);
        long c = ColorKt.Color(color);
        composerImpl.endReplaceGroup();
        return c;
    }

    public final long getColor() {
        return this.color;
    }

    /**
     * Same conversion with no Composer involved, for use outside composition.
     */
    public final long toColor_0d7_KjU() {
        return ColorKt.Color(this.color);
    }
}
