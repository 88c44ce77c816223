/*
 * Implements DisruptionNotificationCallbacks by forwarding each call to a
 * DisruptionNotificationService and bridging the reactive result to plain callbacks through
 * CallbackBridge. Reading states and updating subscriptions go through subscribeSingle, while
 * saving a state and dismissing go through subscribeCompletable. The two operations that take no
 * error callback from the caller route failures to logWarning and logError instead.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;

import java.util.Map;

class DisruptionNotificationRepository2 implements DisruptionNotificationCallbacks {
    /**
     * Resolved from ServiceLocator once, when the instance is built, so every call on this object
     * uses the same service.
     */
    private final DisruptionNotificationService api = ServiceLocator.getDisruptionNotificationService();

    public DisruptionNotificationRepository2() {}

    public static void logWarning(Throwable throwable) {
        recordWarning(throwable);
    }

    public static void logError(Throwable throwable) {
        recordError(throwable);
    }

    @Override
    public void observeNotificationStates(SuccessCallback2<DisruptionNotificationState> onSuccess, ErrorCallback onError) {
        CallbackBridge.subscribeSingle(this.api.getState(), onSuccess, onError);
    }

    @Override
    public void showNotification(DisruptionNotificationState notification, StringCallback onSuccess, ErrorCallback onError) {
        CallbackBridge.subscribeCompletable(this.api.saveState(notification), onSuccess, onError);
    }

    @Override
    public void checkSubscription(String connectionId, Map<String, String> lineIds, SuccessCallback2<Boolean> onSuccess) {
        CallbackBridge.subscribeSingle(this.api.updateSubscription(connectionId, lineIds), onSuccess, DisruptionNotificationRepository2::logWarning);
    }

    @Override
    public void cancelNotification(String connectionId, StringCallback onSuccess) {
        CallbackBridge.subscribeCompletable(this.api.dismiss(connectionId), onSuccess, DisruptionNotificationRepository2::logError);
    }

    private static void recordWarning(Throwable throwable) {
    }

    private static void recordError(Throwable throwable) {
    }
}
