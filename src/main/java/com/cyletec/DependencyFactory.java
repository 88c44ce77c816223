/*
 * Factory for an explore input fragment's dependencies, with kind choosing what invoke returns.
 * Kinds 0, 1 and 2 fetch the per-context account store, click tracker and app settings from their
 * static holders. Any other value builds a RouteFactory from the fragment's arguments, several
 * per-context services and the fragment itself. Every branch calls requireContext, so invoke needs
 * the fragment attached to a context; the default branch also needs arguments set.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleCompat;

public final class DependencyFactory implements Function0 {
    public final int kind;
    public final ExploreInputFragment fragment;

    public DependencyFactory(ExploreInputFragment exploreInputFragment, int i) {
        this.kind = i;
        this.fragment = exploreInputFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ExploreInputFragment exploreInputFragment = this.fragment;
        switch (i) {
            case 0: {
                String tag = ExploreInputFragment.TAG;
                ContextSingleton holder = AccountStore.HOLDER;
                Context context = exploreInputFragment.requireContext();
                return (AccountStore) holder.get(context);
            }
            case 1: {
                String tag = ExploreInputFragment.TAG;
                ContextSingleton holder = ClickTracker.HOLDER;
                Context context = exploreInputFragment.requireContext();
                return (ClickTracker) holder.get(context);
            }
            case 2: {
                String tag = ExploreInputFragment.TAG;
                ContextSingleton holder = AppSettings.HOLDER;
                Context context = exploreInputFragment.requireContext();
                return (AppSettings) holder.get(context);
            }
            default: {
                String tag = ExploreInputFragment.TAG;
                Context requireContext = exploreInputFragment.requireContext();
                Bundle requireArguments = exploreInputFragment.requireArguments();
                // The destination is read only when the boolean flag is set; a missing flag reads
                // as false, which gives a null destination. The closest place is read in every
                // case and is null when absent.
                Place destination = requireArguments.getBoolean("ARG_SELECT_DESTINATION_AS_TOP_COUNTRY")
                        ? (Place) BundleCompat.getParcelable(requireArguments, "ARG_DESTINATION", Place.class) : null;
                // Each call creates a new location repository and a new history store named
                // SearchedPlaces, while the account store comes from the fragment's own lazy
                // value.
                return new RouteFactory(
                        (Place) BundleCompat.getParcelable(requireArguments, "ARG_CLOSEST_PLACE", Place.class),
                        destination,
                        (ConnectionsService) ConnectionsService.HOLDER.get(requireContext),
                        new LocationRepository(requireContext),
                        new PlaceHistoryStore(requireContext, "SearchedPlaces"),
                        (ApiClient) ApiClient.serviceLocator.get(requireContext),
                        (AccountStore) exploreInputFragment.accountStoreLazy.getValue(),
                        (TravelerDatabase) TravelerDatabase.HOLDER.get(requireContext),
                        exploreInputFragment);
            }
        }
    }
}
