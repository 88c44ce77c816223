package com.cyletec;

import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;

import java.util.Map;

/**
 * Stand-in written from its implementer (DisruptionNotificationRepository2): the callback form of
 * the disruption notification service, one method per service call.
 */
public interface DisruptionNotificationCallbacks {
    void observeNotificationStates(SuccessCallback2<DisruptionNotificationState> onSuccess, ErrorCallback onError);

    void showNotification(DisruptionNotificationState notification, StringCallback onSuccess, ErrorCallback onError);

    void checkSubscription(String connectionId, Map<String, String> lineIds, SuccessCallback2<Boolean> onSuccess);

    void cancelNotification(String connectionId, StringCallback onSuccess);
}
