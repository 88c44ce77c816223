package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;

import java.util.List;

/**
 * Stand-in written from its implementers (FragmentCallbacks, TimetableNotificationListener) and its
 * callers (ConnectionDetailAdapter, the detail list's click handlers): what the connection detail
 * cards report to their screen.
 */
public interface ConnectionCardListener {
    void onNotificationAction(NotificationAction action);

    void onPositionChanged(int position);

    void onItemClicked(int position);

    void onRealTimeMessage(RealTimeMessage message);

    void showLegDetails(String legIdentifier, String title);

    void showListDialog(List hints);
}
