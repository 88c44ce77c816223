/*
 * A base decoder that builds a value element by element. read creates an accumulator and asks the
 * structure for element indices until it gets -1. It hands each index, shifted by a base offset,
 * to accumulate. It then closes the structure and returns the result of finish.
 */
package com.cyletec;

import java.util.Iterator;

public abstract class ReducingAggregator implements ValueReader {
    public abstract void accumulate(CompositeReader reader, int index, Object accumulator);

    public abstract Object createAccumulator();

    public abstract Object finish(Object accumulator);

    public abstract int getBaseOffset(Object accumulator);

    @Override
    public Object read(CompositeReader decoder) {
        Object accumulator = createAccumulator();
        // Each decoded index is shifted by this offset. For example, offset 3 and index 0 pass
        // slot 3 to accumulate.
        int baseOffset = getBaseOffset(accumulator);
        CompositeReader structure = decoder.beginStructure(getDescriptor());
        while (true) {
            int nextIndex = structure.decodeElementIndex(getDescriptor());
            // -1 signals that no elements are left. endStructure runs before finish builds the
            // result.
            if (nextIndex != -1) {
                accumulate(structure, baseOffset + nextIndex, accumulator);
            } else {
                structure.endStructure(getDescriptor());
                return finish(accumulator);
            }
        }
    }

    public abstract Iterator elementIterator(Object obj);

    public abstract int size(Object obj);
}
