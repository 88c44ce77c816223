/*
 * Broadcast receiver that ignores the intent and forwards every broadcast to handleTrackingWarning
 * on the AutomaticTicketingSdkManager instance, sharing that handler with
 * LocationOutdatedWarningReceiver.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import automaticticketing.AutomaticTicketingSdkManager;

public class TrackingIdleWarningReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AutomaticTicketingSdkManager.getInstance(context).handleTrackingWarning(context);
    }
}
