/*
 * On an AsyncTask worker thread, passes the first Context to FileSource.c, then stores the
 * absolute cache directory path in the shared FileSource.d while holding the shared lock
 * FileSource.b.
 */
package com.cyletec;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.locks.ReentrantLock;

import org.maplibre.android.storage.FileSource;

public final class CacheDirTask extends AsyncTask<Context, Void, Void> {
    @Override // android.os.AsyncTask
    public final Void doInBackground(Context... contexts) {
        FileSource.c(contexts[0]);
        Context context = contexts[0];
        ReentrantLock lock = FileSource.b;
        lock.lock();
        try {
            // Resolve the cache directory only once
            if (FileSource.d == null) {
                FileSource.d = context.getCacheDir().getAbsolutePath();
            }
        } finally {
            lock.unlock();
        }
        return null;
    }
}
