/*
 * A broadcast receiver with two roles chosen by type. Type 0 records the HDMI audio plug state in
 * DpConverter.hdmiAudioState, using 1 for unplugged and 2 for plugged. Any other type clears the
 * ad debug flags under their lock, logs a warning and starts a refresh.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PlugStateReceiver extends BroadcastReceiver {
    public final int type;

    public PlugStateReceiver(int i) {
        this.type = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    // The extra is 0 when unplugged and 1 when plugged. A missing extra gives -1
                    // and leaves the stored state unchanged.
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra == 0) {
                        DpConverter.hdmiAudioState = 1;
                        return;
                    } else if (intExtra == 1) {
                        DpConverter.hdmiAudioState = 2;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Both flags are cleared under AdDebugSettings.lock so readers never see one
                // cleared and the other not. The refresh runs after the lock is released.
                synchronized (AdDebugSettings.lock) {
                    AdDebugSettings.loggingEnabled = false;
                    AdDebugSettings.debugEnabled = false;
                    AdLogger.warn("Ad debug logging enablement is out of date.");
                }
                AdDebugRefresher.refresh(context);
                return;
        }
    }
}
