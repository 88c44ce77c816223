/*
 * Holds three parallel long arrays. The no-argument constructor fills them with ten-element copies
 * of the values in CoefficientDefaults.DEFAULT. copyValues copies ten elements between any two
 * arrays without touching this object. copyFrom passes each pair of arrays, this object's array
 * first, to FieldArithmetic.conditionalCopy along with endIndex.
 */
package com.cyletec;

import java.util.Arrays;

public class Coefficients {
    public final long[] coefficientsA;
    public final long[] coefficientsB;
    public final long[] coefficientsC;

    /**
     * Stores the given arrays themselves, so later changes made by the caller show through here.
     */
    public Coefficients(long[] a, long[] b, long[] c) {
        this.coefficientsA = a;
        this.coefficientsB = b;
        this.coefficientsC = c;
    }

    public Coefficients() {
        final Coefficients depthCoefficients = CoefficientDefaults.DEFAULT;
        // Each copy gives this object its own array of exactly 10 elements. A shorter default
        // array would be padded with zeros, and a longer one cut off.
        this.coefficientsA = Arrays.copyOf(depthCoefficients.coefficientsA, 10);
        this.coefficientsB = Arrays.copyOf(depthCoefficients.coefficientsB, 10);
        this.coefficientsC = Arrays.copyOf(depthCoefficients.coefficientsC, 10);
    }

    public void copyValues(long[] dest, long[] source) {
        final long[] e = source;
        // Copies exactly the first 10 elements. If either array is shorter than 10, arraycopy
        // throws an IndexOutOfBoundsException.
        System.arraycopy(e, 0, dest, 0, 10);
    }

    public final void copyFrom(Coefficients coeff, int endIndex) {
        FieldArithmetic.conditionalCopy(this.coefficientsA, coeff.coefficientsA, endIndex);
        FieldArithmetic.conditionalCopy(this.coefficientsB, coeff.coefficientsB, endIndex);
        FieldArithmetic.conditionalCopy(this.coefficientsC, coeff.coefficientsC, endIndex);
    }
}
