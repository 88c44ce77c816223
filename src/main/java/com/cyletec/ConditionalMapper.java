package com.cyletec;

import com.cyletec.internal.NetworkOptions;
import com.cyletec.internal.SettingsStore;

/**
 * Stand-in written from its callers (SettingsStore: new ConditionalMapper(debugEnabled, 6);
 * ForcedRefreshHandler: new ConditionalMapper(forced, 7)): one transform per kind over the
 * captured flag, handed to the owner's static entry point.
 */
public final class ConditionalMapper implements ValueTransform {
    public final int kind;
    public final boolean flag;

    public ConditionalMapper(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 6:
                return SettingsStore.flagChanged(this.flag, (NetworkOptions) value);
            case 7:
                return ForcedRefreshHandler.onErrorFallback(this.flag, (Throwable) value);
            default:
                throw new IllegalStateException("ConditionalMapper kind " + this.kind + " is not built");
        }
    }
}
