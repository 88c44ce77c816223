/*
 * Handles fragment results for the EasyRide screen as a two-argument function taking a request key
 * and a result Bundle. resultType picks the branch, and each branch reads the Bundle and acts
 * through the fragment's EasyRide, travel class and account objects. The branches cover onboarding
 * completion, the dogs and bikes choice, the travel class dialog, payment method results, error
 * dialogs that retry check-in or clear the status, and picking a departure from a list dialog.
 * Results that match no rule change nothing, and invoke always returns Unit.
 */
package com.cyletec;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class EasyRideResultListener implements Function2 {
    /**
     * Values 0 to 9 select their own branch. Any other value runs the credit card result branch.
     */
    public final int resultType;
    public final EasyRideFragment fragment;

    public EasyRideResultListener(EasyRideFragment fragment, int resultType) {
        this.resultType = resultType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Becomes true only for the one-time travel class action in case 2.
        boolean z = false;
        int i = this.resultType;
        Unit unit = Unit.INSTANCE;
        EasyRideFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                String requestKey = (String) p0;
                Bundle result = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // Onboarding only completes when the terms were accepted and the EasyRide payment
                // store is valid (its payment method not marked invalid); any other result leaves
                // everything unchanged.
                if (result.getBoolean("RESULT_AGB_ACCEPTED", false) && !fragment.getEasyRidePreferences().hasInvalidPaymentMethod()) {
                    EasyRideViewModel viewModel = fragment.getEasyRideViewModel();
                    SharedPreferences preferences = viewModel.getEasyRidePreferences().getPreferences();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("KEY_ONBOARDING_COMPLETED", true);
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                    // The tracker status (an earlier check-in problem) starts over.
                    viewModel.setStatus(null);
                    MutableStateFlow stateFlow = viewModel.get_status();
                    Object value;
                    // Retries until compareAndSet wins, so a concurrent state update is never
                    // overwritten. Only the onboarding flag changes; every other field keeps its
                    // current value.
                    EasyRideStatus status;
                    do {
                        value = stateFlow.getValue();
                        status = (EasyRideStatus) value;
                    } while (!stateFlow.compareAndSet(value, status.copy(true, status.getGtcState(), status.getHasPendingGtc(), status.getHasGa(), status.isLoading())));
                    // The accepted terms are sent as the account's decision, as the terms update
                    // action of the tab sends them (completeOnboarding keeps the version pending
                    // when the backend can't be reached, and needs the account's login).
                    if (viewModel.getAuthRepository().isLoggedIn()) {
                        BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> viewModel.completeOnboarding((Continuation) continuation));
                    }
                    // GlobalScope is not tied to the fragment lifecycle, so the preflight check
                    // keeps running after the fragment is gone. This version's preflight check is
                    // the EasyRide view model's refresh (the app's preflight runs it on IO).
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> viewModel.refresh((Continuation) continuation));
                    // The check-in controller is the state machine: with onboarding now complete
                    // it initializes (hideProgress registers the state observers, which waits for
                    // a completed onboarding) and launches its start job (showProgress).
                    viewModel.getStateMachine().hideProgress();
                    viewModel.getStateMachine().showProgress();
                    // Runs after the state machine is started, so the travel class shown reflects
                    // the finished onboarding.
                    fragment.getTravelClassViewModel().refresh();
                }
                return unit;
            }
            case 1: {
                String requestKey = (String) p0;
                Bundle result = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // Bundle.getInt returns 0 for a missing key, so a result without a selection saves
                // zero dogs and zero bikes.
                fragment.getTravelClassViewModel().refresh();
                int dogs = result.getInt("KEY_RESULT_SELECTED_DOGS");
                int bikes = result.getInt("KEY_RESULT_SELECTED_BIKES");
                fragment.getEasyRideViewModel().saveDogsAndBikes(dogs, bikes);
                return unit;
            }
            case 2: {
                String requestKey = (String) p0;
                Bundle result = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // The current class is read first because the one-time action derives its class
                // from it through otherClass().
                TravelClass travelClass = fragment.getTravelClassViewModel().getTravelClassState().getValue().getTravelClass();
                int action = result.getInt("KEY_SIMPLE_DIALOG_RESULT");
                if (action == ResultCodes.easyride_travelclass_dialog_action_one_time) {
                    travelClass = travelClass.otherClass();
                } else if (action == ResultCodes.easyride_travelclass_dialog_action_always_first) {
                    travelClass = TravelClass.FIRST;
                } else if (action == ResultCodes.easyride_travelclass_dialog_action_always_second) {
                    travelClass = TravelClass.SECOND;
                } else {
                    // Any other action, including a dismissed dialog, returns without changing the
                    // class.
                    return unit;
                }
                // The second argument is true only for the one-time action, and false for both
                // "always" actions.
                if (action == ResultCodes.easyride_travelclass_dialog_action_one_time) {
                    z = true;
                }
                fragment.getTravelClassViewModel().setTravelClass(travelClass, z);
                return unit;
            }
            case 3: {
                String requestKey = (String) p0;
                Bundle result = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // Loading is turned off before the payment method stacks are rebuilt.
                fragment.getEasyRideViewModel().setLoading(false);
                fragment.updatePaymentMethodStacks();
                return unit;
            }
            case 4: {
                String requestKey = (String) p0;
                Bundle result = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                fragment.getEasyRideViewModel().setLoading(false);
                int dialogResult = result.getInt("KEY_ERROR_DIALOG_RESULT");
                // A result code of 1 takes precedence over the dialog result. When both keys are
                // missing, both read 0 and nothing happens.
                if (result.getInt("KEY_RESULT_CODE") == 1) {
                    fragment.getEasyRideViewModel().notifyPurchasePending();
                } else if (dialogResult == 1) {
                    fragment.showPaymentMethodDialog(EasyRideFragment.REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE);
                } else if (dialogResult == 3) {
                    String string = fragment.getString(ResultCodes.url_boncard);
                    String trimmed = StringsKt.trim(string).toString();
                    String url = StringsKt.replace(trimmed, "\"", "", false);
                    if (!StringsKt.contains(url, "://", false)) {
                        url = "http://" + url;
                    }
                    Uri uri = Uri.parse(url);
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                return unit;
            }
            case 5: {
                String requestCode = (String) p0;
                Bundle requestBundle = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // Result code 0 clears the status. Code 1 stops loading and starts check-in with
                // the current class and the dogs and bikes. Any other code does nothing.
                int bundleInt = TextUtils2.getBundleInt(requestCode, requestBundle, "KEY_RESULT_CODE");
                if (bundleInt != 0) {
                    if (bundleInt == 1) {
                        fragment.getEasyRideViewModel().setLoading(false);
                        fragment.getEasyRideViewModel().startCheckIn(fragment.getTravelClassViewModel().getTravelClassState().getValue().getTravelClass(), fragment.getDogsAndBikes());
                    }
                } else {
                    fragment.getEasyRideViewModel().setStatus(null);
                }
                return unit;
            }
            case 6: {
                String requestCode = (String) p0;
                Bundle requestBundle = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // Only dialog result 1 opens the payment method chooser for check-in, and other
                // results are ignored.
                if (TextUtils2.getBundleInt(requestCode, requestBundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.showPaymentMethodDialog(EasyRideFragment.REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_CHECKIN);
                }
                return unit;
            }
            case 7: {
                String requestKey = (String) p0;
                Bundle result = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                String text = result.getString("KEY_LIST_DIALOG_TEXT_RESULT");
                // A result without text selects nothing.
                if (text != null) {
                    // The departures to choose from are the events of the current ready state.
                    Object readyState = fragment.getEasyRideViewModel().getCheckInState().getValue();
                    List events = readyState instanceof ReadyState ? ((ReadyState) readyState).nearbyStations : Collections.emptyList();
                    Iterator iterator = events.iterator();
                    Object match = null;
                    boolean found = false;
                    // Only a single matching event is selected; several matches select none.
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object candidate = iterator.next();
                        if (((CheckInEvent) candidate).label.equals(text)) {
                            if (!found) {
                                found = true;
                                match = candidate;
                            } else {
                                match = null;
                                break;
                            }
                        }
                    }
                    CheckInEvent checkInEvent = (CheckInEvent) match;
                    // Stays null when no event or more than one event carries the label, and then
                    // the selection keeps its current value.
                    if (checkInEvent != null) {
                        EasyRideViewModel easyRideViewModel = fragment.getEasyRideViewModel();
                        easyRideViewModel.getSelectedEvent().setValue(checkInEvent);
                    }
                }
                return unit;
            }
            case 8: {
                String requestCode = (String) p0;
                Bundle requestBundle = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // On 1 the follow-up depends on the check-in state: ready (with its stops; another
                // version's single selection is such a state) resubmits the travel class, and anything else
                // refreshes the controller.
                int bundleInt = TextUtils2.getBundleInt(requestCode, requestBundle, "KEY_ERROR_DIALOG_RESULT");
                if (bundleInt != 0) {
                    if (bundleInt == 1) {
                        CheckInState checkInState = fragment.getEasyRideViewModel().getCheckInState().getValue();
                        if (checkInState instanceof ReadyState) {
                            fragment.getEasyRideViewModel().startCheckIn(fragment.getTravelClassViewModel().getTravelClassState().getValue().getTravelClass(), fragment.getDogsAndBikes());
                        // The failed-state branch (notifyPurchasePending) left out: no check-in state of any version is a failed one.
                        } else {
                            fragment.getEasyRideViewModel().getStateMachine().showProgress();
                        }
                    }
                } else {
                    // Result 0 clears the status. Values other than 0 and 1 leave everything as it
                    // is.
                    fragment.getEasyRideViewModel().setStatus(null);
                }
                return unit;
            }
            case 9: {
                String requestCode = (String) p0;
                Bundle requestBundle = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // Same handling as case 5, except that loading is not turned off before check-in
                // starts.
                int bundleInt = TextUtils2.getBundleInt(requestCode, requestBundle, "KEY_ERROR_DIALOG_RESULT");
                if (bundleInt != 0) {
                    if (bundleInt == 1) {
                        fragment.getEasyRideViewModel().startCheckIn(fragment.getTravelClassViewModel().getTravelClassState().getValue().getTravelClass(), fragment.getDogsAndBikes());
                    }
                } else {
                    fragment.getEasyRideViewModel().setStatus(null);
                }
                return unit;
            }
            default: {
                String requestKey = (String) p0;
                Bundle result = (Bundle) p1;
                String classSwitchKey = EasyRideFragment.REQUEST_KEY_CLASS_SWITCH;
                // Acts only when the stored count of private credit cards is 0, and a missing key
                // counts as 0. With any stored cards the result is ignored.
                if (fragment.getAccountRepository().getPreferences().getInt("numberOfPrivateCreditCards", 0) == 0) {
                    int resultCode = result.getInt("KEY_RESULT_CODE");
                    // Code 0 clears the status, and code 1 stops loading and starts check-in.
                    // Other codes do nothing.
                    if (resultCode != 0) {
                        if (resultCode == 1) {
                            fragment.getEasyRideViewModel().setLoading(false);
                            fragment.getEasyRideViewModel().startCheckIn(fragment.getTravelClassViewModel().getTravelClassState().getValue().getTravelClass(), fragment.getDogsAndBikes());
                        }
                    } else {
                        fragment.getEasyRideViewModel().setStatus(null);
                    }
                }
                return unit;
            }
        }
    }
}
