/*
 * Handles a switch toggle for notification settings: kind chooses the setting, and target is the
 * fragment whose view model holds it. Every branch acts only on user toggles. It saves the new
 * value and mirrors it into the view model's state, except for the community switch, which is only
 * saved. When the switch is turned on, it asks for the notification permission on API level 33 and
 * up. Below that level, it shows a dialog if the matching channel is off. Kinds 0 to 3 expect a
 * NotificationSettingsFragment, and any other kind expects a CommuteNotificationFragment.
 */
package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;

public final class NotificationSwitchListener implements SwitchChangeListener {
   /**
    * Selects the setting: 0 the change assistant, 1 commute disruptions, 2 trip and ticket
    * disruptions, 3 community notifications, and any other value the commute switch of
    * CommuteNotificationFragment.
    */
   public final int kind;
   public final BaseBindingFragment target;

   public NotificationSwitchListener(BaseBindingFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(SbbSwitch sbbSwitch, boolean isChecked, boolean fromUser) {
      int kind = this.kind;
      BaseBindingFragment target = this.target;
      // The kind is fixed at construction, so one listener class serves several switches; a target
      // of the wrong type for its kind fails at the cast.
      switch (kind) {
         case 0: {
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) target;
            // A change with fromUser false writes nothing and requests nothing.
            if (fromUser) {
               NotificationSettingsViewModel viewModel = fragment.viewModel();
               PushPreferences pushSettings = viewModel.pushSettings;
               StringUtils.putBoolean(pushSettings.getPreferences(), "CHANGE_ASSISTANT_PUSH_ENABLED", isChecked);
               // The flow receives the value just saved, keeping the view model's state in step
               // with the stored preference.
               viewModel.changeAssistantPushEnabled.setValue(isChecked);
               // Switching off changes only the change-assistant value; the trip and disruption
               // settings stay as they were.
               if (isChecked) {
                  // Enabling the change assistant also enables trip and ticket pushes.
                  pushSettings.setDisruptionPushEnabled(true);
                  MutableStateFlow tripsPushEnabled = viewModel.tripsPushEnabled;
                  Boolean value = Boolean.TRUE;
                  tripsPushEnabled.setValue(value);
               }
               viewModel.refreshSettings();
               if (isChecked) {
                  // From API level 33, POST_NOTIFICATIONS is a runtime permission, so it is
                  // requested. On older levels no such request exists, so the code checks the
                  // trips-and-tickets channel instead and offers a dialog if that channel is
                  // disabled.
                  if (Build.VERSION.SDK_INT >= 33) {
                     fragment.getPushPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
                  } else {
                     NotificationChannelManager2 channelManager = fragment.viewModel().channelManager;
                     NotificationChannelType channel = NotificationChannelType.TRIPS_AND_TICKETS;
                     if (!channelManager.isChannelEnabled(channel)) {
                        fragment.showDisabledChannelDialog(channel);
                     }
                  }
               }
            }
            return;
         }
         case 1: {
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) target;
            if (fromUser) {
               NotificationSettingsViewModel viewModel = fragment.viewModel();
               viewModel.pushSettings.setCommuteDisruptionPushEnabled(isChecked);
               MutableStateFlow commutePushEnabled = viewModel.commutePushEnabled;
               Boolean value = isChecked;
               commutePushEnabled.setValue(value);
               viewModel.refreshSettings();
               if (isChecked) {
                  if (Build.VERSION.SDK_INT >= 33) {
                     // This switch uses the retry launcher rather than the launcher shared by
                     // cases 0 and 2.
                     fragment.getPushPermissionLauncherRetry().launch("android.permission.POST_NOTIFICATIONS");
                  } else {
                     NotificationChannelManager2 channelManager = fragment.viewModel().channelManager;
                     NotificationChannelType channel = NotificationChannelType.COMMUTE;
                     if (!channelManager.isChannelEnabled(channel)) {
                        fragment.showDisabledChannelDialog(channel);
                     }
                  }
               }
            }
            return;
         }
         case 2: {
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) target;
            if (fromUser) {
               NotificationSettingsViewModel viewModel = fragment.viewModel();
               viewModel.pushSettings.setDisruptionPushEnabled(isChecked);
               MutableStateFlow tripsPushEnabled = viewModel.tripsPushEnabled;
               Boolean value = isChecked;
               tripsPushEnabled.setValue(value);
               viewModel.refreshSettings();
               if (isChecked) {
                  if (Build.VERSION.SDK_INT >= 33) {
                     fragment.getPushPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
                  } else {
                     NotificationChannelManager2 channelManager = fragment.viewModel().channelManager;
                     NotificationChannelType channel = NotificationChannelType.TRIPS_AND_TICKETS;
                     if (!channelManager.isChannelEnabled(channel)) {
                        fragment.showDisabledChannelDialog(channel);
                     }
                  }
               }
            }
            return;
         }
         case 3: {
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) target;
            if (fromUser) {
               // The community value is written directly to the registration's SharedPreferences;
               // no state flow is updated and refreshSettings is not called.
               SharedPreferences preferences = fragment.viewModel().communitySettings.getRegistration().preferences();
               SharedPreferences.Editor editor = preferences.edit();
               editor.putBoolean("KEY_COMMUNITY_NOTIFICATIONS_ENABLED", isChecked);
               // apply updates the in-memory preferences at once and writes to disk in the
               // background, so the caller does not wait for storage.
               editor.apply();
               // (SbbApplication.updatePushRegistration stood here: the myRIDE variant's registration
               // update, which stands in no version.)
               if (isChecked) {
                  if (Build.VERSION.SDK_INT >= 33) {
                     fragment.getPushPermissionLauncherSettings().launch("android.permission.POST_NOTIFICATIONS");
                  } else {
                     NotificationChannelManager2 channelManager = fragment.viewModel().channelManager;
                     NotificationChannelType channel = NotificationChannelType.MY_RIDE_COMMUNITY;
                     if (!channelManager.isChannelEnabled(channel)) {
                        fragment.showDisabledChannelDialog(channel);
                     }
                  }
               }
            }
            return;
         }
         default: {
            // Besides saving and mirroring the value, this branch sets settingsChanged to true on
            // every user toggle, on or off, instead of calling refreshSettings.
            CommuteNotificationFragment fragment = (CommuteNotificationFragment) target;
            if (fromUser) {
               CommuteNotificationViewModel viewModel = fragment.getViewModel();
               viewModel.pushSettings.setCommuteDisruptionPushEnabled(isChecked);
               viewModel.commutePushEnabled.setValue(isChecked);
               MutableStateFlow settingsChanged = viewModel.settingsChanged;
               Boolean value = Boolean.TRUE;
               settingsChanged.setValue(value);
               if (isChecked) {
                  if (Build.VERSION.SDK_INT >= 33) {
                     // Below API level 33, a disabled commute channel brings up
                     // showPushDisabledDialog rather than the channel dialog used by the other
                     // branches.
                     fragment.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
                  } else if (!fragment.getViewModel().channelManager.isChannelEnabled(NotificationChannelType.COMMUTE)) {
                     fragment.showPushDisabledDialog();
                  }
               }
            }
            return;
         }
      }
   }
}
