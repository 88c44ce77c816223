/*
 * Fetches a resource in one of two modes chosen by kind. Kind 0 treats the key as a File and
 * delivers a memory-mapped ByteBuffer. Any other kind hands the key object back as it is. Both
 * modes report a local origin, and cleanup and cancel do nothing.
 */
package com.cyletec;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class ByteBufferFetcher implements ResourceFetcher {

    public final int kind;
    public final Object key;

    public ByteBufferFetcher(Object obj, int i) {
        this.kind = i;
        this.key = obj;
    }

    private void cleanupFileBuffer() {
    }

    private void cancelFileBuffer() {
    }

    private void cleanupValue() {
    }

    private void cancelValue() {
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                // The data class is the key's runtime class, so a null key throws
                // NullPointerException here.
                return this.key.getClass();
        }
    }

    @Override
    public final void cleanup() {
        int kind = this.kind;
    }

    @Override
    public final void cancel() {
        int kind = this.kind;
    }

    @Override
    public final void load(DataPriority priority, FetchCallback callback) {
        int kind = this.kind;
        Object key = this.key;
        switch (kind) {
            case 0:
                MappedByteBuffer buffer;
                try {
                    // The key must be a File, or the cast throws ClassCastException. An
                    // IOException from mapping goes to onFailed, and onReady is then not called.
                    buffer = FileBufferMapper.map((File) key);
                } catch (IOException e) {
                    callback.onFailed(e);
                    return;
                }
                callback.onReady(buffer);
                return;
            default:
                callback.onReady(key);
                return;
        }
    }

    @Override
    public final DataOrigin getDataOrigin() {
        switch (this.kind) {
            case 0:
                return DataOrigin.LOCAL;
            default:
                return DataOrigin.LOCAL;
        }
    }
}
