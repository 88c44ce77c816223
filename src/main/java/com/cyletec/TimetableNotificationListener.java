/*
 * Handles connection card events for an InternationalConnectionDetailFragment. Notification
 * actions run against the fragment, and every item click shows an error dialog saying that neither
 * formation nor itinerary is available. The remaining callbacks do nothing beyond null checks on
 * their arguments.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;

import java.util.List;

public final class TimetableNotificationListener implements ConnectionCardListener {
    public final InternationalConnectionDetailFragment presenter;

    public TimetableNotificationListener(InternationalConnectionDetailFragment fragment) {
        this.presenter = fragment;
    }

    @Override
    public final void onNotificationAction(NotificationAction action) {
        // getClass() throws NullPointerException on a null action before perform is reached.
        action.getClass();
        action.perform(this.presenter, null);
    }

    @Override
    public final void onItemClicked(int i) {
        // The clicked position is ignored: every click builds the same error dialog from the title
        // and message string resources, using the error alert style.
        ErrorDialogFragment newInstance =
                TypeSystemContext.newErrorDialog("",
                        new UiError(
                                new Text(
                                        StringResourceIds2.timetable_neither_formation_nor_itinerary_available_error_title,
                                        null),
                                new Text(
                                        StringResourceIds2.timetable_neither_formation_nor_itinerary_available_error_message,
                                        null),
                                null,
                                false,
                                null,
                                null,
                                AlertStyle.ERROR),
                        0, 0, 0, null, null, null, false, null, null, 8188);

        // The dialog is added to the fragment under ErrorDialogFragment.TAG.
        FragmentUtils.addFragment(this.presenter, newInstance,
                ErrorDialogFragment.TAG);
    }

    @Override
    public final void onPositionChanged(int i) {
    }

    @Override
    public final void showLegDetails(String str, String str2) {
    }

    @Override
    public final void showListDialog(List list) {
        // Only checks the list for null; nothing is shown.
        list.getClass();
    }

    @Override
    public final void onRealTimeMessage(RealTimeMessage realTimeMessage) {
        // Throws NullPointerException on a null message and otherwise does nothing.
        realTimeMessage.getClass();
    }
}
