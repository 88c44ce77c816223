/*
 * Produces one of three values for a LocationPickerFragment as a no-argument function, chosen by
 * id: feature settings for its context, a ConnectionInput found among nearby fragments, or a new
 * PlaceSearchController. invoke keeps no state, so each call builds or searches again.
 */
package com.cyletec;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class FragmentLazyInitializer implements Function0 {
    public final int id;
    public final LocationPickerFragment fragment;

    public FragmentLazyInitializer(LocationPickerFragment locationPickerFragment, int i) {
        this.id = i;
        this.fragment = locationPickerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        LocationPickerFragment locationPickerFragment = this.fragment;
        switch (i) {
            case 0:
                String str = LocationPickerFragment.TAG;
                // requireContext throws if the fragment is not attached, so ids 0 and 2 need an
                // attached fragment; getClass only forces a null check.
                Context contextRequireContext = locationPickerFragment.requireContext();
                contextRequireContext.getClass();
                return FeatureSettings.getInstance(contextRequireContext);
            case 1:
                String str2 = LocationPickerFragment.TAG;
                Iterable iterableF = locationPickerFragment.getParentFragmentManager().getFragments();
                iterableF.getClass();
                // The first ConnectionInput among the parent manager's own fragments wins and is
                // returned at once.
                Iterator it = iterableF.iterator();
                Object found = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof ConnectionInput) {
                        found = next;
                        break;
                    }
                }
                ConnectionInput connectionInput = (ConnectionInput) found;
                if (connectionInput != null) {
                    return connectionInput;
                }
                // Not among the siblings: also look one level down in their child fragments.
                List<androidx.fragment.app.Fragment> listF = locationPickerFragment.getParentFragmentManager().getFragments();
                List<androidx.fragment.app.Fragment> listNewArrayList = Utils.newArrayList(listF);
                Iterator it2 = listF.iterator();
                while (it2.hasNext()) {
                    // Only direct children of each sibling are appended, so fragments nested
                    // deeper are not searched.
                    List<androidx.fragment.app.Fragment> listF2 = ((androidx.fragment.app.Fragment) it2.next()).getChildFragmentManager().getFragments();
                    listF2.getClass();
                    CollectionsKt.addAll(listNewArrayList, listF2);
                }
                Object match = null;
                // For example, a sibling A that is not a ConnectionInput but holds a child B that
                // is one leads here, and B is returned.
                for (androidx.fragment.app.Fragment child : listNewArrayList) {
                    if (child instanceof ConnectionInput) {
                        match = child;
                        break;
                    }
                }
                // With no match at either level the result is null, so callers must allow for a
                // missing ConnectionInput.
                return (ConnectionInput) match;
            default:
                String str3 = LocationPickerFragment.TAG;
                Context contextRequireContext2 = locationPickerFragment.requireContext();
                contextRequireContext2.getClass();
                // Builds the controller from the fragment's fromLocationBinding value, a
                // TicketRepository named SearchedPlaces, the ApiClient looked up for this context,
                // and the fixed argument 1.
                return new PlaceSearchController(locationPickerFragment, (FeatureSettings) locationPickerFragment.fromLocationBinding.getValue(), new TicketRepository(contextRequireContext2, "SearchedPlaces"), (ApiClient) ApiClient.serviceLocator.get(contextRequireContext2), 1);
        }
    }
}
