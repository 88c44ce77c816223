package com.cyletec.service;

import android.app.Notification;

import com.cyletec.CompletableObserverAdapter;
import com.cyletec.DisposableSubscriber;
import com.cyletec.MultiModeDisposable;
import com.cyletec.SubscriberAdapter;
import com.cyletec.ValueTransform;
import com.cyletec.model.api.VibeState;

/**
 * Adapts values and subscriptions for one ForegroundController. apply branches on
 * $dispatcherField, while both subscribe methods ignore it.
 */
public final class ServiceCallbackAdapter implements ValueTransform, CompletableObserverAdapter, SubscriberAdapter {

    public final VibeService.ForegroundController service;

    public final int $dispatcherField;

    public ServiceCallbackAdapter(VibeService.ForegroundController service, int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
        this.service = service;
    }

    @Override
    public Object apply(Object o) {
        // Value 0 expects a String, 1 and 6 a Boolean, 2 a VibeState, and 5 any object. Values 3,
        // 4 and all others cast the argument to Notification.
        switch ($dispatcherField) {
            case 0:
                return VibeService.ForegroundController.mapText(this.service, (String) o);
            case 1:
                return VibeService.ForegroundController.mapFlag(this.service, (Boolean) o);
            case 2:
                return VibeService.ForegroundController.mapState(this.service, (VibeState) o);
            case 5:
                return VibeService.ForegroundController.mapValue(this.service, o);
            case 6:
                return VibeService.ForegroundController.mapEnabled(this.service, (Boolean) o);

            default:
                return this.service.mapNotification((Notification) o);
        }
    }

    @Override
    public void subscribeCompletable(DisposableSubscriber emitter) {
        VibeService.ForegroundController.handleCompletableSubscription(service, emitter);
    }

    @Override
    public void subscribeEmitter(MultiModeDisposable emitter) {
        VibeService.ForegroundController.handleEmitterSubscription(service, emitter);
    }

}
