/*
 * Broadcast receiver that ignores the intent and passes each broadcast to the
 * AutomaticTicketingSdkManager instance's handleTrackingWarning, the same handler
 * TrackingIdleWarningReceiver calls.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import automaticticketing.AutomaticTicketingSdkManager;

public class LocationOutdatedWarningReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AutomaticTicketingSdkManager.getInstance(context).handleTrackingWarning(context);
    }
}
