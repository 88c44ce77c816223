/*
 * Handles callbacks from a point-of-interest map panel. Opening defers to the holder, and
 * scrolling publishes each offset into a writable value. Closing acts only for park-and-rail data:
 * it opens either an in-app offer screen or the provider's web link. Reset and dismiss log a
 * tracking click and start a connection search between the point of interest and, when available,
 * the device location. Each method except onScroll and onClose casts the holder's owner to
 * TimetableWithMapFragment or defers to the holder, so the owner must be that fragment type.
 */
package com.cyletec;
import androidx.compose.runtime.State;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderActionLinkDto;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;

import java.util.Objects;

import org.maplibre.android.geometry.LatLng;

public final class PoiActionHandler implements ScrollCallbacks {
    public final MapHolder holder;
    public final MapPoi poi;
    public final WritableValue progress;
    public final State poiLiveData;
    public final boolean parkAndRail;
    public final Context context;

    public PoiActionHandler(MapHolder holder, MapPoi poi, WritableValue progress,
                            State poiLiveData, boolean parkAndRail, Context context) {
        this.holder = holder;
        this.poi = poi;
        this.progress = progress;
        this.poiLiveData = poiLiveData;
        this.parkAndRail = parkAndRail;
        this.context = context;
    }

    @Override
    public final void onOpen() {
        this.holder.handleOpen();
    }

    @Override
    public final void onClose() {
        // The observed value can be null before any state arrives; poiDto then stays null and the
        // method does nothing.
        DepartureTableState departureState = (DepartureTableState) this.poiLiveData.getValue();
        PoiDto poiDto = null;
        if (departureState != null) {
            poiDto = (PoiDto) departureState.getData();
        }
        // Only ParkRail data is acted on; any other point-of-interest type is ignored.
        PoiDto.ParkRail parkRailPoi = (PoiDto.ParkRail) (poiDto instanceof PoiDto.ParkRail ? poiDto : null);
        if (parkRailPoi != null) {
            // The parkAndRail flag chooses the in-app offer screen over the external link; the
            // screen needs both a parking facility id and an identifier on the POI, and the method
            // returns silently if either is missing.
            if (this.parkAndRail) {
                String parkingFacilityId = parkRailPoi.getParkingFacilityId();
                if (parkingFacilityId != null) {
                    String sbbId = this.poi.sbbId;
                    if (sbbId != null) {
                        String poiName = this.poi.name;
                        ParkingType parkingType = parkRailPoi.getParkingType();
                        // A missing parking type falls back to PARK_AND_RAIL, so the offer screen
                        // always receives a type.
                        if (parkingType == null) {
                            parkingType = ParkingType.PARK_AND_RAIL;
                        }
                        LatLng coordinates = this.poi.position;
                        TimetableWithMapFragment timetableWithMapFragment = (TimetableWithMapFragment) this.holder.owner;
                        ParkAndRailOfferFragment parkAndRailOfferFragment = new ParkAndRailOfferFragment();
                        Bundle args = new Bundle();
                        args.putString("ARG_POI_NAME", poiName);
                        args.putSerializable("ARG_PARKING_TYPE", parkingType);
                        args.putString("", sbbId);
                        args.putString("ARG_PARKING_FACILITY_ID", parkingFacilityId);
                        args.putParcelable("ARG_POI_COORDINATES", coordinates);
                        parkAndRailOfferFragment.setArguments(args);
                        // Swaps the offer fragment into the owning fragment's parent, using the
                        // offer fragment's canonical name.
                        BaseBindingFragment.replaceInParentFragment$default(timetableWithMapFragment, parkAndRailOfferFragment, ParkAndRailOfferFragment.CANONICAL_NAME, null, 24);
                        return;
                    }
                }
                return;
            }
            // Without the flag, the provider's URL is opened through an ACTION_VIEW intent; a null
            // link, URL or parsed Uri ends the method without doing anything.
            ProviderActionLinkDto providerActionLink = parkRailPoi.getProviderActionLink();
            if (providerActionLink != null) {
                String urlString = providerActionLink.url;
                if (urlString == null) {
                    return;
                }
                Uri actionUrl = Uri.parse(urlString);
                if (actionUrl == null) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", actionUrl);
                this.context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onScroll(float v) {
        // Each offset is wrapped in a new OffsetValue before being written.
        this.progress.setValue(new OffsetValue(v));
    }

    @Override
    public final void onReset() {
        TimetableWithMapFragment timetableWithMapFragment = (TimetableWithMapFragment) this.holder.owner;
        int i = TimetableWithMapFragment.DEFAULT_VALUE;
        // Records a click event for the POI's type, with an empty id when the POI has none.
        timetableWithMapFragment.getTracker().track(this.poi.type.trackingClick(this.poi.sbbId != null ? this.poi.sbbId : "", "Fahrplanabfrage"));
        Context fragmentContext = timetableWithMapFragment.requireContext();
        // The current location is used as the origin only when fine-location permission is granted
        // and location services are on; otherwise null goes in its place, and the POI is the
        // destination.
        TimetableWithMapFragment.navigateToConnection(timetableWithMapFragment,
                BluetoothPermissions.hasFineLocationPermission(fragmentContext) && BluetoothPermissions.isLocationEnabled2(fragmentContext)
                        ? new Place(Objects.requireNonNull(fragmentContext.getString(StringResourceIds3.label_mylocation)), null,
                        PlaceType.COORDINATES, ch.sbb.mobile.android.vnext.common.model.LatLng.CurrentLocationDefault.INSTANCE, null)
                        : null, this.poi.toPlace());
    }

    @Override
    public final void onDismiss() {
        TimetableWithMapFragment timetableWithMapFragment = (TimetableWithMapFragment) this.holder.owner;
        int i = TimetableWithMapFragment.DEFAULT_VALUE;
        timetableWithMapFragment.getTracker().track(this.poi.type.trackingClick(this.poi.sbbId != null ? this.poi.sbbId : "", "Fahrplanabfrage"));
        Place place = this.poi.toPlace();
        Context fragmentContext = timetableWithMapFragment.requireContext();
        // Same search as onReset with the two places reversed: the POI comes first and the
        // optional current location second.
        TimetableWithMapFragment.navigateToConnection(timetableWithMapFragment, place,
                BluetoothPermissions.hasFineLocationPermission(fragmentContext) && BluetoothPermissions.isLocationEnabled2(fragmentContext)
                        ? new Place(Objects.requireNonNull(fragmentContext.getString(StringResourceIds3.label_mylocation)), null,
                        PlaceType.COORDINATES, ch.sbb.mobile.android.vnext.common.model.LatLng.CurrentLocationDefault.INSTANCE, null)
                        : null);
    }
}
