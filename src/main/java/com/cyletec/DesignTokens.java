/*
 * Defines thirty text-style tokens as static constants, each with a font, size, line height,
 * letter tracking and color. Sizes and tracking are longs packed by DesignUnits.dp or sp, and
 * colors are DesignTheme tokens. Many fields take their value from an earlier token's field, and
 * the class relies on static initializers, including the two static blocks, running in textual
 * order. Every font resolves to FontFamilies.SANS_SERIF.
 */
package com.cyletec;

/**
 * The class is abstract and has only static members, so it serves as a holder and cannot be
 * instantiated directly.
 */
public abstract class DesignTokens {

    static {
        // Makes sure DesignTheme is initialized before the values below.
        DesignToken initialToken = DesignTheme.PRIMARY;
    }

    /**
     * Every later *_FONT field chains back to this one, so changing it changes the font of all
     * thirty tokens.
     */
    public static final LabeledValue TOKEN_1_FONT = FontFamilies.SANS_SERIF;
    /**
     * The size and line-height pairs 24/16, 20/14 and 16/12 recur in many of tokens 10 to 30, with
     * other tracking or colors.
     */
    public static final long TOKEN_1_SIZE = DesignUnits.dp(24);
    public static final long TOKEN_1_LINE_HEIGHT = DesignUnits.sp(16);
    public static final long TOKEN_1_TRACKING = DesignUnits.dp(0.5);
    /**
     * Tokens 1 to 9 get TERTIARY through the color chain. Changing this value changes all of them
     * and TOKEN_13_COLOR.
     */
    public static final DesignToken TOKEN_1_COLOR = DesignTheme.TERTIARY;

    public static final LabeledValue TOKEN_2_FONT = TOKEN_1_FONT;
    public static final long TOKEN_2_SIZE = DesignUnits.dp(20);
    public static final long TOKEN_2_LINE_HEIGHT = DesignUnits.sp(14);
    public static final long TOKEN_2_TRACKING = DesignUnits.dp(0.2);
    public static final DesignToken TOKEN_2_COLOR = TOKEN_1_COLOR;

    public static final LabeledValue TOKEN_3_FONT = TOKEN_2_FONT;
    public static final long TOKEN_3_SIZE = DesignUnits.dp(16);
    public static final long TOKEN_3_LINE_HEIGHT = DesignUnits.sp(12);
    public static final long TOKEN_3_TRACKING = DesignUnits.dp(0.4);
    public static final DesignToken TOKEN_3_COLOR = TOKEN_2_COLOR;

    public static final LabeledValue TOKEN_4_FONT = TOKEN_3_FONT;
    /**
     * Tokens 4 to 9 form a descending scale: sizes 64, 52, 44, 40, 36, 32 with line heights 57,
     * 45, 36, 32, 28, 24. Tokens 19 to 24 repeat these sizes exactly.
     */
    public static final long TOKEN_4_SIZE = DesignUnits.dp(64);
    public static final long TOKEN_4_LINE_HEIGHT = DesignUnits.sp(57);
    /**
     * A blank final assigned in the following static block, because building the negated value
     * takes statements rather than one expression.
     */
    public static final long TOKEN_4_TRACKING;

    static {
        // Worked through: dp(0.2) is split into its numeric value and unit bits, then repacked
        // with the value negated, giving -0.2 in the same unit. This is the only negative tracking
        // among the tokens.
        long tracking = DesignUnits.dp(0.2);
        DesignUnits.checkArithmetic(tracking);
        // Negates the value and keeps the unit bits.
        TOKEN_4_TRACKING = DesignUnits.pack(-UnitValues.valueOf(tracking), tracking & 0xff00000000L);
    }

    /**
     * Declared after the static block, so it is set after TOKEN_4_TRACKING; the color still
     * follows the TERTIARY chain.
     */
    public static final DesignToken TOKEN_4_COLOR = TOKEN_3_COLOR;

    public static final LabeledValue TOKEN_5_FONT = TOKEN_4_FONT;
    public static final long TOKEN_5_SIZE = DesignUnits.dp(52);
    public static final long TOKEN_5_LINE_HEIGHT = DesignUnits.sp(45);
    /**
     * Tokens 5 to 9 and 13 express zero tracking in dp.
     */
    public static final long TOKEN_5_TRACKING = DesignUnits.dp(0);
    public static final DesignToken TOKEN_5_COLOR = TOKEN_4_COLOR;

    public static final LabeledValue TOKEN_6_FONT = TOKEN_5_FONT;
    public static final long TOKEN_6_SIZE = DesignUnits.dp(44);
    public static final long TOKEN_6_LINE_HEIGHT = DesignUnits.sp(36);
    public static final long TOKEN_6_TRACKING = DesignUnits.dp(0);
    public static final DesignToken TOKEN_6_COLOR = TOKEN_5_COLOR;

    public static final LabeledValue TOKEN_7_FONT = TOKEN_6_FONT;
    public static final long TOKEN_7_SIZE = DesignUnits.dp(40);
    public static final long TOKEN_7_LINE_HEIGHT = DesignUnits.sp(32);
    public static final long TOKEN_7_TRACKING = DesignUnits.dp(0);
    public static final DesignToken TOKEN_7_COLOR = TOKEN_6_COLOR;

    public static final LabeledValue TOKEN_8_FONT = TOKEN_7_FONT;
    public static final long TOKEN_8_SIZE = DesignUnits.dp(36);
    public static final long TOKEN_8_LINE_HEIGHT = DesignUnits.sp(28);
    public static final long TOKEN_8_TRACKING = DesignUnits.dp(0);
    public static final DesignToken TOKEN_8_COLOR = TOKEN_7_COLOR;

    public static final LabeledValue TOKEN_9_FONT = TOKEN_8_FONT;
    public static final long TOKEN_9_SIZE = DesignUnits.dp(32);
    public static final long TOKEN_9_LINE_HEIGHT = DesignUnits.sp(24);
    public static final long TOKEN_9_TRACKING = DesignUnits.dp(0);
    public static final DesignToken TOKEN_9_COLOR = TOKEN_8_COLOR;

    public static final LabeledValue TOKEN_10_FONT = TOKEN_9_FONT;
    public static final long TOKEN_10_SIZE = DesignUnits.dp(20);
    public static final long TOKEN_10_LINE_HEIGHT = DesignUnits.sp(14);
    public static final long TOKEN_10_TRACKING = DesignUnits.dp(0.1);
    /**
     * Starts a SECONDARY run. Tokens 10 to 12, 14 to 24 and 28 end up with this color through the
     * chain.
     */
    public static final DesignToken TOKEN_10_COLOR = DesignTheme.SECONDARY;

    public static final LabeledValue TOKEN_11_FONT = TOKEN_10_FONT;
    public static final long TOKEN_11_SIZE = DesignUnits.dp(16);
    public static final long TOKEN_11_LINE_HEIGHT = DesignUnits.sp(12);
    public static final long TOKEN_11_TRACKING = DesignUnits.dp(0.5);
    public static final DesignToken TOKEN_11_COLOR = TOKEN_10_COLOR;

    public static final LabeledValue TOKEN_12_FONT = TOKEN_11_FONT;
    public static final long TOKEN_12_SIZE = DesignUnits.dp(16);
    public static final long TOKEN_12_LINE_HEIGHT = DesignUnits.sp(11);
    public static final long TOKEN_12_TRACKING = DesignUnits.dp(0.5);
    public static final DesignToken TOKEN_12_COLOR = TOKEN_11_COLOR;

    public static final LabeledValue TOKEN_13_FONT = TOKEN_12_FONT;
    public static final long TOKEN_13_SIZE = DesignUnits.dp(28);
    public static final long TOKEN_13_LINE_HEIGHT = DesignUnits.sp(22);
    public static final long TOKEN_13_TRACKING = DesignUnits.dp(0);
    /**
     * Takes TOKEN_9_COLOR rather than TOKEN_12_COLOR, so this token stays TERTIARY inside the
     * SECONDARY run.
     */
    public static final DesignToken TOKEN_13_COLOR = TOKEN_9_COLOR;

    public static final LabeledValue TOKEN_14_FONT = TOKEN_13_FONT;
    public static final long TOKEN_14_SIZE = DesignUnits.dp(24);
    public static final long TOKEN_14_LINE_HEIGHT = DesignUnits.sp(16);
    public static final long TOKEN_14_TRACKING = DesignUnits.dp(0.2);
    /**
     * Refers back to TOKEN_12_COLOR, returning the chain to SECONDARY after token 13.
     */
    public static final DesignToken TOKEN_14_COLOR = TOKEN_12_COLOR;

    public static final LabeledValue TOKEN_15_FONT = TOKEN_14_FONT;
    public static final long TOKEN_15_SIZE = DesignUnits.dp(20);
    public static final long TOKEN_15_LINE_HEIGHT = DesignUnits.sp(14);
    public static final long TOKEN_15_TRACKING = DesignUnits.dp(0.1);
    public static final DesignToken TOKEN_15_COLOR = TOKEN_14_COLOR;

    public static final LabeledValue TOKEN_16_FONT = TOKEN_15_FONT;
    public static final long TOKEN_16_SIZE = DesignUnits.dp(24);
    public static final long TOKEN_16_LINE_HEIGHT = DesignUnits.sp(16);
    /**
     * Same size and line height as TOKEN_14; only the tracking differs, 0.15 here against 0.2.
     */
    public static final long TOKEN_16_TRACKING = DesignUnits.dp(0.15);
    public static final DesignToken TOKEN_16_COLOR = TOKEN_15_COLOR;

    public static final LabeledValue TOKEN_17_FONT = TOKEN_16_FONT;
    public static final long TOKEN_17_SIZE = DesignUnits.dp(20);
    public static final long TOKEN_17_LINE_HEIGHT = DesignUnits.sp(14);
    public static final long TOKEN_17_TRACKING = DesignUnits.dp(0.25);
    public static final DesignToken TOKEN_17_COLOR = TOKEN_16_COLOR;

    public static final LabeledValue TOKEN_18_FONT = TOKEN_17_FONT;
    public static final long TOKEN_18_SIZE = DesignUnits.dp(16);
    public static final long TOKEN_18_LINE_HEIGHT = DesignUnits.sp(12);
    public static final long TOKEN_18_TRACKING = DesignUnits.dp(0.4);
    public static final DesignToken TOKEN_18_COLOR = TOKEN_17_COLOR;

    public static final LabeledValue TOKEN_19_FONT = TOKEN_18_FONT;
    public static final long TOKEN_19_SIZE = DesignUnits.dp(64);
    public static final long TOKEN_19_LINE_HEIGHT = DesignUnits.sp(57);
    /**
     * Tokens 19 to 24 and 28 express zero tracking with sp rather than dp. Their packed longs may
     * therefore differ from the dp zeros of tokens 5 to 9, even though the value is 0.
     */
    public static final long TOKEN_19_TRACKING = DesignUnits.sp(0);
    public static final DesignToken TOKEN_19_COLOR = TOKEN_18_COLOR;

    public static final LabeledValue TOKEN_20_FONT = TOKEN_19_FONT;
    public static final long TOKEN_20_SIZE = DesignUnits.dp(52);
    public static final long TOKEN_20_LINE_HEIGHT = DesignUnits.sp(45);
    public static final long TOKEN_20_TRACKING = DesignUnits.sp(0);
    public static final DesignToken TOKEN_20_COLOR = TOKEN_19_COLOR;

    public static final LabeledValue TOKEN_21_FONT = TOKEN_20_FONT;
    public static final long TOKEN_21_SIZE = DesignUnits.dp(44);
    public static final long TOKEN_21_LINE_HEIGHT = DesignUnits.sp(36);
    public static final long TOKEN_21_TRACKING = DesignUnits.sp(0);
    public static final DesignToken TOKEN_21_COLOR = TOKEN_20_COLOR;

    public static final LabeledValue TOKEN_22_FONT = TOKEN_21_FONT;
    public static final long TOKEN_22_SIZE = DesignUnits.dp(40);
    public static final long TOKEN_22_LINE_HEIGHT = DesignUnits.sp(32);
    public static final long TOKEN_22_TRACKING = DesignUnits.sp(0);
    public static final DesignToken TOKEN_22_COLOR = TOKEN_21_COLOR;

    public static final LabeledValue TOKEN_23_FONT = TOKEN_22_FONT;
    public static final long TOKEN_23_SIZE = DesignUnits.dp(36);
    public static final long TOKEN_23_LINE_HEIGHT = DesignUnits.sp(28);
    public static final long TOKEN_23_TRACKING = DesignUnits.sp(0);
    public static final DesignToken TOKEN_23_COLOR = TOKEN_22_COLOR;

    public static final LabeledValue TOKEN_24_FONT = TOKEN_23_FONT;
    public static final long TOKEN_24_SIZE = DesignUnits.dp(32);
    public static final long TOKEN_24_LINE_HEIGHT = DesignUnits.sp(24);
    public static final long TOKEN_24_TRACKING = DesignUnits.sp(0);
    public static final DesignToken TOKEN_24_COLOR = TOKEN_23_COLOR;

    public static final LabeledValue TOKEN_25_FONT = TOKEN_24_FONT;
    public static final long TOKEN_25_SIZE = DesignUnits.dp(20);
    public static final long TOKEN_25_LINE_HEIGHT = DesignUnits.sp(14);
    public static final long TOKEN_25_TRACKING = DesignUnits.dp(0.1);
    /**
     * Starts a PRIMARY run covering tokens 25 to 27, 29 and 30.
     */
    public static final DesignToken TOKEN_25_COLOR = DesignTheme.PRIMARY;

    public static final LabeledValue TOKEN_26_FONT = TOKEN_25_FONT;
    public static final long TOKEN_26_SIZE = DesignUnits.dp(16);
    public static final long TOKEN_26_LINE_HEIGHT = DesignUnits.sp(12);
    public static final long TOKEN_26_TRACKING = DesignUnits.dp(0.5);
    public static final DesignToken TOKEN_26_COLOR = TOKEN_25_COLOR;

    public static final LabeledValue TOKEN_27_FONT = TOKEN_26_FONT;
    public static final long TOKEN_27_SIZE = DesignUnits.dp(16);
    public static final long TOKEN_27_LINE_HEIGHT = DesignUnits.sp(11);
    public static final long TOKEN_27_TRACKING = DesignUnits.dp(0.5);
    public static final DesignToken TOKEN_27_COLOR = TOKEN_26_COLOR;

    public static final LabeledValue TOKEN_28_FONT = TOKEN_27_FONT;
    public static final long TOKEN_28_SIZE = DesignUnits.dp(28);
    public static final long TOKEN_28_LINE_HEIGHT = DesignUnits.sp(22);
    public static final long TOKEN_28_TRACKING = DesignUnits.sp(0);
    /**
     * Takes TOKEN_24_COLOR, so token 28 is SECONDARY even though it sits among PRIMARY tokens. Its
     * size pair 28/22 matches TOKEN_13.
     */
    public static final DesignToken TOKEN_28_COLOR = TOKEN_24_COLOR;

    public static final LabeledValue TOKEN_29_FONT = TOKEN_28_FONT;
    public static final long TOKEN_29_SIZE = DesignUnits.dp(24);
    public static final long TOKEN_29_LINE_HEIGHT = DesignUnits.sp(16);
    public static final long TOKEN_29_TRACKING = DesignUnits.dp(0.15);
    /**
     * Takes TOKEN_27_COLOR, which restores PRIMARY. Size, line height and tracking all equal
     * TOKEN_16's.
     */
    public static final DesignToken TOKEN_29_COLOR = TOKEN_27_COLOR;

    public static final LabeledValue TOKEN_30_FONT = TOKEN_29_FONT;
    public static final long TOKEN_30_SIZE = DesignUnits.dp(20);
    public static final long TOKEN_30_LINE_HEIGHT = DesignUnits.sp(14);
    public static final long TOKEN_30_TRACKING = DesignUnits.dp(0.1);
    /**
     * Same size, line height and tracking as tokens 10, 15 and 25.
     */
    public static final DesignToken TOKEN_30_COLOR = TOKEN_29_COLOR;
}
