/*
 * Adapter that forwards values to a JourneyNotificationController. accept ignores kind and always
 * treats its argument as a Boolean that sets whether notifications are enabled. apply picks a
 * controller operation by kind and casts the argument to that operation's type, so the kind and
 * the input type must match.
 */
package com.cyletec;

import com.cyletec.internal.JourneyNotificationController;
import com.cyletec.internal.NotificationContent;
import com.cyletec.model.domain.context.UserStateInfo;

import java.time.Instant;

public final class DispatchingCallback2 implements Function2, ValueTransform {
    public final int kind;
    public final JourneyNotificationController owner;

    public DispatchingCallback2(JourneyNotificationController journeyNotificationController, int n) {
        this.kind = n;
        this.owner = journeyNotificationController;
    }

    @Override
    public void accept(Object object) {
        // Unboxing throws NullPointerException on null, and a non-Boolean argument throws
        // ClassCastException.
        boolean enabled = (Boolean) object;
        this.owner.setNotificationsEnabled(enabled);
    }

    @Override
    public Object apply(Object object) {
        int n = this.kind;
        JourneyNotificationController journeyNotificationController = this.owner;
        switch (n) {
            case 1:
                return JourneyNotificationController.publishFor(journeyNotificationController, (NotificationContent) object);
            case 2:
                return journeyNotificationController.waypointNotifications((DependencyHolder) object);
            case 3:
                return JourneyNotificationController.updateInstantState(journeyNotificationController, (Instant) object);
            case 4:
                return JourneyNotificationController.updateJourneyState(journeyNotificationController, (JourneyState4) object);
            case 5:
                return JourneyNotificationController.updateUserState(journeyNotificationController, (UserStateInfo) object);
            case 6:
                return JourneyNotificationController.resolveActionFor(journeyNotificationController, (RegionInfo) object);
            // Kind 0 and any value outside 1 to 6 land here, and the argument is passed as a
            // Boolean.
            default:
                return JourneyNotificationController.enableNotifications(journeyNotificationController, (Boolean) object);
        }
    }
}
