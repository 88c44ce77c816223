/*
 * Bundles the context, intent and PendingResult of a received broadcast, fixed at construction;
 * the constructor leaves delegate null for later assignment.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverResult extends AbstractReceiver {

    public final Context context;
    public Receiver delegate;

    public final Intent intent;

    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiverResult(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }
}
