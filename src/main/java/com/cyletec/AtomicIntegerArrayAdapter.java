/*
 * Converts between an AtomicIntegerArray and a sequence of ints handled by the reader and writer
 * types of g7a. read gathers values into a list first, since the count is not known ahead, then
 * copies them into an array of exactly that size. write emits each element in index order between
 * the writer's d() and n() calls.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends g7a {
    @Override
    public final Object read(gp4 reader) throws nj5 {
        ArrayList arrayList = new ArrayList();
        reader.c();
        while (reader.z()) {
            try {
                arrayList.add(Integer.valueOf(reader.Q()));
            } catch (NumberFormatException e) {
                throw new jp4(e);
            }
        }
        reader.n();
        // For empty input the list stays empty and a zero-length array is returned.
        int size = arrayList.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, ((Integer) arrayList.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(xp4 writer, Object obj) throws IOException {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) obj;
        writer.d();
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++) {
            writer.Q(atomicIntegerArray.get(i));
        }
        writer.n();
    }
}
