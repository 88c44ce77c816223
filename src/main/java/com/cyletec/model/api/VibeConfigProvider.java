/*
 * Answers the reconfigure broadcast by calling the subclass's loadConfig and returning the config
 * as a parcelable extra in the broadcast result. A null config sets the same result code with no
 * extras.
 */
package com.cyletec.model.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyletec.model.api.data.VibeSdkConfigResult;

@Deprecated(forRemoval = true)
public abstract class VibeConfigProvider extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, /*Nullable*/ Intent intent) {
        // A null intent gives a null action, so the comparison fails and no result is set.
        if ("com.cyletec.sdk.action.RECONFIGURE".equals(null == intent ? null : intent.getAction())) {
            final VibeSdkConfigResult result = loadConfig(context);
            if (result == null) {
                setResult(-1, null, null);
            } else {
                final Bundle extras = new Bundle();
                extras.putParcelable("com.cyletec.sdk.extra.CONFIG", result);
                setResult(-1, null, extras);
            }
        }
    }

    public abstract VibeSdkConfigResult loadConfig(final Context context);
}
