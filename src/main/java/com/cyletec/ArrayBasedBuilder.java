package com.cyletec;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * Base for builders that collect elements in an {@code Object[]} that grows as needed.
 */
public abstract class ArrayBasedBuilder {
    /**
     * Elements occupy indices 0 to size - 1; slots past size are spare capacity.
     */
    public Object[] contents;
    public int size;

    /**
     * Whether {@code contents} has to be copied on the next {@link #ensureCapacity} call,
     * even if it is already large enough.
     */
    public boolean arrayShared;

    public ArrayBasedBuilder(int initialCapacity) {
        BundleReader.checkNonnegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public abstract ArrayBasedBuilder addElement(Object obj);

    public final void ensureCapacity(int additionalCapacity) {
        // If size + additionalCapacity overflows, the sum is negative and expandedCapacity logs an
        // error and throws.
        int newCapacity = expandedCapacity(contents.length, size + additionalCapacity);
        // A shared array is copied even when large enough, so later writes land in an array only
        // this builder holds.
        if (newCapacity > contents.length || arrayShared) {
            this.contents = Arrays.copyOf(contents, newCapacity);
            arrayShared = false;
        }
    }

    /**
     * Calculates a new array size of at least {@code minCapacity}, growing {@code oldCapacity}
     * by about half and falling back to {@link Integer#MAX_VALUE} when the result overflows.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means the requested total overflowed int.
        if (minCapacity < 0) {
            final String logMsg = "cannot store more than Integer.MAX_VALUE elements";
            Logger2.error(logMsg);
            throw new IllegalStateException(logMsg);
        } else if (minCapacity <= oldCapacity) {
            return oldCapacity;
        } else {
            // careful of overflow!
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // Rounds up to a power of two, e.g. a minimum of 100 gives 128 and 64 gives 64.
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // Large capacities or a shift to 2^31 wrap negative.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE; // guaranteed to be >= newCapacity
            }
            return newCapacity;
        }
    }

    /** Adds {@code o} to the builder. */
    public final void add(Object o) {
        Objects.requireNonNull(o);
        ensureCapacity(1);
        contents[size++] = o;
    }

    /**
     * Adds each element of {@code elements} to the builder.
     */
    public final void addAll(Iterable elements) {
        if (elements instanceof Collection) {
            Collection<?> collection = (Collection<?>) elements;
            ensureCapacity(collection.size());
            if (collection instanceof CopyableCollection) {
                // Capacity was reserved above, and copyIntoArray returns the new size.
                size = ((CopyableCollection) collection).copyIntoArray(contents, size);
                return;
            }
        }
        // Other iterables grow one element at a time through addElement.
        for (Object element : elements) {
            addElement(element);
        }
    }
}
