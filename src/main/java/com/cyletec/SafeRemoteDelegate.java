/*
 * i5e implementation that answers only four calls. h() and l() return values read from
 * fallbackSource, or 0 when it is null. q() and w0() forward to delegate under lock; when delegate
 * is null, q() returns null and w0() does nothing. The other nine overrides throw RemoteException
 * on every call, so callers must be ready to catch it.
 */
package com.cyletec;

import android.os.RemoteException;

public final class SafeRemoteDelegate extends i5e {
    /**
     * Guards only the two delegate calls, so q() and w0() on one instance never run on delegate at
     * the same time from different threads.
     */
    public final Object lock = new Object();
    public final e6e delegate;
    public final ugd fallbackSource;

    public SafeRemoteDelegate(e6e delegate, ugd fallbackSource) {
        this.delegate = delegate;
        this.fallbackSource = fallbackSource;
    }

    @Override
    public final float h() {
        ugd source = this.fallbackSource;
        if (source != null) {
            return source.I();
        }
        return 0.0f;
    }

    @Override
    public final float l() {
        ugd source = this.fallbackSource;
        if (source != null) {
            return source.F();
        }
        return 0.0f;
    }

    @Override
    public final boolean o() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean p() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final o6e q() {
        synchronized (this.lock) {
            e6e current = this.delegate;
            if (current == null) {
                return null;
            }
            return current.q();
        }
    }

    @Override
    public final int i() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void m0(boolean value) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float m() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean f() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void d() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void c() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void w0(o6e listener) {
        synchronized (this.lock) {
            e6e current = this.delegate;
            if (current != null) {
                current.w0(listener);
            }
        }
    }

    @Override
    public final void v() throws RemoteException {
        throw new RemoteException();
    }
}
