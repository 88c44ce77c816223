package com.cyletec;

import android.service.media.MediaBrowserService;

public abstract class MediaBrowserFlags {
    public static final int defaultFlags;

    static {
        // Always 0; the reflective lookup below does not change it.
        defaultFlags = 0;
        // Makes the hidden flags field of the result reflectively accessible
        try {
            // If the field does not exist on this platform, the exception is swallowed.
            MediaBrowserService.Result.class.getDeclaredField("mFlags").setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
    }
}
