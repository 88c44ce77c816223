/*
 * Routes RxJava callbacks back to a VibeService foreground notifier, serving as a mapping
 * function, a Completable source and a Maybe source. apply picks its target from the dispatcher
 * number. Both subscribe methods ignore that number and always hand the emitter to the notifier.
 */
package com.cyletec.service;

import android.app.Notification;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import com.cyletec.MultiModeDisposable;
import com.cyletec.ValueTransform;
import com.cyletec.model.api.VibeState;

public final class ServiceCallbackAdapter implements ValueTransform, Function, CompletableOnSubscribe, MaybeOnSubscribe {

    public final VibeService.ServiceForegroundNotifier service;

    public final int $dispatcherField;

    public ServiceCallbackAdapter(VibeService.ServiceForegroundNotifier service, int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
        this.service = service;
    }

    @Override
    public Object apply(Object o) {
        // Numbers 3 and 4 have no case, so they, like any value above 6, fall to the default,
        // which casts the input to a Notification for showNotification.
        switch ($dispatcherField) {
            case 0:
                return VibeService.ServiceForegroundNotifier.access$isChannelEnabled(this.service, (String) o);
            case 1:
                return VibeService.ServiceForegroundNotifier.access$deferStart(this.service, (Boolean) o);
            case 2:
                return VibeService.ServiceForegroundNotifier.access$pushStateAction(this.service, (VibeState) o);
            case 5:
                return VibeService.ServiceForegroundNotifier.access$deferRefresh(this.service, o);
            case 6:
                return VibeService.ServiceForegroundNotifier.access$updateAction(this.service, (Boolean) o);

            default:
                return this.service.showNotification((Notification) o);
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        VibeService.ServiceForegroundNotifier.access$completeStop(service, emitter);
    }

    @Override
    public void subscribe(MaybeEmitter emitter) {
        // The emitter is cast to MultiModeDisposable, so an emitter of any other type throws
        // ClassCastException here.
        VibeService.ServiceForegroundNotifier.access$startForegroundEmitter(service, (MultiModeDisposable) emitter);
    }

}
