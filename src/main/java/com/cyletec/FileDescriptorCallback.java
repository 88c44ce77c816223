/*
 * Completes an AdServiceConnection's pending future from remote callbacks. A received or updated
 * file descriptor becomes a FileDescriptorResult wrapping an auto-closing stream, which sets the
 * future. An info callback instead fails the future with an ErrorCodeException built from the
 * error's two fields.
 */
package com.cyletec;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcbd;

public final class FileDescriptorCallback extends FileDescriptorCallbackStub {
    public final AdServiceConnection callbackHandler;

    public FileDescriptorCallback(AdServiceConnection callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final void onFileReceived(ParcelFileDescriptor fd, zzcbd fileVersion) {
        // The AutoCloseInputStream closes fd when the stream itself is closed, so responsibility
        // for fd passes to whoever reads the result.
        FileDescriptorResult fileReader = new FileDescriptorResult(new ParcelFileDescriptor.AutoCloseInputStream(fd), fileVersion);
        callbackHandler.pendingFuture.set(fileReader);
    }

    @Override
    public final void onInfoReceived(zzba error) {
        SettableResultFuture pendingFuture = callbackHandler.pendingFuture;
        // getClass throws a NullPointerException on a null error before its fields are read.
        error.getClass();
        pendingFuture.setException(new ErrorCodeException(error.a, error.b));
    }

    @Override
    public final void onFileUpdated(ParcelFileDescriptor fd) {
        AdServiceConnection callbackHandler = this.callbackHandler;
        // Unlike onFileReceived, the second argument comes from the connection's remoteAdService
        // rather than from the callback.
        FileDescriptorResult fileReader = new FileDescriptorResult(new ParcelFileDescriptor.AutoCloseInputStream(fd), callbackHandler.remoteAdService);
        callbackHandler.pendingFuture.set(fileReader);
    }
}
