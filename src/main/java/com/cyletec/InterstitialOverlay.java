/*
 * Activity host whose creation depends on an overlay type given at construction.
 */
package com.cyletec;

import android.app.Activity;
import android.os.Bundle;

public final class InterstitialOverlay extends ActivityHost {
    public final int overlayType;

    public InterstitialOverlay(Activity activity, int i) {
        super(activity);
        this.overlayType = i;
    }

    @Override // com.cyletec.ActivityHost
    public void onCreate(Bundle bundle) {
        // Type 4 logs an error, sets state 4 and finishes the activity without calling
        // super.onCreate; every other type takes the normal ActivityHost path.
        switch (this.overlayType) {
            case 4:
                AdLogger.error("AdOverlayParcel is null or does not contain valid overlay type.");
                this.state = 4;
                this.activity.finish();
                return;
            default:
                super.onCreate(bundle);
                return;
        }
    }
}
