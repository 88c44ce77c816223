/*
 * Holds one key's state inside a DiskLruCache2: a clean file and a temporary dirty file for each
 * of the cache's value slots, the recorded length of each slot, whether the entry can be read, and
 * the editor currently writing it. The array sizes and file locations come from the cache's
 * valueCount and directory at construction.
 */
package com.cyletec;

import java.io.File;

public final class CacheEntry {
    public final DiskLruCache2 cache;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public boolean readable;
    public CacheEditor currentEditor;

    public CacheEntry(DiskLruCache2 cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        File directory = cache.directory;
        lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // Names are key.index for clean files and key.index.tmp for dirty ones; cutting the
        // builder back to key plus dot each round keeps indices from piling up, e.g. key "a" with
        // two values gives a.0, a.0.tmp, a.1 and a.1.tmp.
        StringBuilder fileNameBuilder = (new StringBuilder(key)).append('.');
        int truncatedLength = fileNameBuilder.length();

        for (int i = 0; i < valueCount; ++i) {
            fileNameBuilder.append(i);
            this.cleanFiles[i] = new File(directory, fileNameBuilder.toString());
            fileNameBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(directory, fileNameBuilder.toString());
            fileNameBuilder.setLength(truncatedLength);
        }
    }

    /**
     * Each length is preceded by a space, so lengths {3, 10} give " 3 10", and zero values give an
     * empty string.
     */
    public final String joinLengths() {
        StringBuilder result = new StringBuilder();
        for (long length : lengths) {
            result.append(' ').append(length);
        }
        return result.toString();
    }

}
