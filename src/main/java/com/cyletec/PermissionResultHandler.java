/*
 * Handles the boolean result of a permission request made from a fragment. A denial that has no
 * rationale to show, with flag set, opens a PermissionErrorDialog that offers settings and listens
 * for its settings-button result. Any other result refreshes FeatureSettings when the permission
 * is fine location. The optional callback then receives the result.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback {
  public final int mode;
  public final Object owner;
  public final Object value;
  public final boolean flag;
  public final Object extra;

  public PermissionResultHandler(int mode, Object owner, Object value, Object extra, boolean flag) {
    this.mode = mode;
    this.owner = owner;
    this.value = value;
    this.flag = flag;
    this.extra = extra;
  }

  @Override
  public void onActivityResult(Object result) {
    // owner must be a Fragment, value a permission String and extra a BooleanCallback or null;
    // other types throw ClassCastException.
    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)this.owner;
    String permission = (String)this.value;
    BooleanCallback callback = (BooleanCallback)this.extra;
    Boolean granted = (Boolean)result;
    granted.getClass();
    // After a denial, a false rationale check means the system prompt will not be shown again, so
    // only the settings screen can grant the permission.
    if(!granted && !fragment.shouldShowRequestPermissionRationale(permission) && this.flag) {
      PermissionErrorDialog permissionErrorDialog = new PermissionErrorDialog();
      Bundle bundle = new Bundle();
      bundle.putString("ARG_PERMISSION", permission);
      bundle.putBoolean("ARG_OPEN_SETTINGS", true);
      permissionErrorDialog.setArguments(bundle);
      FragmentUtils.showDialog(fragment, permissionErrorDialog, PermissionErrorDialog.CANONICAL_NAME);
      CoroutineUtils2.registerResultListener(fragment, "SETTINGS_BUTTON_CLICKED_RESULT", new DispatchFunction2((byte) 0, 23));
      // This return skips both the location refresh and the callback.
      return;
    }
    // The refresh runs on both grant and denial of fine location, so FeatureSettings sees the new
    // permission state either way.
    if(permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
      FeatureSettings.Companion factory = FeatureSettings.Companion;
      Context context = fragment.requireContext();
      context.getClass();
      FeatureSettings locationProvider = FeatureSettings.getInstance(context);
      Context refreshContext = fragment.requireContext();
      refreshContext.getClass();
      locationProvider.refresh(refreshContext);
    }

    if(callback != null) {
      callback.onValueChanged(granted);
    }
  }
}
