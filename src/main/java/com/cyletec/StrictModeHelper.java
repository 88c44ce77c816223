/*
 * Calls permitUnsafeIntentLaunch on the given VM policy builder and returns the result.
 */
package com.cyletec;

import android.os.StrictMode;

public abstract class StrictModeHelper {
    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
