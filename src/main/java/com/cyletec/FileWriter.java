package com.cyletec;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in written from its implementer (SessionSerializer): reads and writes one stored session
 * file, with the value to use while none is stored.
 */
public interface FileWriter {
    Object createEmptySession();

    Object readSession(InputStream inputStream);

    void writeSession(Object session, OutputStream outputStream);
}
