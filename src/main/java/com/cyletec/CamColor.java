/*
 * Converts colors between packed ARGB integers and CAM16 appearance values. fromInt linearizes the
 * sRGB channels and maps them through XYZ to CAM16 RGB. It then applies the default viewing
 * conditions' per-channel discount and nonlinear compression, and derives hue, chroma and
 * lightness. fromJch builds the same record directly from J, C and h, and toInt runs the steps
 * backwards under the conditions passed in. Each instance also carries a* and b* from compressed
 * colorfulness and hue. Both factories read ViewingConditions.DEFAULT, so toInt mirrors them only
 * when given those conditions.
 */
package com.cyletec;

import android.graphics.Color;

public final class CamColor {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Both factories set this from lightness as 1.7J/(0.007J+1): J=100 gives 170/1.7=100, and J=50
     * gives 85/1.35≈62.96.
     */
    public final float brightness;
    public final float aStar;
    public final float bStar;

    public CamColor(float h, float c, float j, float q, float aStar, float bStar) {
        this.hue = h;
        this.chroma = c;
        this.lightness = j;
        this.brightness = q;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static CamColor fromInt(final int argb) {
        ViewingConditions c = ViewingConditions.DEFAULT;
        final float red = ItemVisitor.linearized(Color.red(argb));
        final float green = ItemVisitor.linearized(Color.green(argb));
        final float blue = ItemVisitor.linearized(Color.blue(argb));

        final float x = ItemVisitor.SRGB_TO_XYZ[0][0] * red + ItemVisitor.SRGB_TO_XYZ[0][1] * green + ItemVisitor.SRGB_TO_XYZ[0][2] * blue;
        final float y = ItemVisitor.SRGB_TO_XYZ[1][0] * red + ItemVisitor.SRGB_TO_XYZ[1][1] * green + ItemVisitor.SRGB_TO_XYZ[1][2] * blue;
        final float z = ItemVisitor.SRGB_TO_XYZ[2][0] * red + ItemVisitor.SRGB_TO_XYZ[2][1] * green + ItemVisitor.SRGB_TO_XYZ[2][2] * blue;

        final float l_ = ItemVisitor.XYZ_TO_CAM16RGB[0][0] * x + ItemVisitor.XYZ_TO_CAM16RGB[0][1] * y + ItemVisitor.XYZ_TO_CAM16RGB[0][2] * z;
        final float m_ = ItemVisitor.XYZ_TO_CAM16RGB[1][0] * x + ItemVisitor.XYZ_TO_CAM16RGB[1][1] * y + ItemVisitor.XYZ_TO_CAM16RGB[1][2] * z;
        final float s_ = ItemVisitor.XYZ_TO_CAM16RGB[2][0] * x + ItemVisitor.XYZ_TO_CAM16RGB[2][1] * y + ItemVisitor.XYZ_TO_CAM16RGB[2][2] * z;

        final float rD = c.rgbD[0] * l_;
        final float gD = c.rgbD[1] * m_;
        final float bD = c.rgbD[2] * s_;

        // Compression is applied to the magnitude, and the sign is restored on the next lines,
        // because Math.pow of a negative base with a fractional exponent yields NaN.
        final float rAF = (float) Math.pow(c.fl * Math.abs(rD) / 100.0, 0.42);
        final float gAF = (float) Math.pow(c.fl * Math.abs(gD) / 100.0, 0.42);
        final float bAF = (float) Math.pow(c.fl * Math.abs(bD) / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // a and b are opponent coordinates whose angle gives the hue. u and p2 are weighted sums
        // used as the chroma denominator and as the achromatic signal.
        final float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        final float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
        final float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        final float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        final float atanDegrees = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
        // atan2 returns degrees in (-180, 180], so negative angles get 360 added; -90 becomes 270.
        final float hue = (atanDegrees < 0.0f) ? (atanDegrees + 360.0f) : ((atanDegrees >= 360.0f) ? (atanDegrees - 360.0f) : atanDegrees);
        final float hueRadians = 3.1415927f * hue / 180.0f;

        // Achromatic response is scaled by nbb and divided by the white's aw, and lightness is
        // 100·ac^(z·surround), so ac=1 gives J=100.
        final float ac = p2 * c.nbb / c.aw;
        final float lightness = 100.0f * (float) Math.pow(ac, c.z * c.surround);
        // result unused
        Math.sqrt(lightness / 100.0f);

        // Hues below 20.14 are shifted up by 360 before the eccentricity term, so a hue of 10 is
        // evaluated as 370.
        final float huePrime = (hue < 20.14) ? (hue + 360) : hue;
        final float eHue = 0.25f * (float) (Math.cos(2.0 + huePrime * 3.141592653589793 / 180.0) + 3.8);
        final float p3 = 3846.1538f * eHue * c.nc * c.ncb;
        final float t = p3 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);

        final float alpha = (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, c.n), 0.73);
        final float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        // result unused
        Math.sqrt(alpha * c.surround / (c.aw + 4.0f));
        // M* = ln(1 + 0.0228·M)·43.85965, where 43.85965 ≈ 1/0.0228 and M = flRoot·chroma. a* and
        // b* project M* onto the hue angle, so hue 90 puts all of M* into b*.
        final float mstar = (float) Math.log(c.flRoot * chroma * 0.0228f + 1.0f) * 43.85965f;
        final float astar = mstar * (float) Math.cos(hueRadians);
        final float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar);
    }

    public static CamColor fromJch(final float j, final float c, final float h) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // result unused
        Math.sqrt(j / 100.0);
        final float awPlusFour = vc.aw + 4.0f;
        // Colorfulness M = flRoot·C goes through the same log compression as in fromInt, so a* and
        // b* match a fromInt color with equal C and h. No RGB step is involved.
        final float m = vc.flRoot * c;
        // result unused
        Math.sqrt(c / (float) Math.sqrt(j / 100.0) * vc.surround / awPlusFour);
        final float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        final double hueRadians = 3.1415927f * h / 180.0f;
        final float astar = mstar * (float) Math.cos(hueRadians);
        final float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(h, c, j, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
    }

    public int toInt(ViewingConditions vc) {
        // Zero chroma or zero lightness gives alpha 0, which keeps the color achromatic and avoids
        // dividing by sqrt(0) when J is 0.
        final float alpha = (chroma == 0.0 || lightness == 0.0) ? 0.0f : (chroma / (float) Math.sqrt(lightness / 100.0));
        // The exponent 1.111… is 1/0.9, undoing the pow(t, 0.9) taken in fromInt.
        final float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.1111111111111112);
        final float hRad = hue * 3.1415927f / 180.0f;
        final float eHue = 0.25f * (float) (Math.cos(2.0 + hRad) + 3.8);
        // Inverts the lightness formula as ac = aw·(J/100)^(1/(surround·z)); J=100 gives ac = aw.
        final float ac = vc.aw * (float) Math.pow(lightness / 100.0, 1.0 / vc.surround / vc.z);
        final float p1 = eHue * 3846.1538f * vc.nc * vc.ncb;
        final float p2 = ac / vc.nbb;
        final float hSin = (float) Math.sin(hRad);
        final float hCos = (float) Math.cos(hRad);
        // gamma is the radial size of (a, b), solved from t, the hue and the achromatic term. a
        // and b then follow by splitting it with cos and sin of the hue.
        final float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        final float a = gamma * hCos;
        final float b = gamma * hSin;
        // Linear step recovering the three compressed responses from p2, a and b.
        final float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        final float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        // Inverse of the 0.42-power compression, since 2.38095… is 1/0.42. max with 0 keeps the
        // base non-negative, and signum restores the sign.
        final float rCScaled = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        final float rC = Math.signum(rA) * (100.0f / vc.fl) * (float) Math.pow(rCScaled, 2.380952380952381);
        final float gCScaled = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / vc.fl) * (float) Math.pow(gCScaled, 2.380952380952381);
        final float bCScaled = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / vc.fl) * (float) Math.pow(bCScaled, 2.380952380952381);
        // Dividing by rgbD undoes the per-channel discount applied in fromInt, before mapping back
        // to XYZ and then to ARGB.
        final float rF = rC / vc.rgbD[0];
        final float gF = gC / vc.rgbD[1];
        final float bF = bC / vc.rgbD[2];
        final float x = ItemVisitor.CAM16RGB_TO_XYZ[0][0] * rF + ItemVisitor.CAM16RGB_TO_XYZ[0][1] * gF + ItemVisitor.CAM16RGB_TO_XYZ[0][2] * bF;
        final float y = ItemVisitor.CAM16RGB_TO_XYZ[1][0] * rF + ItemVisitor.CAM16RGB_TO_XYZ[1][1] * gF + ItemVisitor.CAM16RGB_TO_XYZ[1][2] * bF;
        final float z = ItemVisitor.CAM16RGB_TO_XYZ[2][0] * rF + ItemVisitor.CAM16RGB_TO_XYZ[2][1] * gF + ItemVisitor.CAM16RGB_TO_XYZ[2][2] * bF;
        return ColorConversions.argbFromXyz(x, y, z);
    }
}
