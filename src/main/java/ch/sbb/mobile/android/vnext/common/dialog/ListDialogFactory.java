/*
 * Builds a ListDialog whose arguments Bundle carries the title, options, request code, tracking
 * screen and an extra result bundle under ARG_ keys. The defaults variant clears optional inputs
 * according to a mask and then delegates to the main factory.
 */
package ch.sbb.mobile.android.vnext.common.dialog;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.Text;


import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

public final class ListDialogFactory {
  public static ListDialog newListDialog(final Text title, final List<ListDialog.ListDialogOption> options, final String requestCode, final TrackingScreen trackingScreen, final Bundle extraResultBundle) {
    // options and requestCode must be non-null. title, trackingScreen and extraResultBundle may be
    // null and are then stored as null.
    Objects.requireNonNull(options);
    Objects.requireNonNull(requestCode);
    ListDialog listDialog = new ListDialog();
    Bundle args = new Bundle();
    args.putParcelable("ARG_TITLE", title);
    // toCollection adds every option to a new ArrayList, which putParcelableArrayList requires.
    // Later changes to the caller's list therefore do not reach the Bundle.
    args.putParcelableArrayList("ARG_OPTIONS", CollectionsKt.toCollection(options, new ArrayList()));
    args.putString("ARG_REQUEST_CODE", requestCode);
    args.putParcelable("ARG_TRACKING_SCREEN", trackingScreen);
    args.putBundle("ARG_EXTRA_RESULT_BUNDLE", extraResultBundle);
    listDialog.setArguments(args);
    return listDialog;
  }

  // Each set bit in defaultsMask replaces the matching argument with null.
  public static ListDialog newListDialogWithDefaults(final Text title, final List<ListDialog.ListDialogOption> options, final String requestCode, final TrackingScreen trackingScreen, final Bundle extraResultBundle, final int defaultsMask) {
    // Only bits 8 and 0x10 are read, clearing trackingScreen and extraResultBundle; title, options
    // and requestCode pass through unchanged. For example, mask 0x18 nulls both.
    return newListDialog(title, options, requestCode, (defaultsMask & 8) != 0 ? null : trackingScreen, (defaultsMask & 0x10) != 0 ? null : extraResultBundle);
  }
}
