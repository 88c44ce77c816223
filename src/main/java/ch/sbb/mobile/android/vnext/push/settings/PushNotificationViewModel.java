/*
 * Holds the state behind the push notification settings: whether disruption and change-assistant
 * pushes are on, whether each checkbox can be edited, and whether the system allows notifications.
 * Each setter writes to PushManager first and then passes the new value to the matching x_2 holder
 * through o. Every change ends in updatedCheckboxEnabledState, which derives both editable flags
 * from the values read back through e. getLastSyncState turns the stored sync record into a
 * localized status line.
 */
package ch.sbb.mobile.android.vnext.push.settings;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.x_2;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.ui.NotificationHelper;
import ch.sbb.mobile.android.vnext.travelbuddy.LastSyncStateModel;

import data.LastSyncStateDataStore;

import format.DateFormatterKt;

import j$.time.temporal.ChronoUnit;

import notification.PushManager;

public class PushNotificationViewModel extends AndroidViewModel {

    private x_2<Boolean> disruptionPushEnabledLiveData = new x_2<>();
    private x_2<Boolean> disruptionPushCheckboxEditableLiveData = new x_2<>();

    private x_2<Boolean> changeAssistantPushEnabledLiveData = new x_2<>();
    private x_2<Boolean> changeAssistantPushCheckboxEditableLiveData = new x_2<>();

    private x_2<Boolean> pushPermissionLiveData = new x_2<>();

    private PushManager pushManager;
    private LastSyncStateDataStore lastSyncStateDataStore;
    private Resources resources;

    public PushNotificationViewModel(Application application) {
        super(application);
        // Enabled values start from what PushManager has stored, and the permission check runs
        // before any getter is used, so the editable flags are already set.
        pushManager = new PushManager(application.getApplicationContext());
        disruptionPushEnabledLiveData.o(pushManager.isDisruptionPushEnabled());
        changeAssistantPushEnabledLiveData.o(pushManager.isChangeAssistantPushEnabled());
        checkForPushPermissionChange();

        lastSyncStateDataStore = LastSyncStateDataStore.getInstance(application);
        resources = application.getResources();
    }

    /**
     * Disruption is editable only when permission is granted and change-assistant is off. For
     * example, permission true and change-assistant true gives false, which keeps disruption
     * locked while change-assistant is on. Change-assistant is editable whenever permission is
     * granted.
     */
    private void updatedCheckboxEnabledState() {
        disruptionPushCheckboxEditableLiveData.o(!changeAssistantPushEnabledLiveData.e() && pushPermissionLiveData.e());
        changeAssistantPushCheckboxEditableLiveData.o(pushPermissionLiveData.e());
    }

    /**
     * Reads the system notification setting again and recomputes the editable flags; it can be
     * called again after construction.
     */
    public void checkForPushPermissionChange() {
        Context context = getApplication().getApplicationContext();
        pushPermissionLiveData.o(NotificationHelper.areNotificationsEnabled(context));
        updatedCheckboxEnabledState();
    }

    public x_2<Boolean> getChangeAssistantPushCheckboxEditableLiveData() {
        return changeAssistantPushCheckboxEditableLiveData;
    }

    public x_2<Boolean> getChangeAssistantPushEnabledLiveData() {
        return changeAssistantPushEnabledLiveData;
    }

    public x_2<Boolean> getDisruptionPushCheckboxEditableLiveData() {
        return disruptionPushCheckboxEditableLiveData;
    }

    public x_2<Boolean> getDisruptionPushEnabledLiveData() {
        return disruptionPushEnabledLiveData;
    }

    /**
     * Returns "" when nothing is stored or the state matches no case. For example, ErrorSync with
     * a null code and timestamp 0 gives sync_trips_failed formatted with "000" and "".
     */
    public String getLastSyncState() {
        LastSyncStateModel syncStateModel = lastSyncStateDataStore.load();
        if (syncStateModel == null) {
            return "";
        }
        // "000" stands in when no server error code is set
        String serverErrorCode = syncStateModel.getServerErrorCode() == null ? "000" : syncStateModel.getServerErrorCode().toString();
        // The timestamp is read as epoch milliseconds, and 0 produces an empty time text instead
        // of a formatted date.
        String timestampInMilliseconds = syncStateModel.getTimestamp() == 0 ? "" : DateFormatterKt.formatDateTime(DateFormatterKt.fromEpoch(syncStateModel.getTimestamp(), ChronoUnit.MILLIS));

        switch (syncStateModel.getLastSyncState()) {
            case Successful:
                return resources.getString(R.string.last_successful_sync, timestampInMilliseconds);
            case ErrorLoadingPushToken:
                return resources.getString(R.string.loading_push_token_failed);
            case ErrorRegisterPushToken:
                return resources.getString(R.string.register_push_token_failed, serverErrorCode, timestampInMilliseconds);
            case ErrorUpdatePushToken:
                return resources.getString(R.string.update_push_token_failed, serverErrorCode, timestampInMilliseconds);
            case ErrorSync:
                return resources.getString(R.string.sync_trips_failed, serverErrorCode, timestampInMilliseconds);
            case ErrorLoadingConnectionForTrip:
                return resources.getString(R.string.loading_connection_for_trip_failed, serverErrorCode, timestampInMilliseconds);
            default:
                return "";
        }
    }

    public x_2<Boolean> getPushPermissionLiveData() {
        return pushPermissionLiveData;
    }

    public void setChangeAssistantPushEnabled(boolean changeAssistantPushEnabled) {
        pushManager.setChangeAssistantPushEnabled(changeAssistantPushEnabled);
        changeAssistantPushEnabledLiveData.o(changeAssistantPushEnabled);
        // Turning change-assistant on also turns disruption on, both in storage and in the holder.
        // Turning it off leaves disruption unchanged.
        if (changeAssistantPushEnabled) {
            pushManager.setDisruptionPushEnabled(true);
            disruptionPushEnabledLiveData.o(true);
        }
        updatedCheckboxEnabledState();
    }

    public void setDisruptionPushEnabled(boolean disruptionPushEnabled) {
        // No coupling back: changing disruption never changes change-assistant.
        pushManager.setDisruptionPushEnabled(disruptionPushEnabled);
        disruptionPushEnabledLiveData.o(disruptionPushEnabled);
        updatedCheckboxEnabledState();
    }
}
