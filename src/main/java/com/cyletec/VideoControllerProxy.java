/*
 * Client-side Binder proxy for a remote video-controller interface. Each call takes a request
 * parcel from the base class and sends it with a fixed transaction code. Code 11 reads back a
 * lifecycle-callbacks binder and code 8 sends one. A binder read back from the reply is used as a
 * local object when it lives in this process; otherwise it is wrapped in a new
 * VideoLifecycleCallbacksProxy.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class VideoControllerProxy extends AidlProxyBase implements QualificationMapper {
    @Override
    public final float getRatio() {
        throw null;
    }

    @Override
    public final float getPosition() {
        throw null;
    }

    @Override
    public final float getLength() {
        throw null;
    }

    public VideoControllerProxy(IBinder iBinder) {
        // The descriptor must match the one the remote side checks. The 3 is passed to the base
        // class unchanged.
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", 3);
    }

    @Override
    public final VideoLifecycleCallbacksProxy getLifecycleCallbacks() {
        VideoLifecycleCallbacksProxy callbacks;
        Parcel reply = transactWithReply(obtainRequest(), 11);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply gives a null result instead of a proxy.
        if (readStrongBinder == null) {
            callbacks = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
            // queryLocalInterface returns the in-process object when the binder is local, so no
            // proxy is built around it.
            if (queryLocalInterface instanceof VideoLifecycleCallbacksProxy) {
                callbacks = (VideoLifecycleCallbacksProxy) queryLocalInterface;
            } else {
                callbacks = new VideoLifecycleCallbacksProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return callbacks;
    }

    @Override
    public final void setLifecycleCallbacks(VideoLifecycleCallbacksProxy callbacks) {
        Parcel request = obtainRequest();
        // The callbacks object is written into the request as a Binder interface before the call
        // is sent with code 8.
        ParcelHelper.writeInterface(request, callbacks);
        transactVoid(request, 8);
    }
}
