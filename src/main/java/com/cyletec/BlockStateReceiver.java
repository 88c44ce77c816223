/*
 * Broadcast receiver that, for each broadcast, runs the permission-request Completable from the
 * device permission state and then pushes the current time into a subject.
 * NotificationChannelManager uses that subject as a trigger to recompute channel states. goAsync
 * keeps the broadcast open until the chain ends, on success or on error, and doFinally then
 * finishes it.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

class BlockStateReceiver extends BroadcastReceiver {
    private final NotificationChannelManager owner;
    private final DevicePermissionState permissionState;
    private final PublishSubject subject;

    public BlockStateReceiver(NotificationChannelManager owner, DevicePermissionState state, PublishSubject tickerSubject) {
        this.owner = owner;
        this.permissionState = state;
        this.subject = tickerSubject;
    }

    private static void emitInstant(PublishSubject subject) {
        subject.onNext(Instant.now());
    }

    /**
     * Tolerates a null pending result, so the finally step never throws.
     */
    private static void finishResultIfNotNull(PendingResult pendingResult) {
        if (pendingResult == null) {
            return;
        }

        pendingResult.finish();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        var completable = permissionState.createPermissionRequest(context);

        ActionChainHelper.runChainedAction(completable.andThen(Completable.fromAction(() -> {
            emitInstant(subject);
        })).doFinally(() -> finishResultIfNotNull(pendingResult)));
    }
}
