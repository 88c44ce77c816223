/*
 * Base-2 helpers for doubles: a power-of-two test, a logarithm rounded by a RoundingMode, and a
 * test comparing the exponent with trailing zero bits. All of them rely on Math.getExponent and
 * the asf helpers j and i. log2WithRounding calls isPowerOfTwo to decide rounding and recurses
 * once for subnormal input.
 */
package com.cyletec;

import java.math.RoundingMode;

public abstract class DoubleRounding {
    /**
     * Equals 2^52, so multiplying a subnormal by it gives a normal double whose log2 is exactly
     * SIGNIFICAND_BITS larger.
     */
    private static final double MAX_SIGNIFICAND = 4.503599627370496E15;
    private static final int SIGNIFICAND_BITS = 52;
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    /**
     * Accepts only positive x for which asf.j holds, then requires the asf.i value s to satisfy s
     * & (s - 1) == 0, that is, to have at most one set bit.
     */
    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && asf.j(x)) {
            long significand = asf.i(x);
            return (significand & significand - 1L) == 0L;
        }
        return false;
    }

    public static int log2WithRounding(double x) {
        // The mode is fixed to CEILING, so only that switch case runs and the result is the base-2
        // logarithm rounded up.
        RoundingMode mode = RoundingMode.CEILING;
        boolean roundUp = false;
        // Precondition: zero, negative values and any x failing asf.j are rejected before the
        // exponent is read.
        CoroutineHelpers.checkStateMessage("x must be positive and finite", x > 0.0 && asf.j(x));
        int exponent = Math.getExponent(x);

        // subnormal values are scaled up first
        if (Math.getExponent(x) >= -1022) {
            // Example for CEILING: 5.0 has exponent 2 and is not a power of two, so roundUp lifts
            // the result to 3. 8.0 has exponent 3, is a power of two, and returns 3.
            switch(mode) {
                case UNNECESSARY:
                    ViewCompatUtils.checkRoundingNecessary(DoubleRounding.isPowerOfTwo(x));
                    return exponent;
                case FLOOR:
                    return exponent;
                case CEILING:
                    roundUp = !DoubleRounding.isPowerOfTwo(x);
                    break;
                case DOWN:
                    if (exponent < 0) {
                        roundUp = true;
                    }
                    roundUp &= !DoubleRounding.isPowerOfTwo(x);
                    break;
                case UP:
                    if (exponent >= 0) {
                        roundUp = true;
                    }
                    roundUp &= !DoubleRounding.isPowerOfTwo(x);
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN: {
                    // Masks to the 52 significand bits and ORs in the bits of 1.0, so scaled lies
                    // in [1, 2). A square above 2 means the significand exceeds the square root of
                    // 2, which is the halfway point on a log scale.
                    double scaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x)
                            & 0xfffffffffffffL | 0x3ff0000000000000L);
                    if (scaled * scaled > 2.0) {
                        roundUp = true;
                    }
                    break;
                }
                default:
                    Logger2.unexpectedCase();
                    return 0;
            }
            if (roundUp) {
                exponent++;
            }
            return exponent;
        }
        // Reached for subnormal x, where Math.getExponent is below -1022. Scaling by 2^52 makes x
        // normal, and subtracting 52 restores the logarithm; for example, 2^-1074 becomes 2^-1022,
        // giving -1022 - 52 = -1074.
        return DoubleRounding.log2WithRounding(x * MAX_SIGNIFICAND)
                - DoubleRounding.SIGNIFICAND_BITS;
    }

    /**
     * Zero passes at once. Any other x must pass asf.j and have an exponent at least 52 minus the
     * number of trailing zero bits of asf.i(x).
     */
    public static boolean isExactDouble(double x) {
        if (asf.j(x)) {
            if (x == 0.0) {
                return true;
            }
            int trailingZeros = Long.numberOfTrailingZeros(asf.i(x));
            return Math.getExponent(x) >= (SIGNIFICAND_BITS - trailingZeros);
        }
        return false;
    }

}
