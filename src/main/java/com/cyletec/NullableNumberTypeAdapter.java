/*
 * Reads and writes nullable numbers: on read, the kp4.NULL case is passed to j0() and returns
 * null, otherwise T() supplies the value; on write, null goes to x() and any other number goes to
 * i0() as its toString() text.
 */
package com.cyletec;

import java.io.IOException;

public class NullableNumberTypeAdapter extends g7a {


    @Override
    public final Object read(gp4 reader) {
        if (reader.n0() == kp4.NULL) {
            reader.j0();
            return null;
        }
        return reader.T();

    }

    @Override
    public final void write(xp4 writer, Object obj) throws IOException {
        Number number = (Number) obj;

        if (number == null) {
            writer.x();
            return;
        }
        String stringVal = number.toString();
        writer.i0(stringVal);
    }
}
