/*
 * Three callbacks for a POI detail fragment, chosen by kind. kind 0 builds the PoiViewModelFactory
 * from the ApiClient and FeatureSettings instances plus the fragment's arguments. kind 1 starts a
 * load in the view model, and any other kind dismisses the fragment.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import org.maplibre.android.geometry.LatLng;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class FragmentLambda implements Function0 {
    public final int kind;
    public final PoiDetailFragment fragment;

    public FragmentLambda(PoiDetailFragment poiDetailFragment, int i) {
        this.kind = i;
        this.fragment = poiDetailFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        PoiDetailFragment poiDetailFragment = this.fragment;
        switch (i) {
            case 0:
                String str = PoiDetailFragment.className;
                androidx.fragment.app.Fragment host = poiDetailFragment;
                // requireContext and requireArguments throw IllegalStateException when the
                // fragment is detached or has no arguments, so the factory must be built while the
                // fragment is attached.
                Context context = host.requireContext();
                context.getClass();
                ApiClient apiClient = ApiClient.holder.getInstance(context);
                FeatureSettings featureSettings = FeatureSettings.getInstance(context);
                Bundle requireArguments = host.requireArguments();
                requireArguments.getClass();
                String sbbId = BundleUtils.requireString("ARG_SBB_ID", requireArguments);
                Bundle requireArguments2 = host.requireArguments();
                requireArguments2.getClass();
                // Coordinates are optional: BundleCompat.getParcelable returns null when the key
                // is absent, and the factory receives that null.
                LatLng coordinates = (LatLng) (Parcelable) BundleCompat.getParcelable(requireArguments2, "ARG_POI_COORDINATES", LatLng.class);
                return new PoiViewModelFactory(apiClient, featureSettings, sbbId, coordinates, host);
            case 1:
                String str2 = PoiDetailFragment.className;
                MapLocationViewModel mapLocationViewModel = poiDetailFragment.viewModel.getValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(mapLocationViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The load runs on the IO dispatcher inside the view model's scope, so it is
                // cancelled when the view model is cleared. The lambda returns without waiting for
                // it.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ParkRailPoiLoader(mapLocationViewModel, null, 1));
                return unitValue;
            default:
                String str3 = PoiDetailFragment.className;
                // This dismissal also works after the fragment's state has been saved.
                poiDetailFragment.dismissAllowingStateLoss();
                return unitValue;
        }
    }
}
