/*
 * Function0 supplier of dependencies for a SearchMapPlaceFragment, chosen by mode. Mode 0 returns
 * the Tracker looked up from the fragment's context. Any other mode builds a PlaceSearchFactory
 * from the fragment, a tracker factory, a store named "SearchedPlaces" and the ApiClient from its
 * service locator.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class FragmentDependencyProvider4 implements Function0 {
    public final int mode;
    public final SearchMapPlaceFragment fragment;

    public FragmentDependencyProvider4(SearchMapPlaceFragment searchMapPlaceFragment, int i) {
        this.mode = i;
        this.fragment = searchMapPlaceFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String strCanonicalName = SearchMapPlaceFragment.CANONICAL_NAME;
                ServiceKey trackerKey = Tracker.DEFAULT_CONFIG;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so invoke must run only after attachment.
                Context contextRequireContext = this.fragment.requireContext();
                contextRequireContext.getClass();
                return (Tracker) trackerKey.get(contextRequireContext);
            }
            default: {
                String strCanonicalName2 = SearchMapPlaceFragment.CANONICAL_NAME;
                androidx.fragment.app.Fragment searchMapPlaceFragment2 = this.fragment;
                Context contextRequireContext2 = searchMapPlaceFragment2.requireContext();
                contextRequireContext2.getClass();
                HandlerFactory handlerFactory = MultiFunctionHandler.Companion;
                MultiFunctionHandler submissionMapTrackerFactory = HandlerFactory.from(contextRequireContext2);
                Object lock = NamedStore.LOCK;
                // The default mode builds a new store and factory on each invoke, so a caller that
                // wants a single instance has to keep the result.
                NamedStore searchedPlaces = new NamedStore(contextRequireContext2, "SearchedPlaces");
                ApiClient client = (ApiClient) ApiClient.serviceLocator.get(contextRequireContext2);
                return new PlaceSearchFactory(searchMapPlaceFragment2, submissionMapTrackerFactory, searchedPlaces, client, 2);
            }
        }
    }
}
