/*
 * Callback object that implements three interfaces, each of which forwards to a static handler
 * with the payload and flag. Only apply consults mode; accept and dispatch always cast the payload
 * to one fixed type, so the caller must build each instance for the interface it will be used
 * through.
 */
package com.cyletec;

import android.content.Context;

import com.cyletec.internal.QrScannerLauncher;
import com.cyletec.internal.UploadManager;
import io.reactivex.rxjava3.functions.Consumer;

public final class OptionalValueFunction implements ResultCallback8, io.reactivex.rxjava3.functions.Function, Visitor {
    public final int mode;
    public final Object payload;
    public final boolean flag;

    public OptionalValueFunction(Object payload, boolean flag, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.flag = flag;
    }

    // mode selects the target that apply forwards to
    @Override
    public Object apply(Object value) {
        int mode = this.mode;
        boolean flag = this.flag;
        Object p = this.payload;
        // Mode 1 sends the value to the QR scanner; every other mode treats the payload as a
        // ContextAction.
        switch (mode) {
            case 1:
                // Casting fails with ClassCastException if the payload or value is not the
                // expected type for this mode.
                return QrScannerLauncher.chooseSource((QrScannerLauncher) p, flag, (Boolean) value);
            default: {
                ContextAction action = (ContextAction) p;
                // Here the incoming value is the Context, and the payload is the action.
                return ContextAction.perform((Context) value, action, flag);
            }
        }
    }

    @Override
    public void accept(Element3 element3) {
        // Ignores mode and always treats the payload as an UploadManager.
        UploadManager.handle((UploadManager) this.payload, this.flag, element3);
    }

    @Override
    public void dispatch(StateEmitter source) {
        // Ignores mode and always treats the payload as a NotificationChannelManager.
        NotificationChannelManager.emitPermissionStateTo((NotificationChannelManager) this.payload, this.flag, source);
    }
}
