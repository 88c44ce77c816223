/*
 * Two-argument callback for ExploreInputFragment whose kind picks the branch. Kinds 0 to 3 take a
 * request key and a result Bundle from dialogs; the default kind takes an outward and a return
 * LocalDate. Each branch feeds the fragment's view model: a travelers error or selection goes to
 * travelersState and updateTravelers, the login sheet's choice starts guest travelers or a login,
 * an error dialog's retry re-sends the current connection, and a changed date pair launches a
 * coroutine in the view model's scope. Every branch returns Unit.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;

import java.time.LocalDate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class FragmentResultHandler2 implements Function2 {
   public final int kind;
   public final ExploreInputFragment fragment;

   public FragmentResultHandler2(ExploreInputFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ExploreInputFragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            String requestKey = (String) first;
            Bundle result = (Bundle) second;
            String className = ExploreInputFragment.BUNDLE_KEY_PREFIX;
            int errorCode = UserFacingException.DEFAULT_CODE;
            // Kind 0 takes the fallback error and overwrites its message with the bundle's
            // invalid-travelers message before publishing it.
            UserFacingException error = ErrorMapper3.fallbackError();
            error.setMessage(BundleUtils.getString("RESULT_KEY_INVALID_TRAVELERS_MESSAGE", result));
            fragment.getViewModel().travelersState.setValue(error);
            return unit;
         }
         case 1: {
            String requestKey = (String) first;
            Bundle result = (Bundle) second;
            String className = ExploreInputFragment.BUNDLE_KEY_PREFIX;
            TicketOfferTravelers travelers = (TicketOfferTravelers) BundleCompat.getParcelable(result, "KEY_RESULT_SELECTED_TRAVELERS", TicketOfferTravelers.class);
            int dogs = result.getInt("KEY_RESULT_SELECTED_DOGS");
            int bikes = result.getInt("KEY_RESULT_SELECTED_BIKES");
            // The chosen travelers, dogs and bikes are applied first. Then travelersState is reset
            // to null, so an error published by kind 0 stops showing.
            fragment.getViewModel().updateTravelers(travelers, dogs, bikes);
            fragment.getViewModel().travelersState.setValue(null);
            return unit;
         }
         case 2: {
            String requestKey = (String) first;
            Bundle result = (Bundle) second;
            String className = ExploreInputFragment.BUNDLE_KEY_PREFIX;
            // The dialog returns the string-resource id of the tapped button. Each id picks one
            // action, and an id that matches none does nothing.
            int choice = TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT");
            if (choice == StringResourceIds2.europe_trips_input_login_sheet_guest_button) {
               fragment.observeTravelers();
            } else if (choice == StringResourceIds2.label_login_with_new_swisspass) {
               AuthViewModel viewModel = fragment.getViewModel();
               Context context = fragment.requireContext();
               // The flag is true only for the label_login_with_new_swisspass button, and false
               // for label_login_with_swisspass below.
               viewModel.startLogin(context, true);
            } else if (choice == StringResourceIds2.label_login_with_swisspass) {
               AuthViewModel viewModel = fragment.getViewModel();
               Context context = fragment.requireContext();
               viewModel.startLogin(context, false);
            }
            return unit;
         }
         case 3: {
            String requestKey = (String) first;
            Bundle result = (Bundle) second;
            String className = ExploreInputFragment.BUNDLE_KEY_PREFIX;
            // Only result 1 re-sends the connection currently held in connectionState; any other
            // result is ignored.
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
               CheckoutViewModel viewModel = fragment.getViewModel();
               viewModel.onConnectionChanged((InputForConnection) viewModel.connectionState.getValue());
            }
            return unit;
         }
         default: {
            LocalDate start = (LocalDate) first;
            LocalDate end = (LocalDate) second;
            String className = ExploreInputFragment.BUNDLE_KEY_PREFIX;
            CheckoutViewModel viewModel = fragment.getViewModel();
            // A coroutine launches only when at least one date differs from the stored one. For
            // example, the same outward date with a new return date launches, while re-picking
            // both stored dates does nothing. Intrinsics.areEqual also treats two nulls as equal.
            if (!Intrinsics.areEqual(start, viewModel.dateOutwardsFlow.state.getValue()) || !Intrinsics.areEqual(end, viewModel.dateBackwardsFlow.state.getValue())) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine(end, start, viewModel, null, 28));
            }
            return unit;
         }
      }
   }
}
