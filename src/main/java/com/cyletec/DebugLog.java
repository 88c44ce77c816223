package com.cyletec;

import android.util.Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its callers (internal/ForegroundServiceController, internal/ProxyResultHolder,
 * internal/QrScannerLauncher): the SDK's debug log, which takes its messages as suppliers so that they
 * are only built when the log is on.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(Supplier<?> message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.valueOf(get(message)));
        }
    }

    public static void error(Supplier<?> message) {
        Log.e(TAG, String.valueOf(get(message)));
    }

    public static Completable logCompletable(Supplier<?> message) {
        return Completable.fromAction(() -> log(message));
    }

    private static Object get(Supplier<?> message) {
        try {
            return message.get();
        } catch (Throwable e) {
            return e;
        }
    }
}
