/*
 * Contract to resolve a key to a file and write content for it.
 */
package com.cyletec;

import java.io.File;

public interface FileStore {
    File resolveFile(pv4 key);

    void write(pv4 key, lke writer);
}
