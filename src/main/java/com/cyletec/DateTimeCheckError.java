package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;

/**
 * Written from its caller (ClickListenerFactory kind 26): the picked time breaks the done
 * condition; message is the condition's status message, shown in the dialog.
 */
public final class DateTimeCheckError extends DateTimeCheckResult {
    public final StatusMessageModel message;

    public DateTimeCheckError(StatusMessageModel message) {
        this.message = message;
    }
}
