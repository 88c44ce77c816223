/*
 * Deletes a path with Files.deleteIfExists, returning true if something was deleted and false if
 * nothing was there. On an IOException, a regular file is scheduled for deletion at JVM exit, and
 * the exception is rethrown in every case.
 */
package com.cyletec;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileDeleter {

    public static boolean deleteFile(Path file) throws IOException {
        try {
            return Files.deleteIfExists(file);
        } catch (IOException e) {
            // Directories and other non-regular paths are not scheduled; only the exception
            // propagates.
            File f = file.toFile();
            if (!f.isDirectory()) {
                if (f.isFile()) {
                    file.toString();
                    // Regular files are deleted again when the JVM exits.
                    f.deleteOnExit();
                } else {
                    file.toString();
                }
            } else {
                file.toString();
            }
            throw e;
        }
    }

    /**
     * Converts to a Path and shares the same behaviour.
     */
    public static boolean deleteFile(File file) throws IOException {
        Path path = file.toPath();
        return deleteFile(path);
    }

    private FileDeleter() {
    }
}
