/*
 * Serves several roles over two shared fields, and each method casts them to its own type. source
 * is an ImageView for dispose, a Context for e, an n38 for getDiskCache, or an Object array from
 * the two-int constructor, while cachedValue holds the role's result. e sends a request's headers
 * through a y6d client, waits with a time limit for a ParcelFileDescriptor and rebuilds a kxc from
 * the parcel it reads. getDiskCache creates one aa2 per instance under double-checked locking.
 */
package com.cyletec;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzcbb;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class CachingImageLoader implements wa2, exc {
    /**
     * volatile so the unlocked null check in getDiskCache sees a value fully written under the
     * lock.
     */
    public volatile Object cachedValue;
    public Object source;

    @Override
    public dy1 k() {
        return (ey1) this.cachedValue;
    }

    @Override
    public void dispose() {
        // Acts only when this instance is still the b of the koa that iwf.f gives for the source
        // view; b is read under that koa's monitor.
        koa requestManager = iwf.f((ImageView) this.source);
        boolean replaced;
        synchronized (requestManager) {
            replaced = this != requestManager.b;
        }
        if (replaced) {
            return;
        }
        iwf.f((ImageView) this.source).a();
    }

    /**
     * Returns null when the wait fails, no descriptor arrives, reading fails or the header arrays
     * differ in length; a true response.a throws an oxc carrying response.b instead.
     */
    @Override
    public kxc e(mxc request) {
        try {
            Map headers = request.e();
            int size = headers.size();
            String[] keys = new String[size];
            String[] values = new String[size];
            // keys[i] and values[i] come from the same entry, keeping the arrays paired in
            // entrySet order; an empty map gives two empty arrays.
            int i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                keys[i] = (String) entry.getKey();
                values[i] = (String) entry.getValue();
                i++;
            }
            zzbrc assetRequest = new zzbrc(request.c, keys, values);
            pzf services = pzf.C;
            services.k.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ParcelFileDescriptor parcelFileDescriptor;
            try {
                smd connectionFuture = new smd();
                iu6 connectionCallbacks = new iu6(26, this, connectionFuture, false);
                w9d connectionFailedListener = new w9d(this, connectionFuture);
                Context context = (Context) this.source;
                Looper looper = services.t.m();
                int clientVersion = iw9.b;
                Context applicationContext = context.getApplicationContext();
                Context clientContext = applicationContext != null ? applicationContext : context;
                this.cachedValue = new y6d(clientContext, looper, 166, connectionCallbacks, connectionFailedListener);
                ((y6d) this.cachedValue).m();
                qmd callbackExecutor = rmd.a;
                m3f responseFuture = nsf.m(connectionFuture, new ued(this, assetRequest), callbackExecutor);
                r9d flagKey = u9d.j5;
                // The time limit is the Integer read for u9d.j5 via u2d.e.c.a, taken as
                // milliseconds.
                nb5 timedFuture = nsf.l(responseFuture, ((Integer) u2d.e.c.a(flagKey)).intValue(), TimeUnit.MILLISECONDS, rmd.d);
                timedFuture.a(new o49(this, 28), callbackExecutor);
                // Blocks until timedFuture finishes; InterruptedException and ExecutionException
                // end in null once the timing message has gone to fi.p.
                parcelFileDescriptor = (ParcelFileDescriptor) timedFuture.get();
            } catch (InterruptedException | ExecutionException e2) {
                pzf.C.k.getClass();
                long elapsedRealtime3 = SystemClock.elapsedRealtime() - elapsedRealtime;
                // Capacity is the digit count plus 32, the length of the fixed text: 7 ms gives 33
                // characters, "Http assets remote cache took 7ms".
                fi.p(new StringBuilder(String.valueOf(elapsedRealtime3).length() + 32).append("Http assets remote cache took ").append(elapsedRealtime3).append("ms").toString());
                return null;
            } catch (Throwable th2) {
                pzf.C.k.getClass();
                long elapsedRealtime4 = SystemClock.elapsedRealtime() - elapsedRealtime;
                fi.p(new StringBuilder(String.valueOf(elapsedRealtime4).length() + 32).append("Http assets remote cache took ").append(elapsedRealtime4).append("ms").toString());
                throw th2;
            }
            services.k.getClass();
            long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
            fi.p(new StringBuilder(String.valueOf(elapsedRealtime2).length() + 32).append("Http assets remote cache took ").append(elapsedRealtime2).append("ms").toString());
            zzcbb parcelHolder = new zzcbb(parcelFileDescriptor);
            Parcelable.Creator<zzbre> creator = zzbre.CREATOR;
            zzbre response = null;
            if (parcelFileDescriptor == null) {
                fi.s("File descriptor is empty, returning null.");
            } else {
                // The content is read as a big-endian int length followed by that many bytes of
                // marshalled Parcel data.
                DataInputStream dataInputStream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(parcelHolder.a));
                int readInt = 0;
                byte[] bytes = null;
                boolean readComplete;
                try {
                    // A length of 120 allocates 120 bytes that readFully must fill; a shorter
                    // stream throws EOFException and response stays null.
                    readInt = dataInputStream.readInt();
                    bytes = new byte[readInt];
                    dataInputStream.readFully(bytes, 0, readInt);
                    readComplete = true;
                } catch (IOException ioException) {
                    readComplete = false;
                } finally {
                    ftf.a(dataInputStream);
                }
                if (readComplete) {
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(bytes, 0, readInt);
                        // unmarshall leaves the position after the data, so it is reset to 0 for
                        // createFromParcel to read from the start.
                        parcel.setDataPosition(0);
                        parcelHolder.b = creator.createFromParcel(parcel);
                    } finally {
                        parcel.recycle();
                    }
                    response = (zzbre) parcelHolder.b;
                }
            }
            if (response == null) {
                return null;
            }
            if (!response.a) {
                String[] headerNames = response.e;
                String[] headerValues = response.f;
                // Names and values pair by index; arrays of different lengths make the whole
                // result null.
                if (headerNames.length == headerValues.length) {
                    HashMap hashMap = new HashMap();
                    for (int i3 = 0; i3 < headerNames.length; i3++) {
                        // A repeated name keeps its last value: names [X, X] with values [1, 2]
                        // give {X=2}.
                        hashMap.put(headerNames[i3], headerValues[i3]);
                    }
                    int statusCode = response.c;
                    byte[] data = response.d;
                    boolean notModified = response.g;
                    List allHeaders = kxc.a(hashMap);
                    return new kxc(statusCode, data, hashMap, allHeaders, notModified);
                }
                return null;
            }
            String errorMessage = response.b;
            throw new oxc(errorMessage);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable without wrapping it, including the oxc
            // thrown above.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never returns null: it returns a tc over image_manager_disk_cache in the cache directory of
     * ((woe) ((n38) source).b).a, or else an eyf(20).
     */
    public aa2 getDiskCache() {
        if (((aa2) this.cachedValue) == null) {
            synchronized (this) {
                if (((aa2) this.cachedValue) == null) {
                    File cacheDir = ((woe) ((n38) this.source).b).a.getCacheDir();
                    tc diskCache = null;
                    if (cacheDir != null) {
                        File file = new File(cacheDir, "image_manager_disk_cache");
                        // mkdirs() returns false for a folder that already exists, so the second
                        // test accepts an existing directory.
                        if (file != null && (file.mkdirs() || (file.exists() && file.isDirectory()))) {
                            diskCache = new tc(file);
                        }
                    }
                    this.cachedValue = diskCache;
                }
                if (((aa2) this.cachedValue) == null) {
                    this.cachedValue = new eyf(20);
                }
            }
        }
        return (aa2) this.cachedValue;
    }

    public CachingImageLoader(Object source) {
        this.source = source;
    }

    /**
     * source becomes a new Object array of length i whatever i2 is, and cachedValue stays null.
     */
    public CachingImageLoader(int i, int i2) {
        switch (i2) {
            case 4:
                this.source = new Object[i];
                return;
            default:
                this.source = new Object[i];
                return;
        }
    }

    public CachingImageLoader() {
    }

    /**
     * The unchecked cast to T lets any Throwable escape unwrapped; the return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
