/*
 * Converts between pixels, dp and sp using the density and font scale that the implementer
 * supplies. Dp and px scale linearly by density. Sp uses the font scale directly below 1.03 and,
 * from 1.03 on, a FontScaleTables curve when one exists. Sp values travel as packed longs whose
 * unit bits must equal 4294967296L.
 */
package com.cyletec;

public interface ScreenDensity {
    float getDensity();

    float getFontScale();

    /**
     * Example: density 2 turns 30 px into 15 dp.
     */
    default float intPxToDp(int i) {
        return i / getDensity();
    }

    default float spToPx(long j) {
        if (!TextUnit2.sameBits(TextUnitBits.getUnitRaw(j), 4294967296L)) {
            UnitChecks.fail("Only Sp can convert to Px");
        }
        // Sp is first turned into a dp value, then scaled by density: with font scale 1 and
        // density 2, 10 sp becomes 20 px.
        return toPx(spToPxValue(j));
    }

    default float spToPxValue(long j) {
        if (!TextUnit2.sameBits(TextUnitBits.getUnitRaw(j), 4294967296L)) {
            UnitChecks.fail("Only Sp can convert to Px");
        }
        float[] scales = FontScaleTables.scales;
        // non-linear font scaling only applies from 1.03 upwards
        if (getFontScale() >= 1.03f) {
            FontScaleCurve fontScaleCurve = FontScaleTables.forScale(getFontScale());
            if (fontScaleCurve == null) {
                // With no curve for this scale, the method falls back to the linear product.
                float value = TextUnitBits.getValue(j);
                return getFontScale() * value;
            }
            return fontScaleCurve.easeOut(TextUnitBits.getValue(j));
        }
        float value = TextUnitBits.getValue(j);
        return getFontScale() * value;
    }

    default int toRoundedPx(float f) {
        float px = toPx(f);
        // Both infinities map to Integer.MAX_VALUE; finite values round to the nearest int.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default long toPxSize(long j) {
        // the unspecified size is passed through unchanged
        if (j != 9205357640488583168L) {
            // Width sits in the high 32 bits and height in the low 32, each stored as float bits.
            float width = toPx(Float.intBitsToFloat((int) (j >> 32)));
            float height = toPx(Float.intBitsToFloat((int) (j & 0xffffffffL)));
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    default float toPx(float f) {
        return getDensity() * f;
    }

    default float toDp(float f) {
        return f / getDensity();
    }

    default long toSp(float f) {
        return pxToSp(toDp(f));
    }

    default long pxToSp(float f) {
        float[] scales = FontScaleTables.scales;
        if (getFontScale() >= 1.03f) {
            FontScaleCurve fontScaleCurve = FontScaleTables.forScale(getFontScale());
            // Inverse of spToPxValue: the curve's easeIn, or division by the font scale.
            return PackedUnits.pack(fontScaleCurve != null ? fontScaleCurve.easeIn(f) : f / getFontScale(), 4294967296L);
        }
        return PackedUnits.pack(f / getFontScale(), 4294967296L);
    }
}
