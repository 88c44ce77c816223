/*
 * Callable that runs one of three actions on its payload, chosen by caseId: 14 reads the clock, 22
 * queries allocatable bytes, and every other id takes a CheckInState snapshot.
 */
package com.cyletec;

import android.app.BackgroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import com.cyletec.internal.work.ForegroundDelegatingWorker;
import com.cyletec.service.VibeService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONObject;

public final class TaskCallable2 implements Callable {
    public final int caseId;
    public final Object payload;

    public TaskCallable2(Object obj, int i) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        int i = this.caseId;
        Object obj = this.payload;
        // The payload is cast to the type the chosen case expects, so a mismatch throws
        // ClassCastException when call runs, not at construction.
        switch (i) {
            case 14:
                return ((Clock) obj).now();
            case 22:
                return AllocatableBytesProvider.queryAllocatableBytesOf((AllocatableBytesProvider) obj);
            default:
                return ((CheckInState) obj).snapshot();
        }
    }
}
