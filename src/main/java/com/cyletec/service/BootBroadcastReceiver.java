/*
 * Lets the app switch its boot receiver on or off at runtime through the package manager, and
 * starts the service whenever the receiver gets a broadcast.
 */
package com.cyletec.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class BootBroadcastReceiver extends BroadcastReceiver
{
   public static void setBootReceiverEnabled(final Context context, final boolean enabled)
   {
      final ComponentName receiver = new ComponentName(context, BootBroadcastReceiver.class);
      // DONT_KILL_APP keeps the running app process alive while the component state changes.
      context.getPackageManager().setComponentEnabledSetting(receiver,
                  enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                              : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                  PackageManager.DONT_KILL_APP);
   }

   public static boolean isBootReceiverEnabled(final Context context)
   {
      final ComponentName receiver = new ComponentName(context, BootBroadcastReceiver.class);
      final int state = context.getPackageManager().getComponentEnabledSetting(receiver);
      // Only an explicit enabled setting counts; the default state, in force until a setting is
      // first stored, yields false.
      return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
   }

   @Override
   public void onReceive(final Context context, final Intent intent)
   {
      intent.getAction();
      // The service is launched for every intent delivered, whatever its action.
      VibeService.launch(context);
   }
}
