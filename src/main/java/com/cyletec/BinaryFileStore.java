/*
 * A FileBackedCache whose file is named "<filename>.bin" and whose read and write channels pass
 * through a StorageCipher. Both wraps use the alias "DEFAULT" and the file name's UTF-8 bytes, so
 * reads and writes supply the same bytes while the file keeps its name. Construction first hands
 * any leftover ".bak" file to moveTempFile.
 */
package com.cyletec;

import com.cyletec.internal.FileBackedCache;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public final class BinaryFileStore<T> extends FileBackedCache<T> {
    private final StorageCipher storage;

    public BinaryFileStore(File file, String filename, Class<T> valueClass, ObjectMapper mapper, StorageCipher storage) {
        this(new File(file, StringHelpers.concat(filename, ".bin")), valueClass, mapper, storage);
    }

    private BinaryFileStore(File file, Class<T> tClass, ObjectMapper mapper, StorageCipher storage) {
        super(file, tClass, mapper);
        this.storage = storage;
        // A ".bak" beside the file goes to moveTempFile before any read; an IOException there is
        // swallowed, so construction still completes.
        File backupFile = new File(file.getAbsolutePath() + ".bak");
        if (backupFile.exists()) {
            try {
                moveTempFile(backupFile);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public ReadableByteChannel openReadChannel(Path path) throws IOException {
        return this.storage.wrapReadChannel("DEFAULT", FileChannel.open(path, StandardOpenOption.READ), this.file.getName().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public WritableByteChannel openWriteChannel(Path path) throws IOException {
        // CREATE lets the first write make the file when it is absent.
        return this.storage.wrapWriteChannel("DEFAULT", FileChannel.open(path, StandardOpenOption.WRITE, StandardOpenOption.CREATE), this.file.getName().getBytes(StandardCharsets.UTF_8));
    }
}
