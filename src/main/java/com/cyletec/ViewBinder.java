/*
 * Callback contract: prepare and update from a configuration map, then render using a context and
 * root view.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ViewBinder {

    void onPrepare(HashMap configRequest);

    void onUpdate(HashMap configRequest);

    void onRender(HashMap nativeAdMedia, Context context, View supportRootView);
}
