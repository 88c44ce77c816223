/*
 * Runnable that reports precache progress to a ProgressListener. When run, it builds a fresh map
 * of string values from fields fixed at construction, so every run sends the same contents.
 */
package com.cyletec;

import java.util.HashMap;

public final class ProgressNotifier implements Runnable {
    public final String src;
    public final String cachedSrc;
    public final int bytesLoaded;
    public final int totalBytes;
    public final ProgressListener listener;

    public ProgressNotifier(ProgressListener progressListener, String src, String cachedSrc, int bytesLoaded, int totalBytes) {
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.listener = progressListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap map = new HashMap();
        map.put("event", "precacheProgress");
        map.put("src", this.src);
        map.put("cachedSrc", this.cachedSrc);
        // Byte counts go into the map as decimal strings, and cacheReady is always the string "0".
        map.put("bytesLoaded", Integer.toString(this.bytesLoaded));
        map.put("totalBytes", Integer.toString(this.totalBytes));
        map.put("cacheReady", "0");
        this.listener.onProgress(map);
    }
}
