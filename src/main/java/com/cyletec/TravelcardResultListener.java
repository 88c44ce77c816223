/*
 * Each instance handles one fragment result for the traveler detail screen and receives the
 * request key and the result Bundle. Depending on its fixed caseId, it saves an international
 * travelcard or confirms replacing one, deletes a travelcard, closes or keeps the form, forwards a
 * birthdate result, or edits the view model's fare network card flow. Each branch checks the
 * dialog result or bundle key it needs and otherwise does nothing. Every branch returns Unit,
 * except that null is returned if a required card is missing and the logger call returns.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

// Fragment result handlers of the traveler detail screen; caseId selects the handler.
public final class TravelcardResultListener implements Function2 {
    public final int caseId;
    public final TravelerDetailFragment2 fragment;

    public TravelcardResultListener(TravelerDetailFragment2 travelerDetailFragment2, int i) {
        this.caseId = i;
        this.fragment = travelerDetailFragment2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // caseId is fixed per instance, so a listener always runs the same branch; any id other
        // than 0 to 6 falls to the default branch.
        switch (this.caseId) {
            case 0: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                requestKey.getClass();
                bundle.getClass();
                // A result without the card key is ignored and still returns Unit.
                if (bundle.containsKey("RESULT_KEY_INTERNATIONAL_TRAVELCARD")) {
                    Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, "RESULT_KEY_INTERNATIONAL_TRAVELCARD", InternationalTravelcardModel.class);
                    // A present key that holds no card calls Logger2.throwIllegalArgument instead
                    // of saving, and null is returned if that call returns.
                    if (parcelable == null) {
                        Logger2.throwIllegalArgument("Required value was null.");
                        return null;
                    }
                    InternationalTravelcardModel internationalTravelcard = (InternationalTravelcardModel) parcelable;
                    // A card the view model already holds opens a replace dialog instead of
                    // saving. The incoming bundle, which still holds the card, goes into the
                    // dialog arguments, and case 1 reads the card back from the dialog's extra
                    // bundle under the same key.
                    if (this.fragment.getViewModel().hasInternationalTravelcard(internationalTravelcard)) {
                        String dialogKey = TravelerDetailFragment2.REPLACE_INTERNATIONAL_TRAVELCARD_KEY;
                        String title = this.fragment.requireContext().getString(StringResourceIds3.international_travelcard_already_exists_title);
                        title.getClass();
                        String text = this.fragment.requireContext().getString(StringResourceIds3.international_travelcard_already_exists_text);
                        text.getClass();
                        // The card's name is the only format argument for the dialog text.
                        FragmentUtils.showDialog(this.fragment, DialogArgsFactory.create(dialogKey, title, String.format(text, Arrays.copyOf(new Object[]{internationalTravelcard.getName()}, 1)), StringResourceIds3.international_travelcard_already_exists_button, 0, null, bundle, 480), DialogTags.SIMPLE_DIALOG);
                    } else {
                        TravelerDetailViewModel viewModel = this.fragment.getViewModel();
                        viewModel.saveInternationalTravelcard(internationalTravelcard, this.fragment.getTravelerId());
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                // Only the "already exists" button confirms; any other dialog result does nothing.
                if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds3.international_travelcard_already_exists_button) {
                    Bundle g = BundleUtils.requireBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", bundle);
                    Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(g, "RESULT_KEY_INTERNATIONAL_TRAVELCARD", InternationalTravelcardModel.class);
                    if (parcelable == null) {
                        Logger2.throwIllegalArgument("Required value was null.");
                        return null;
                    }
                    InternationalTravelcardModel internationalTravelcard = (InternationalTravelcardModel) parcelable;
                    TravelerDetailViewModel viewModel = this.fragment.getViewModel();
                    // After confirmation, the card from the first pick is saved for the fragment's
                    // current traveler id.
                    viewModel.saveInternationalTravelcard(internationalTravelcard, this.fragment.getTravelerId());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds3.delete) {
                    Bundle g = BundleUtils.requireBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", bundle);
                    // The id is optional, and with no id key the delete receives null. The type is
                    // read with requireString.
                    Long objectLong = g.containsKey(TravelerDetailFragment2.RESULT_TRAVELCARD_ID_KEY) ? g.getLong(TravelerDetailFragment2.RESULT_TRAVELCARD_ID_KEY) : null;
                    String string = BundleUtils.requireString(TravelerDetailFragment2.RESULT_TRAVELCARD_TYPE_KEY, g);
                    TravelerDetailViewModel viewModel = this.fragment.getViewModel();
                    viewModel.deleteTravelcard(string, objectLong);
                }
                return Unit.INSTANCE;
            }
            // Deletion confirmed. The work runs in a scope taken from the view lifecycle owner, not
            // the fragment.
            case 3: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds3.delete) {
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // lifecycleScope of the view lifecycle owner is cancelled when the fragment's
                    // view is destroyed, so the launched work stops with it.
                    CoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                    CoroutineDispatcher defaultSingleton = Dispatchers.getIO();
                    // TicketDetailLoader's delete step (TravelCardSyncJob 0) moves the delete to IO itself and
                    // then closes the screen or shows the error, so it starts on the main dispatcher.
                    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new TicketDetailLoader(this.fragment).loadVariantOne(scope, continuation));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                int bundleInt = TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT");
                // Save and discard are compared with the resource ids that the dialog returns as
                // its result; any other result leaves the screen as it is.
                if (bundleInt == StringResourceIds3.save) {
                    this.fragment.observeViewModel();
                } else {
                    if (bundleInt == StringResourceIds3.discard) {
                        FragmentNavigation.close(this.fragment);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                // The birthdate result is handed to the fragment as it arrived.
                TravelerDetailFragment2.handleBirthdateResult(this.fragment, requestKey, bundle);
                return Unit.INSTANCE;
            }
            case 6: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds3.delete) {
                    Bundle g = BundleUtils.requireBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", bundle);
                    // A missing position key reads as 0.
                    int i = g.getInt(TravelerDetailFragment2.ADAPTER_POSITION_KEY);
                    TravelerDetailViewModel viewModel = this.fragment.getViewModel();
                    // The rows of the fare network list are the view model's cards in order; the
                    // form keeps the change until it is saved (TravelCardSyncJob).
                    kotlinx.coroutines.flow.MutableStateFlow cards = viewModel.getFareNetworkTravelcards();
                    // Working on a copy leaves the current value untouched, so setValue receives a
                    // new, unequal list and StateFlow notifies collectors.
                    java.util.ArrayList remaining = new java.util.ArrayList((java.util.List) cards.getValue());
                    // An out-of-range position leaves the list and the flow unchanged. Example:
                    // with two cards, position 2 is ignored.
                    if (i >= 0 && i < remaining.size()) {
                        remaining.remove(i);
                        cards.setValue(remaining);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                String requestKey = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                requestKey.getClass();
                bundle.getClass();
                // A result without the fare network key is ignored.
                if (bundle.containsKey("RESULT_KEY_FARENETWORK_TRAVELCARD")) {
                    Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, "RESULT_KEY_FARENETWORK_TRAVELCARD", FareNetworkTravelCardModel.class);
                    if (parcelable == null) {
                        Logger2.throwIllegalArgument("Required value was null.");
                        return null;
                    }
                    FareNetworkTravelCardModel fareNetworkTravelcard = (FareNetworkTravelCardModel) parcelable;
                    TravelerDetailViewModel viewModel = this.fragment.getViewModel();
                    // The picked card joins the traveler's fare network cards (once); the form
                    // keeps it until it is saved.
                    kotlinx.coroutines.flow.MutableStateFlow cards = viewModel.getFareNetworkTravelcards();
                    java.util.ArrayList updated = new java.util.ArrayList((java.util.List) cards.getValue());
                    // Removing and then adding moves a card that is already present to the end
                    // instead of duplicating it, matching by equals. Example: [A, B] with A picked
                    // becomes [B, A], while [A] with A picked stays an equal [A], so StateFlow
                    // emits nothing new.
                    updated.remove(fareNetworkTravelcard);
                    updated.add(fareNetworkTravelcard);
                    cards.setValue(updated);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
