/*
 * Handler thread that creates and releases a placeholder surface on its own looper. A message with
 * what 1 initializes the texture with arg1 and wraps it in a surface. Failures are logged and
 * stored in initError or initException rather than thrown, and the thread then notifies any thread
 * waiting on this object so it can read the surface or the failure. A message with what 2 releases
 * the texture and quits, and other codes are returned as handled without action.
 */
package com.cyletec;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.gms.internal.ads.zzadg;

import java.util.Objects;

public final class PlaceholderSurfaceThread extends HandlerThread implements Handler.Callback {
    public PlaceholderTexture placeholderSurface;
    public Handler handler;
    public Error initError;
    public RuntimeException initException;
    /**
     * The surface created on initialization.
     */
    public zzadg surface;

    public PlaceholderSurfaceThread(final String name) {
        super(name);
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        int what = msg.what;
        boolean handled = true;
        if (what != 1) {
            if (what == 2) {
                try {
                    this.placeholderSurface.release();
                } catch (Throwable e) {
                    try {
                        zq1.o("Failed to release placeholder surface", e);
                    } finally {
                        // Quit sits in finally so the thread stops even if logging the failure
                        // throws.
                        this.quit();
                    }
                    return handled;
                }

                this.quit();
                return handled;
            }
        } else {
            try {
                try {
                    int arg1 = msg.arg1;
                    // Lets the checked exception be caught below.
                    if (false) {
                        throw (SurfaceInitException) null;
                    }

                    PlaceholderTexture placeholder = this.placeholderSurface;
                    if (placeholder == null) {
                        // throw null raises NullPointerException, which the RuntimeException
                        // handler records in initException.
                        throw null;
                    }

                    placeholder.init(arg1);
                    // arg1 also sets the boolean passed to the surface: any nonzero value gives
                    // true.
                    this.surface = new zzadg(this, Objects.requireNonNull(this.placeholderSurface.texture), arg1 != 0);
                } catch (RuntimeException e) {
                    zq1.o("Failed to initialize placeholder surface", e);
                    this.initException = e;
                    return handled;
                } catch (SurfaceInitException e) {
                    zq1.o("Failed to initialize placeholder surface", e);
                    // The checked failure is wrapped so initException only ever holds unchecked
                    // exceptions.
                    this.initException = new IllegalStateException(e);
                    return handled;
                } catch (Error e) {
                    zq1.o("Failed to initialize placeholder surface", e);
                    this.initError = e;
                    return handled;
                }

                return handled;
            } finally {
                // notify needs the monitor held; being in finally, it wakes a waiter on success
                // and on every failure path.
                synchronized(this) {
                    this.notify();
                }
            }
        }

        return handled;
    }
}
