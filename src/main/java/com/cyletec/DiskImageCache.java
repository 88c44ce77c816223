/*
 * Bitmap cache kept on disk in a cache subdirectory and backed by a DiskLruCache2 that is opened
 * lazily. The public methods return RxJava Maybe or Completable values built from helper classes,
 * which call back into the private read, write, decode, delete and close methods through the
 * static access methods. Each of those methods reports its outcome to the emitter it is given. One
 * instance lock serialises opening, writing, decoding, deleting and closing, and closing sets the
 * field to null so the next use reopens the cache.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Completable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableEmitter;

public class DiskImageCache implements BitmapCache {

    private static final long CACHE_SIZE = 10L * 1024L * 1024L; //10MB
    private final File cacheDirectory;
    private final Bitmap.CompressFormat compressFormat;
    private DiskLruCache2 diskCache;

    public DiskImageCache(Context context) {
        cacheDirectory = new File(context.getCacheDir(), "cyletec_images");
        // On API 30 and above, the format returned by FunctionAdapter4.losslessWebpFormat is used;
        // older versions fall back to WEBP.
        compressFormat = Build.VERSION.SDK_INT >= 30 ? FunctionAdapter4.losslessWebpFormat() : Bitmap.CompressFormat.WEBP;
        // The directory is created when missing. Each branch only calls getAbsolutePath and
        // discards the result, so a failed mkdirs does not stop construction.
        if (cacheDirectory.exists()) {
            cacheDirectory.getAbsolutePath();
        } else if (cacheDirectory.mkdirs()) {
            cacheDirectory.getAbsolutePath();
        } else {
            cacheDirectory.getAbsolutePath();
        }
        // Groups the directory's files for the system's cache clearing; an IOException here is
        // ignored so construction still completes.
        try {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            storageManager.setCacheBehaviorGroup(cacheDirectory, true);
        } catch (IOException ignored) {

        }
    }

    /**
     * These static methods only forward to private methods, so the helper classes built below can
     * reach them.
     */
    public static void accessWriteBitmap(DiskImageCache cache, String key, Bitmap bitmap, CompletableEmitter emitter) throws IOException {
        cache.writeBitmap(key, bitmap, emitter);
    }

    public static void accessReadFile(DiskImageCache cache, String key, MultiModeDisposable emitter) throws IOException {
        cache.readFile(key, emitter);
    }

    public static void accessDeleteEntry(DiskImageCache cache, String key) {
        cache.deleteEntry(key);
    }

    public static MaybeSource accessCreateFileSource(DiskImageCache cache, File file) {
        return cache.createFileSource(file);
    }

    public static void accessDecodeFile(DiskImageCache cache, File file, MultiModeDisposable emitter) {
        cache.decodeFile(file, emitter);
    }

    public static void accessCloseCache(DiskImageCache cache) {
        cache.closeCache();
    }

    /**
     * Opens the cache on first use under the instance lock and reuses it until closeCache clears
     * the field; an open failure is rethrown as IllegalStateException.
     */
    private DiskLruCache2 openCache() {
        synchronized (this) {
            if (diskCache == null) {
                try {
                    diskCache = DiskLruCache2.open(cacheDirectory, CACHE_SIZE);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return diskCache;
        }
    }

    private MaybeSource createFileSource(File file) {
        SourceCallback sourceCallback = new SourceCallback(10, this, file);
        return new MaybeSourceAdapter(sourceCallback, 1);
    }

    /**
     * Decoding runs under the lock. A read error goes to onError, a stream BitmapFactory cannot
     * decode ends empty through onComplete, and a decoded bitmap goes to onSuccess.
     */
    private void decodeFile(File file, MultiModeDisposable emitter) {
        Bitmap bitmap;
        synchronized (this) {
            try (InputStream fis = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                ((MultiModeDisposable) emitter).onError(e);
                return;
            }
        }
        if (bitmap == null) {
            ((MultiModeDisposable) emitter).onComplete();
        } else {
            ((MultiModeDisposable) emitter).onSuccess(bitmap);
        }
    }

    @Override
    public Completable put(String key, Bitmap bitmap) {
        ActionDispatcher3 action = new ActionDispatcher3(this, key, bitmap, 24);
        return new CallableCompletableTask(action, 0);
    }

    /**
     * A null editor or null file is treated as an edit already in progress and reported as an
     * error. The bitmap is compressed at quality 100, then committed, and written is set only
     * after the commit, so an IOException from either step leaves it false. The finally block then
     * aborts the edit. The emitter is signalled after the lock is released.
     */
    private void writeBitmap(String key, Bitmap bitmap, CompletableEmitter emitter) throws IOException {
        Exception threadError = null;
        synchronized (this) {
            CacheEditor cacheEditor = openCache().edit(key);
            File cacheFile;
            if (cacheEditor != null && (cacheFile = cacheEditor.getFile()) != null) {
                try (
                    OutputStream outputStream = new FileOutputStream(cacheFile)
                ) {
                    bitmap.compress(compressFormat, 100, outputStream);
                    DiskLruCache2.commit((DiskLruCache2) cacheEditor.cache, cacheEditor, true);
                    cacheEditor.written = true;
                } catch (IOException e) {
                    threadError = e;
                } finally {
                    if (!cacheEditor.written) {
                        try {
                            cacheEditor.abort();
                        } catch (IOException ignored) {

                        }
                    }
                }
            } else {
                threadError = new IllegalStateException("Edit already in progress");
            }
        }
        if (threadError == null) {
            ((CompletableEmitter) emitter).onComplete();
        } else {
            ((CompletableEmitter) emitter).onError(threadError);
        }
    }

    /**
     * Reads without taking the instance lock. A hit emits the snapshot's first file, and a miss or
     * a null file completes empty.
     */
    private void readFile(String key, MultiModeDisposable emitter) throws IOException {
        Wrapper3 snapshot = openCache().get(key);
        if (snapshot != null) {
            File file = ((File[]) snapshot.delegate)[0];
            if (file != null) {
                ((MultiModeDisposable) emitter).onSuccess(file);
                return;
            }
        }
        ((MultiModeDisposable) emitter).onComplete();
    }

    private Maybe<File> fileSource(String key) {
        SourceCallback sourceCallback = new SourceCallback(11, this, key);
        return new MaybeSourceAdapter(sourceCallback, 1);
    }

    /**
     * Looks up the cached file, then passes it through a flat-map and a map whose functions are
     * FunctionDispatcher modes 1 and 2.
     */
    @Override
    public Maybe<String> resolveFileName(String key) {
        Maybe<File> file = fileSource(key);
        FunctionDispatcher mapperOne = new FunctionDispatcher(1);
        MaybeFlatMap flat = new MaybeFlatMap(file, mapperOne, 0);
        FunctionDispatcher mapperTwo = new FunctionDispatcher(2);
        return new DelegatingObserver(flat, mapperTwo, 1);
    }

    @Override
    public Completable clear() {
        return Completable.defer(new UriConsumer(this, 29));
    }

    /**
     * Looks up the cached file and maps it through StateMapper, whose instance points back to this
     * cache.
     */
    @Override
    public Maybe<Bitmap> get(String key) {
        Maybe<File> file = fileSource(key);
        StateMapper mapper = new StateMapper(this, 0);
        return new DelegatingObserver(file, mapper, 0);
    }

    @Override
    public Completable remove(String key) {
        return Completable.defer(new DispatchRunnable2(0, this, key));
    }

    /**
     * openCache first reopens the cache if it is already closed, so the close always has an
     * instance. The directory is then emptied, and the field is reset so the next call opens a
     * fresh cache.
     */
    private void closeCache() {
        synchronized (this) {
            DiskLruCache2 cache = openCache();
            cache.close();
            FileCleaner.clearDirectory(cache.directory);
            diskCache = null;
        }
    }

    private void deleteEntry(String digestHex) {
        synchronized (this) {
            openCache().remove(digestHex);
        }
    }

}
