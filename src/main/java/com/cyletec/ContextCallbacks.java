/*
 * Lifecycle hooks that receive a Context at init, refresh and release.
 */
package com.cyletec;

import android.content.Context;

public interface ContextCallbacks {

    void onInit(Context context);

    void onRefresh(Context context);

    void onRelease(Context context);
}
