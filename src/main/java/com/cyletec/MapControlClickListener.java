/*
 * Click handler shared by the controls of a map dialog; the index given at construction chooses
 * which control it serves, and every click reads the presenter or view model from the owning
 * fragment at that moment rather than caching them.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.maplibre.android.maps.MapView;

public final class MapControlClickListener implements View.OnClickListener {
    public final int index;
    public final MapDialogFragment owner;

    public MapControlClickListener(MapDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                String str = MapDialogFragment.CLASS_NAME;
                CameraAction mapPresenter = this.owner.getMapPresenter();
                FragmentActivity activity = this.owner.requireActivity();
                mapPresenter.activate(activity, false);
                break;
            case 1:
                String str2 = MapDialogFragment.CLASS_NAME;
                AerialMapViewModel mapViewModel = this.owner.getMapViewModel();
                Context context = this.owner.requireContext();
                // The flag is flipped before refresh so the refresh reads the new state; two
                // clicks restore the original value.
                mapViewModel.toggleState = !mapViewModel.toggleState;
                mapViewModel.refresh(context);
                break;
            default:
                String str3 = MapDialogFragment.CLASS_NAME;
                CameraAction mapPresenter2 = this.owner.getMapPresenter();
                MapView mapView = mapPresenter2.mapView;
                // Without a map view or tracking action the click is ignored; otherwise it is
                // passed on with the map view as the clicked view.
                if (mapView != null) {
                    org.maplibre.android.maps.a userTrackingAction = mapPresenter2.userTrackingAction;
                    if (userTrackingAction != null) {
                        userTrackingAction.onClick(mapView);
                    }
                }
                break;
        }
    }
}
