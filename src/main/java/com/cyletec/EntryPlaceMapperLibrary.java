package com.cyletec;

import java.util.function.Function;

/*
 * Kind of EntryPlaceMapper moved out of it as it stands: 23 (strips the single-shot suffix from a
 * worker name; built only by WorkScheduler, the SDK engine's work scheduler, which stays out).
 * No file of the set or the build builds EntryPlaceMapper with this kind, so this file stays out
 * of the build.
 */
final class EntryPlaceMapperLibrary implements Function {
    public final int kind;

    EntryPlaceMapperLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 23:
                return WorkScheduler.withoutSingleShotSuffix((String) value);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
