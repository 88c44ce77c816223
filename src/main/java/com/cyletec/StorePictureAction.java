/*
 * Action registered under the name "storePicture" with the given ad web view; it keeps the
 * activity that the web view returns.
 */
package com.cyletec;

import android.app.Activity;

import java.util.Map;

public final class StorePictureAction extends AbstractDbHelper {
    public final Activity activity;

    public StorePictureAction(AdWebView tracker, Map properties) {
        super(tracker, "storePicture");
        this.activity = tracker.getActivity();
    }
}
