/*
 * Orders two SortableValue objects that share a type tag by their contents: tag 2 as longs, 3 as
 * bytes, 4 as lists compared element by element through this same comparator, and 6 as doubles.
 * Tags 1 and 5 only support an equality check, and only when strict is set. A ValueAccessException
 * from an accessor surfaces as an AssertionError.
 */
package com.cyletec;

import java.util.Comparator;
import java.util.Iterator;

public final class SortableValueComparator implements Comparator {
    /**
     * Read only by tags 1 and 5; when false those tags throw IllegalArgumentException.
     */
    public final boolean strict;

    public SortableValueComparator(boolean strict) {
        this.strict = strict;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The switch key is the type tag itself; the value mixed from these keys does not offset it.
        int[] keys = new int[8];
        int key0 = keys[0];
        int key1 = keys[1];
        int key2 = keys[2];
        int key3 = keys[3];
        int key4 = keys[4];
        int key5 = keys[5];
        int key6 = keys[6];
        int key7 = keys[7];
        int mixed = Utils.mix(key1 & ~key0 | key2, key0 & key3 | key4, key5, key6);
        int remainder = key7 % 496612959;
        SortableValue sortableValue = (SortableValue) o1;
        SortableValue sortableValue2 = (SortableValue) o2;
        int a2 = sortableValue.typeTag;
        // Both values must carry the same tag; values whose tags differ skip every branch and go
        // to Log2.onTypeMismatch.
        if (a2 == sortableValue2.typeTag) {
            int offset = remainder ^ mixed;
            ValueAccessException failure;
            if (a2 != 0) {
                int selector = a2;
                boolean strict = this.strict;
                try {
                    if (false) {
                        throw (ValueAccessException) null;
                    }
                    switch (selector) {
                        case 1:
                            if (strict) {
                                // Equal values give 0 and unequal ones give 1 in either argument
                                // order, so this tag only tells whether the two match.
                                return sortableValue.booleanValue() == sortableValue2.booleanValue() ? 0 : 1;
                            }
                            throw new IllegalArgumentException();
                        case 2:
                            return Long.compare(sortableValue.longValue(), sortableValue2.longValue());
                        case 3:
                            ByteString2 bytes = sortableValue.bytesValue();
                            ByteString2 b3 = sortableValue2.bytesValue();
                            // Bytes are compared pairwise, as masked by ByteString2.maskByte, up
                            // to the shorter length; if all match the shorter one sorts first,
                            // e.g. {1, 2} before {1, 2, 3}.
                            for (int i2 = 0; i2 < bytes.data.length && i2 < b3.data.length; i2++) {
                                int a3 = Integer.compare(ByteString2.maskByte(bytes.byteAt(i2)), ByteString2.maskByte(b3.byteAt(i2)));
                                if (a3 != 0) {
                                    return a3;
                                }
                            }
                            return Integer.compare(bytes.data.length, b3.data.length);
                        case 4:
                            Iterator iter1 = sortableValue.listValue().iterator();
                            Iterator iter2 = sortableValue2.listValue().iterator();
                            // The first nonzero element result wins, and a list that runs out
                            // first sorts before the other, e.g. [1] against [1, 2] gives -1.
                            while (true) {
                                if (!iter1.hasNext()) {
                                    return iter2.hasNext() ? -1 : 0;
                                }
                                if (!iter2.hasNext()) {
                                    return 1;
                                }
                                int result = compare(iter1.next(), iter2.next());
                                if (result != 0) {
                                    return result;
                                }
                            }
                        case 5:
                            if (strict) {
                                return sortableValue.simpleValue() == sortableValue2.simpleValue() ? 0 : 1;
                            }
                            throw new IllegalArgumentException();
                        case 6:
                            // Double.compare puts -0.0 before 0.0 and treats NaN as equal to
                            // itself and above every other value.
                            return Double.compare(sortableValue.doubleValue(), sortableValue2.doubleValue());
                        default:
                            // Tags above 6 compare as equal.
                            return 0;
                    }
                } catch (ValueAccessException e) {
                    // The exception is kept and rethrown as the cause of the AssertionError below.
                    failure = e;
                }
            } else {
                try {
                    if (false) {
                        throw (ValueAccessException) null;
                    }
                    throw null;
                } catch (ValueAccessException e) {
                    failure = e;
                }
            }
            throw new AssertionError(ErrorMessages.format(""), failure);
        }
        Log2.onTypeMismatch();
        return 0;
    }
}
