/*
 * Groups a source, a sink, a file system and metadata behind one closeable handle.
 */
package com.cyletec;

public interface SourceHandle extends AutoCloseable {
    DataSink sink();

    FileSystem getFileSystem();

    SourceMetadata getMetadata();

    DataSource source();
}
