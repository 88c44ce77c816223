/*
 * Refreshes the provider's power snapshot whenever a registered power broadcast arrives, keeping
 * the broadcast open until the refresh ends.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.reactivex.rxjava3.core.Completable;

class PowerStateReceiver extends BroadcastReceiver {

    final PowerStateProvider powerStateProvider;

    public PowerStateReceiver(PowerStateProvider provider) {
        powerStateProvider = provider;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // goAsync lets the broadcast outlive onReceive; doOnTerminate finishes it on both
        // completion and error, so the pending result is released even if the snapshot fails.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        Completable refresh = powerStateProvider.observeStatus().doOnTerminate(
                () -> finishResult(pendingResult)
        );
        ActionChainHelper.runChainedAction(refresh);
    }

    public static void finishResult(BroadcastReceiver.PendingResult pendingResult) {
        finishIfPresent(pendingResult);
    }

    private static void finishIfPresent(BroadcastReceiver.PendingResult pendingResult) {
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }
}
