package com.cyletec;

import com.cyletec.internal.BeaconScanner;
import com.cyletec.service.VibeService;

import java.util.concurrent.Callable;

/**
 * The kinds of GraphRequest that no file of the set or the build builds (0, 1, 2, 12, 15, 16), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
@SuppressWarnings("rawtypes")
final class GraphRequestLibrary implements Callable {
    public final int kind;

    GraphRequestLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return VibeService.access$noLocationPermission();
            case 1:
                return VibeService.access$prerequisiteInterruptedMessage();
            case 2:
                return VibeService.access$creationCompleteMessage();
            case 12:
                return BeaconScanner.makeTimeoutError();
            case 15:
                return Session2.DEFAULT;
            case 16:
                return RegionInfo.DEFAULT;
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
