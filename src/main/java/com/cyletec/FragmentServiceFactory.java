/*
 * Lazily supplies the dependencies of a ParkAndRailOfferFragment, choosing one by caseId each time
 * invoke runs. Cases 0 to 2 fetch single services through ServiceKey lookups on the fragment's
 * context. Cases 3 and 4 and the default build new factories from several such services. Every
 * case calls requireContext, which throws IllegalStateException while the fragment is not
 * attached, so invoke must run only after attachment.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;
import kotlin.jvm.functions.Function0;

public final class FragmentServiceFactory implements Function0 {
  public final int caseId;
  public final ParkAndRailOfferFragment fragment;

  public FragmentServiceFactory(final ParkAndRailOfferFragment fragment, final int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        {
          String canonicalName = ParkAndRailOfferFragment.CANONICAL_NAME;
          ServiceKey key = Cache.PROVIDER;
          Context context = this.fragment.requireContext();
          context.getClass();
          return (Cache) key.get(context);
        }

      case 1:
        {
          String canonicalName = ParkAndRailOfferFragment.CANONICAL_NAME;
          ServiceKey key = Analytics.defaultConfig;
          Context context = this.fragment.requireContext();
          context.getClass();
          return (Analytics) key.get(context);
        }

      case 2:
        {
          String canonicalName = ParkAndRailOfferFragment.CANONICAL_NAME;
          ServiceKey key = Tracker.HOLDER;
          Context context = this.fragment.requireContext();
          context.getClass();
          return (Tracker) key.get(context);
        }

      case 3:
        {
          String canonicalName = ParkAndRailOfferFragment.CANONICAL_NAME;
          ParkAndRailOfferFragment fragment = this.fragment;

          Context context = fragment.requireContext();
          context.getClass();
          ApiClient client = ApiClient.PROVIDER.get(context);
          // A new TicketRepository over the "NumberPlates" name is built on every invoke, so each
          // returned factory gets its own instance.
          TicketRepository numberPlates = new TicketRepository(context, "NumberPlates");
          Cache preferences = Cache.PROVIDER.get(context);
          Bundle arguments = fragment.requireArguments();
          arguments.getClass();
          // Both ids are read from the fragment's arguments when invoke runs, not when the view
          // model is created later; requireArguments throws IllegalStateException if the fragment
          // has no arguments.
          String parkingFacilityId = BundleUtils.readString("ARG_PARKING_FACILITY_ID", arguments);
          Bundle poiArguments = fragment.requireArguments();
          poiArguments.getClass();
          String poiName = BundleUtils.readString("ARG_POI_NAME", poiArguments);
          // The offer view model's factory over the fragment's saved state (ParkingFacilityFactory
          // of another version stands nowhere).
          return new AbstractViewModelFactory(fragment, null) {
            @Override
            public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
              // Receives the saved-state handle from the factory; the captured client, repository,
              // cache and ids are the same for every view model this factory creates.
              return new ParkAndRailOfferViewModel(client, numberPlates, preferences, parkingFacilityId, poiName, savedStateHandle);
            }
          };
        }

      case 4:
        {
          String canonicalName = ParkAndRailOfferFragment.CANONICAL_NAME;

          Context context = this.fragment.requireContext();
          context.getClass();
          TicketRepository numberPlates = new TicketRepository(context, "NumberPlates");
          ApiClient client = ApiClient.PROVIDER.get(context);
          Cache preferences = Cache.PROVIDER.get(context);
          kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;

          // The leading null and the empty list go to ProviderFactory2 unchanged; only the
          // repository, client and cache come from the context.
          return new ProviderFactory2(null, emptyList, numberPlates, client, preferences);
        }

      default:
        {
          String canonicalName = ParkAndRailOfferFragment.CANONICAL_NAME;

          Context context = this.fragment.requireContext();
          context.getClass();
          ApiClient client = ApiClient.PROVIDER.get(context);
          AccountTicketRepository locationProvider = AccountTicketRepository.FACTORY.get(context);
          Cache preferences = Cache.PROVIDER.get(context);
          // Uses the same ServiceKey as case 1, so both paths look up Analytics the same way.
          Analytics tabState = Analytics.defaultConfig.get(context);
          FragmentActivity activity = this.fragment.requireActivity();
          activity.getClass();
          // requireActivity throws IllegalStateException if the fragment has no host activity; the
          // activity is passed on with four services taken from the context.
          return new PaymentProcessFactory(client, locationProvider, preferences, tabState, activity);
        }
    }
  }
}
