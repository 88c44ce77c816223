/*
 * Builds a list dialog of clickable actions and acts on the user's choice. createHintDialog gives
 * each ActionDto an option whose id is the action's hashCode, and stores the full action list in
 * the dialog's extra bundle. handleDialogResult reads back the chosen id and that list, then
 * performs the first action with a matching hashCode. Both methods must agree on the bundle keys
 * and on hashCode as the id.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TransportHintDialogs {
    public static void handleDialogResult(Context context, TrackingScreen trackingScreen, String str, Bundle bundle) {
        Iterable<ActionDto> bundleParcelableArrayList;
        ActionDto actionDto = null;
        int bundleInt = TextUtils2.getBundleInt(str, bundle, "KEY_LIST_DIALOG_OPTION_ID_RESULT");
        Bundle parcelableBundle = BundleUtils.requireBundle("KEY_LIST_DIALOG_EXTRA_BUNDLE_RESULT", bundle);
        // API 33 added the typed getParcelableArrayList overload; older releases only have the
        // untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            bundleParcelableArrayList = parcelableBundle.getParcelableArrayList("KEY_CLICKABLE_TEXT_ACTIONS", ActionDto.class);
        } else {
            bundleParcelableArrayList = parcelableBundle.getParcelableArrayList("KEY_CLICKABLE_TEXT_ACTIONS");
        }
        // A missing action list is logged as an error and no action runs.
        if (bundleParcelableArrayList != null) {
            // The selected option id is the hash code of the chosen action
            Iterator<ActionDto> it = bundleParcelableArrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActionDto next = it.next();
                if (next.hashCode() == bundleInt) {
                    actionDto = next;
                    break;
                }
            }
            // No action with the chosen hash code means the result is ignored.
            if (actionDto != null) {
                actionDto.performAction(context, trackingScreen);
                return;
            }
            return;
        }
        Logger5.error("Required value was null.");
    }

    public static ListDialog createHintDialog(androidx.fragment.app.Fragment fragment, List<ActionDto> actions, String title, TrackingScreen trackingScreen) {
        // getClass calls act as null checks on the arguments.
        fragment.getClass();
        actions.getClass();
        String str2 = ListDialog.Companion.getCLASS_NAME();
        Text text = new Text(title, Integer.valueOf(StringResources.title_information), null);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (ActionDto actionDto : actions) {
            int hashCode = actionDto.hashCode();
            int iconRes = actionDto.getActionType().getIconRes();
            String label = actionDto.getLocalizedLabel();
            // Icon comes from the action type and text from the localized label; the hash code
            // becomes the option id read back in handleDialogResult.
            arrayList2.add(new ListDialog.ListDialogOption(Integer.valueOf(iconRes), null, label, true, false, true, Integer.valueOf(hashCode)));
        }
        String canonicalName = fragment.getClass().getCanonicalName();
        // Anonymous and local classes have no canonical name, so such a fragment fails here with
        // NullPointerException.
        canonicalName.getClass();
        // The request key is scoped to the fragment's class, so results reach the matching
        // listener.
        String str = canonicalName.concat(".REQUEST_KEY_TRANSPORT_HINT_DIALOG");
        Bundle bundle = new Bundle();
        // putParcelableArrayList requires an ArrayList, so the actions are copied into one.
        bundle.putParcelableArrayList("KEY_CLICKABLE_TEXT_ACTIONS", CollectionsKt.toCollection(actions, new ArrayList()));
        return ListDialogFactory.newListDialog(text, arrayList2, str, trackingScreen, bundle);
    }
}
