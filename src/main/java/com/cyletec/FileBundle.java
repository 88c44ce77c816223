/*
 * Groups a file with its FileMetadata and a Store; the constructor sets all three once and they
 * are never reassigned.
 */
package com.cyletec;

import java.io.File;

public final class FileBundle {

    public final File file;
    public final FileMetadata metadata;
    public final Store config;

    public FileBundle(File file, FileMetadata metadata, Store config) {
        this.file = file;
        this.metadata = metadata;
        this.config = config;
    }
}
