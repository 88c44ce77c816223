package com.cyletec;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in written from its caller (internal/FileBackedCache.moveTempFile): fails for a file that
 * is not there, with the caller's message followed by the file's path.
 */
public final class FileChecks {
    private FileChecks() {
    }

    public static void failMissing(File file, String message) throws FileNotFoundException {
        throw new FileNotFoundException(message + file.getPath());
    }
}
