package com.cyletec;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.cyletec.internal.PoiRepository;

/**
 * The kinds of LocationStateMapper that no file of the set or the build builds (0, 1), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class LocationStateMapperLibrary implements Callable<Object> {
    public final Object value;
    public final int kind;

    LocationStateMapperLibrary(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return PoiRepository.accessBuildIoError((IOException) value);
            case 1:
                return PoiRepository.accessBuildArgError((IllegalArgumentException) value);
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
