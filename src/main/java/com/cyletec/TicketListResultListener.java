/*
 * Handles fragment results for ValidTicketListFragment, with classId choosing which dialog's
 * outcome to process. invoke receives the request key and the result Bundle and checks the chosen
 * button or result code. It then calls the fragment's ticket view model to delete, save, reload or
 * clear travelcards and results. A duplicate international travelcard takes two steps: the add
 * result opens a confirmation dialog carrying the original bundle, and the confirmation result
 * then saves the card. Branches return Unit, except that a missing travelcard in the bundle is
 * logged and returns null.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class TicketListResultListener implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 6 handle specific dialogs, and any other value handles
     * KEY_RESULT_CODE.
     */
    public final int classId;
    public final ValidTicketListFragment fragment;

    public TicketListResultListener(ValidTicketListFragment validTicketListFragment, int i) {
        this.classId = i;
        this.fragment = validTicketListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Long l = null;
        ValidTicketListFragment fragment = this.fragment;
        String requestKey = (String) obj;
        Bundle result = (Bundle) obj2;
        switch (i) {
            case 0:
                // The dialog result is compared with the delete string resource id, so only the
                // delete choice acts; any other button leaves data untouched.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT") == ch.sbb.mobile.android.vnext.R.string.delete) {
                    fragment.getTicketViewModel().deleteGlobalTravelcard();
                }
                return unit;
            case 1:
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT") == ch.sbb.mobile.android.vnext.R.string.delete) {
                    // The travelcard id travels in the dialog's extra result bundle under
                    // EXTRA_TRAVELCARD_ID.
                    long j = BundleUtils.getBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", result).getLong(ValidTicketListFragment.EXTRA_TRAVELCARD_ID);
                    fragment.getTicketViewModel().deleteFareNetworkTravelcard(j);
                }
                return unit;
            case 2:
                // Without the key nothing happens and Unit is returned.
                if (result.containsKey("RESULT_KEY_INTERNATIONAL_TRAVELCARD")) {
                    InternationalTravelcardModel internationalTravelcardModel = (InternationalTravelcardModel) BaseState.getParcelableCompat(result, "RESULT_KEY_INTERNATIONAL_TRAVELCARD", InternationalTravelcardModel.class);
                    if (internationalTravelcardModel == null) {
                        Logger5.i("Required value was null.");
                        return null;
                    } else if (fragment.getTicketViewModel().containsTravelcard(internationalTravelcardModel)) {
                        String requestCode = ValidTicketListFragment.REPLACE_INTERNATIONAL_ABO_REQUEST_CODE;
                        String title = fragment.requireContext().getString(ch.sbb.mobile.android.vnext.R.string.international_travelcard_already_exists_title);
                        String text = fragment.requireContext().getString(ch.sbb.mobile.android.vnext.R.string.international_travelcard_already_exists_text);
                        FragmentUtils.addFragment(fragment, DialogArgsFactory.create(requestCode, title, String.format(text, Arrays.copyOf(new Object[]{internationalTravelcardModel.getName()}, 1)), ch.sbb.mobile.android.vnext.R.string.international_travelcard_already_exists_button, 0, null, result, 480), SimpleDialogFragment.TAG);
                    } else {
                        TravelerModel travelerModel = fragment.getTicketViewModel().getTraveler().getValue();
                        // Saving needs a traveler with a non-null id; without one the save is
                        // skipped, but refresh still runs.
                        if (travelerModel != null) {
                            Number travelerId = travelerModel.getId();
                            if (travelerId != null) {
                                fragment.getTicketViewModel().saveTravelcard(internationalTravelcardModel, travelerId.longValue());
                            }
                        }
                        fragment.getTicketViewModel().refresh();
                    }
                }
                return unit;
            case 3:
                // Confirmation reads the same RESULT_KEY_INTERNATIONAL_TRAVELCARD, now nested
                // inside the extra bundle that case 2 supplied.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT") == ch.sbb.mobile.android.vnext.R.string.international_travelcard_already_exists_button) {
                    InternationalTravelcardModel internationalTravelcardModel2 = (InternationalTravelcardModel) BaseState.getParcelableCompat(BundleUtils.getBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", result), "RESULT_KEY_INTERNATIONAL_TRAVELCARD", InternationalTravelcardModel.class);
                    if (internationalTravelcardModel2 == null) {
                        Logger5.i("Required value was null.");
                        return null;
                    }
                    TravelerModel travelerModel2 = fragment.getTicketViewModel().getTraveler().getValue();
                    if (travelerModel2 != null) {
                        Number travelerId2 = travelerModel2.getId();
                        if (travelerId2 != null) {
                            fragment.getTicketViewModel().saveTravelcard(internationalTravelcardModel2, travelerId2.longValue());
                        }
                    }
                    fragment.getTicketViewModel().refresh();
                }
                return unit;
            case 4:
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT") == ch.sbb.mobile.android.vnext.R.string.delete) {
                    Bundle bundle = BundleUtils.getBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", result);
                    // The id is optional: l stays null when the extra lacks KEY_TRAVELCARD_ID, and
                    // deleteTravelcard receives the name either way.
                    if (bundle.containsKey(ValidTicketListFragment.KEY_TRAVELCARD_ID)) {
                        l = Long.valueOf(bundle.getLong(ValidTicketListFragment.KEY_TRAVELCARD_ID));
                    }
                    this.fragment.getTicketViewModel().deleteTravelcard(BundleUtils.getString(ValidTicketListFragment.KEY_NAME, bundle), l);
                    fragment.getTicketViewModel().refresh();
                }
                return unit;
            case 5:
                // Any result for this key triggers a reload, without looking at the bundle.
                fragment.getTicketViewModel().reload(false);
                return unit;
            case 6:
                // Only result 1 of the error dialog records the click and launches the
                // CoroutineBlock built from the result and the fragment.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.getTracker().trackClick(new TrackingClick("Zum SwissPass-Konto", new TrackingScreen("Info SwissPass Abonnement", false, null, null, null, 30), null, null, null, 60));
                    xqf.d(AppScope.INSTANCE, null, null, new CoroutineBlock(result, fragment, null, 13), 3);
                }
                return unit;
            default:
                // Results are cleared only when KEY_RESULT_CODE is 1; other codes are ignored.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                    fragment.getTicketViewModel().clearResults();
                }
                return unit;
        }
    }
}
