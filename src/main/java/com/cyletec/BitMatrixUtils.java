/*
 * Bit helpers for an Aztec-style symbol: a ring-and-mark pattern drawn into a matrix, Reed-Solomon
 * check words over a field picked by word size, and stuff bits that keep any output word from
 * being all zeros or all ones. Other static helpers pack two floats, resolve a label signature and
 * bind a subscription holder.
 */
package com.cyletec;

import android.content.res.Resources;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;

public abstract class BitMatrixUtils implements TrackProvider {
    public static final int NONE = 0;
    public static final int[] EMPTY_INTS = {};

    /**
     * f's raw bits fill the high half and f2's the low half. The mask stops sign extension: f2 =
     * -0.0f (bits 0x80000000) would otherwise widen to 0xFFFFFFFF80000000 and overwrite f's half.
     */
    public static final long packFloats(float f, float f2) {
        return (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    /**
     * Returns null when no field options exist. With z set, only the registry path runs, a null
     * from it gives null, and z2 is unused. Otherwise z2 together with bit value 2 of flags joins
     * the two strings looked up for labelOptions.first and .second.
     */
    public static final MemberSignature resolveLabel(MessageSource messageSource, StringResolver descriptorFormat, ExtensionLookup resolverRegistry, boolean z, boolean z2, boolean z3) {
        ExtensionDescriptor extOption = ExtensionDescriptors.descriptor;
        FieldOptions fieldOptions = (FieldOptions) ExtensionUtils.getExtension(messageSource, extOption);
        if (fieldOptions != null) {
            if (z) {
                ExtensionRegistry extensionRegistry = ExtensionRegistries.INSTANCE;
                SignatureInfo signatureInfo = ExtensionRegistries.resolveSignature(messageSource, descriptorFormat, resolverRegistry, z3);
                if (signatureInfo != null) {
                    return LabelFactory.create(signatureInfo);
                }
            } else if (z2 && (fieldOptions.flags & 2) == 2) {
                Resolver resolver = fieldOptions.labelOptions;
                String string = descriptorFormat.getString(resolver.first);
                String string2 = descriptorFormat.getString(resolver.second);
                return new MemberSignature(string.concat(string2));
            }
        }
        return null;
    }

    /**
     * Draws square rings of half-size 0, 2, 4, ... below i2 around (i, i), then six marks just
     * outside them. Example i = 5, i2 = 3: cell (5,5), the ring from 3 to 7, and marks at (2,2),
     * (3,2), (2,3), (8,2), (8,3), (8,7).
     */
    public static void access$fillFinderPattern(ScaledMatrix scaledMatrix, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3 += 2) {
            int i4 = i - i3;
            int i5 = i + i3;
            for (int i6 = i4; i6 <= i5; i6++) {
                scaledMatrix.set(i6, i4);
                scaledMatrix.set(i6, i5);
                scaledMatrix.set(i4, i6);
                scaledMatrix.set(i5, i6);
            }
        }
        int i7 = i - i2;
        scaledMatrix.set(i7, i7);
        int i8 = i7 + 1;
        scaledMatrix.set(i8, i7);
        scaledMatrix.set(i7, i8);
        int i9 = i + i2;
        scaledMatrix.set(i9, i7);
        scaledMatrix.set(i9, i8);
        scaledMatrix.set(i9, i9 - 1);
    }

    /**
     * i is the total bit length and i2 the word size; only 4, 6, 8, 10 and 12 have a field, and
     * any other size logs and returns null. Check words overwrite the last i4 - i3 slots and i %
     * i2 zeros lead, giving exactly i bits. Example: i = 100, i2 = 6 and 60 input bits give 16
     * words, 6 of them check words, plus 4 zeros.
     */
    public static BitArray access$encodeWithReedSolomon(BitArray bitArray, int i, int i2) {
        GenericGF galoisField;
        int i3 = bitArray.getSize() / i2;
        if (i2 != 4) {
            if (i2 != 6) {
                if (i2 != 8) {
                    if (i2 != 10) {
                        if (i2 != 12) {
                            Logger2.warn(Utils.concatWithInt(i2, "Unsupported word size "));
                            return null;
                        }
                        galoisField = GenericGF.AZTEC_DATA_12;
                    } else {
                        galoisField = GenericGF.AZTEC_DATA_10;
                    }
                } else {
                    galoisField = GenericGF.AZTEC_DATA_8;
                }
            } else {
                galoisField = GenericGF.AZTEC_DATA_6;
            }
        } else {
            galoisField = GenericGF.AZTEC_PARAM;
        }
        ReedSolomonEncoder reedSolomonEncoder = new ReedSolomonEncoder(galoisField);
        int i4 = i / i2;
        int[] iArr = new int[i4];
        int i5 = bitArray.getSize() / i2;
        for (int i6 = 0; i6 < i5; i6++) {
            int i7 = 0;
            for (int i8 = 0; i8 < i2; i8++) {
                i7 |= bitArray.get((i6 * i2) + i8) ? (1 << ((i2 - i8) - 1)) | 0 : 0;
            }
            iArr[i6] = i7;
        }
        reedSolomonEncoder.encode(iArr, i4 - i3);
        int i9 = i % i2;
        BitArray bitArray2 = new BitArray();
        bitArray2.appendBits(0, i9);
        for (int i10 = 0; i10 < i4; i10++) {
            bitArray2.appendBits(iArr[i10], i2);
        }
        return bitArray2;
    }

    public static String getFormattedString(Resources resources, int i) {
        return String.format("", Arrays.copyOf(new Object[]{"", resources.getString(i)}, 2));
    }

    public static MemberSignature resolveLabelWithFlags(MessageSource messageSource, StringResolver descriptorFormat, ExtensionLookup resolverRegistry, int i) {
        // Bit value 8 in i turns off the registry path and 16 turns off the options path. For
        // example, i = 8 leaves only the options lookup.
        return resolveLabel(messageSource, descriptorFormat, resolverRegistry, (i & 8) == 0, (i & 16) == 0, true);
    }

    /**
     * The holder is passed as both bound arguments and stores the result, so holder and subscriber
     * refer to each other.
     */
    public static SubscriptionHolder subscribeWithErrorHandling(Function2 binaryFunction) {
        SubscriptionHolder subscriptionHolder = new SubscriptionHolder();
        subscriptionHolder.subscriber = ComparableUtils.bindTo(binaryFunction, subscriptionHolder, subscriptionHolder);
        return subscriptionHolder;
    }

    /**
     * Reads i-bit windows, treating bits past the end as 1. If the upper i - 1 bits are all ones
     * the low bit is written as 0, if all zeros it is written as 1, and either way the window
     * advances only i - 1 bits. Example i = 6, window 111111: mask 62 matches and 111110 is
     * written.
     */
    public static BitArray insertStuffBits(BitArray bitArray, int i) {
        BitArray bitArray2 = new BitArray();
        int i2 = bitArray.getSize();
        int i3 = (1 << i) - 2;
        int i4 = 0;
        while (i4 < i2) {
            int i5 = 0;
            for (int i6 = 0; i6 < i; i6++) {
                int i7 = i4 + i6;
                if (i7 >= i2 || bitArray.get(i7)) {
                    i5 |= 1 << ((i - 1) - i6);
                }
            }
            int i8 = i5 & i3;
            if (i8 == i3) {
                bitArray2.appendBits(i8, i);
                i4--;
            } else if (i8 == 0) {
                bitArray2.appendBits(i5 | 1, i);
                i4--;
            } else {
                bitArray2.appendBits(i5, i);
            }
            i4 += i;
        }
        return bitArray2;
    }
}
