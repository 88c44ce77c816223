package com.cyletec;

import android.os.Looper;

public abstract class MainThreadHolder {
    public static final long mainThreadId;

    static {
        // Set once at class load. -1 means the lookup threw.
        long id = -1L;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            // keep -1 when the main looper is unavailable
        }
        mainThreadId = id;
    }
}
