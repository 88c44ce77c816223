/*
 * Creates one of two view models from three untyped slots. The constructor used decides which one:
 * it sets kind to 7 or 8 and stores its arguments in order, so kind is always 7 or 8. create casts
 * the slots back in that same order.
 */
package com.cyletec;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class TaskFactory extends BaseRequest {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskFactory(PushRegistrationManager pushRegistrationManager, Analytics appPreferences3, Context context) {
        this.kind = 7;
        first = pushRegistrationManager;
        second = appPreferences3;
        third = context;
    }

    public TaskFactory(Context context, PushPreferences pushPreferences, NotificationChannelManager2 channelManager) {
        this.kind = 8;
        first = context;
        second = pushPreferences;
        third = channelManager;
    }

    @Override
    public final ViewModel create() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 7:
                return new SystemReportViewModel((PushRegistrationManager) first, (Analytics) second, (Context) third);
            case 8:
                // Kind 8 also looks up a value from DispatcherProvider.KEY using the stored
                // context, and does so on each create call.
                return new NotificationSettingsViewModel((Context) first, (PushPreferences) second, (NotificationChannelManager2) third,
                        DispatcherProvider.KEY.get((Context) first));
            default:
                throw new IllegalStateException("TaskFactory kind " + kind);
        }
    }
}
