/*
 * Records feature states in a Bundle: enable stores 1, disable 2 and tag 3 under the key, a later
 * call replacing an earlier value for that key.
 */
package com.cyletec;

import android.os.Bundle;

public final class FlagRecorder implements TrackerApi {
    public final Bundle flags = new Bundle();

    @Override
    public final void ignore(String str) {
    }

    @Override
    public final synchronized void enable(String feature) {
        this.flags.putInt(feature, 1);
    }

    @Override
    public final synchronized void disable(String feature) {
        this.flags.putInt(feature, 2);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final synchronized void tag(String key, String level) {
        // level is not stored; only the key receives 3.
        this.flags.putInt(key, 3);
    }
}
