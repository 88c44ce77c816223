/*
 * RemoteCallbackList for Room's MultiInstanceInvalidationService; when a registered callback's
 * process dies, it removes that callback's Integer cookie from the service's b.
 */
package com.cyletec;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class ServiceCallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService service;

    public ServiceCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        this.service.b.remove((Integer) cookie);
    }
}
