/*
 * Converts a packed color through a connection space, optionally scaling three components by
 * chromatic adaptation factors. The three-argument constructor derives the connection spaces and
 * the factors from a rendering intent. transformColor then unpacks the color, applies the factors
 * and hands the result to the connection space together with the stored source.
 */
package com.cyletec;

public class ColorTransform {
    public final float[] chromaticAdaptation;
    public final cz0 connectionSpace;
    public final cz0 source;
    public final cz0 target;

    public ColorTransform(cz0 source, cz0 target, int intent) {
        this(target, toConnectionSpace(source), toConnectionSpace(target), adaptationFor(source, target, intent));
    }

    public ColorTransform(cz0 source, cz0 target, cz0 connectionSpace, float[] chromaticAdaptation) {
        this.source = source;
        this.target = target;
        this.connectionSpace = connectionSpace;
        this.chromaticAdaptation = chromaticAdaptation;
    }

    private static cz0 toConnectionSpace(cz0 colorSpace) {
        return huf.c(colorSpace.b, 12884901888L) ? juf.a(colorSpace) : colorSpace;
    }

    // Only intent 3 adapts between white points, and only when exactly one of the spaces carries the model flag.
    private static float[] adaptationFor(cz0 source, cz0 target, int intent) {
        float[] fArr = null;
        // Intents 0 to 2 and any unknown value end with null, so transformColor leaves the
        // components unscaled.
        switch (intent) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                final boolean sourceFlagged = huf.c(source.b, 12884901888L);
                final boolean targetFlagged = huf.c(target.b, 12884901888L);
                if (sourceFlagged && targetFlagged || !(sourceFlagged || targetFlagged)) {
                    return null;
                }
                // The white point comes from whichever space is flagged. The unflagged side uses
                // the static array byd.f.
                lsa whitePoint = ((r78) (!sourceFlagged ? target : source)).d;
                float[] fArr2 = byd.f;
                float[] array = sourceFlagged ? whitePoint.a() : fArr2;
                if (targetFlagged) {
                    fArr2 = whitePoint.a();
                }
                // Each factor is source white over target white per component. A flagged source
                // divides its white point by byd.f, and a flagged target divides byd.f by its
                // white point.
                return new float[]{array[0] / fArr2[0], array[1] / fArr2[1], array[2] / fArr2[2]};
        }
        return fArr;
    }

    public long transformColor(long color) {
        float red = ry0.h(color);
        float green = ry0.g(color);
        float blue = ry0.e(color);
        float alpha = ry0.d(color);
        long xy = this.target.d(red, green, blue);
        float z = this.target.e(red, green, blue);
        // The upper 32 bits of xy hold the first float's bits and the lower 32 bits hold the
        // second float's.
        float x = Float.intBitsToFloat((int) (xy >> 32));
        float y = Float.intBitsToFloat((int) (xy & (-1)));
        float[] fArr = this.chromaticAdaptation;
        if (fArr != null) {
            z *= fArr[2];
            x *= fArr[0];
            y *= fArr[1];
        }
        return this.connectionSpace.f(x, y, z, alpha, this.source);
    }
}
