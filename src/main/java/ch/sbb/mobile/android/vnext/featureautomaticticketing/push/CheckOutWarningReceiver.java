/*
 * Broadcast receiver that forwards each received broadcast to the AutomaticTicketingSdkManager
 * instance for this context, calling handleCheckOutWarning and ignoring the intent's contents.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import automaticticketing.AutomaticTicketingSdkManager;

public class CheckOutWarningReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AutomaticTicketingSdkManager.getInstance(context).handleCheckOutWarning(context);
    }
}
