/*
 * Receives fragment results, as a request key and a result bundle, for the commute list screen,
 * with the variant choosing which dialog is handled. Variant 0 handles the delete confirmation:
 * only a result equal to the delete string id removes the route named in the extra bundle and
 * records the click. Any other variant handles the onboarding pager: it marks onboarding as done
 * and, only when the pager reports it was finished, replaces the screen with the route creation
 * screen.
 */
package com.cyletec;

import android.content.SharedPreferences;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CommuteResultListener implements Function2 {

    public final int variant;
    public final CommuteListFragment fragment;

    public CommuteResultListener(CommuteListFragment commuteListFragment, int i) {
        this.variant = i;
        this.fragment = commuteListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CommuteListFragment commuteListFragment = this.fragment;
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                if (TextUtils2.getBundleInt(str, bundle, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds2.delete) {
                    Bundle bundle2 = bundle.getBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT");
                    String stringValue = bundle2 == null ? null : bundle2.getString("KEY_COMMUTING_ROUTE_ID_TO_DELETE");
                    // With no extra bundle or no route id, nothing is deleted, but the click is
                    // still tracked.
                    if (stringValue != null) {
                        CommuteListViewModel viewModel = commuteListFragment.getViewModel();
                        // The state turns to loading right away; the delete runs in the view model
                        // scope.
                        viewModel.deleteRoute(stringValue);
                    }
                    commuteListFragment.getTracker().trackClick(new TrackingClick("Löschen", new TrackingScreen("Pendlerstrecke löschen", true, null, null, null), null, null, null, "click.action"));
                }
                return unit;
            default:
                SharedPreferences sharedPreferences = commuteListFragment.getPreferences().prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The flag is set whatever the result, so leaving the pager early also counts as
                // completed; apply writes in the background without blocking.
                editor.putBoolean("KEY_COMMUTE_ONBOARDING_COMPLETED", true);
                editor.apply();
                if (Intrinsics.areEqual(bundle.getString("KEY_SIMPLE_PAGING_ONBOARDING_DIALOG_RESULT"), "RESULT_CODE_ONBOARDING_FINISHED")) {
                    // The creation screen is placed through the parent fragment and keyed by its
                    // canonical name.
                    commuteListFragment.replaceInParentFragment(new CommuteCreateFragment(), CommuteCreateFragment.Companion.getCanonicalName(), null);
                }
                return unit;
        }
    }
}
