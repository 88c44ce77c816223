/*
 * Builds lookup tables for finite fields whose size is a power of two, and multiplies field
 * elements through those tables. The constructor fills expTable by repeated doubling, reducing by
 * the primitive polynomial, then inverts that table into logTable. multiply adds the two logs
 * modulo size - 1 and looks the sum up in expTable. Six shared fields are built once in the static
 * block, and each instance also gets a zero polynomial.
 */
package com.cyletec;

public final class GaloisField {
    public static final GaloisField GF16;
    public static final GaloisField GF64;
    public static final GaloisField GF256;
    public static final GaloisField GF256Alt;
    public static final GaloisField GF1024;
    public static final GaloisField GF4096;

    static {
        GF4096 = new GaloisField(4201, 4096, 1);
        GF1024 = new GaloisField(1033, 1024, 1);
        GF64 = new GaloisField(67, 64, 1);
        GF16 = new GaloisField(19, 16, 1);
        GF256 = new GaloisField(285, 256, 0);
        GF256Alt = new GaloisField(301, 256, 1);
    }

    public final int primitivePoly;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final FieldPolynomial zeroPoly;

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];

        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // Once doubling reaches size, the value has an extra top bit. The XOR with the
            // polynomial clears it and the mask keeps the value below size. For GF16 with 19: 8
            // doubles to 16, and 16 ^ 19 = 3.
            if (x >= size) {
                x = (x ^ primitivePoly) & (size - 1);
            }
        }

        // Stops at size - 1 because the nonzero elements repeat with period size - 1. logTable[0]
        // is never set by this loop, and multiply never reads it because it returns 0 for a zero
        // operand first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zeroPoly = new FieldPolynomial(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example in GF16: a = 8 has log 3 and b = 9 has log 14. The logs sum to 17, and 17 % 15 =
        // 2, so the product is expTable[2] = 4.
        int logSum = (logTable[a] + logTable[b]) % (size - 1);
        return expTable[logSum];
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder()
                .append("GF(0x")
                .append(Integer.toHexString(primitivePoly))
                .append(',');

        return PrimitiveHelpers.appendIntChar(sb, size, ')');
    }
}
