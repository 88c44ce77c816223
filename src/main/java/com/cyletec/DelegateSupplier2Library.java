package com.cyletec;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.internal.ConfigCache;
import com.cyletec.internal.FileBackedCache;
import com.cyletec.internal.LocationProvider;
import com.cyletec.internal.ProfileSyncer;
import com.cyletec.internal.RangingEventService;
import com.cyletec.model.domain.account.UserProfile;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.command.BusinessLocationRequest;
import com.cyletec.model.domain.place.command.PoiRequest;
import com.cyletec.model.domain.place.command.StopRequest;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.TransportTripsRequest;
import com.cyletec.service.VibeService;

import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.functions.Supplier;

/*
 * Kinds 0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 25, 26, 27, 28,
 * default of DelegateSupplier2 moved out of it as they stand: another version's app calls
 * (ProfileManager, PayloadHandler and the other services these cases name), which no file here
 * constructs with these kinds.
 * No file in the tree builds DelegateSupplier2 with these kinds, so this file stays out of the
 * build.
 */
/**
 * Delegate supplier implementation for lambda conversion.
 */
final class DelegateSupplier2Library implements Supplier {
    /**
     * Selects which static call get() makes. receiver and argument are cast to that call's types,
     * so they must match the index or get() throws ClassCastException.
     */
    public final int index;
    public final Object receiver;
    public final Object argument;

    /**
     * Nothing is checked here, so a mismatched pair surfaces only when get() runs.
     */
    public DelegateSupplier2Library(int index, Object receiver, Object argument) {
        this.index = index;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Indices 0 to 28 have their own case. Every other value, negatives included, goes to
        // handlePayload.
        switch (index) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 24:
                return ConfigCache.callResolveConfig((ConfigCache) receiver, (ConfigDescriptor) argument);
            case 0:
                return ProfileManager.applyUserProfile((ProfileManager) receiver, (UserProfile) argument);
            case 1:
                return ProfileManager.applyImageUri((ProfileManager) receiver, (Uri) argument);
            case 2:
                return ProfileManager.applyImageBitmap((ProfileManager) receiver, (Bitmap) argument);
            case 3:
                return VibeService.matchesService((VibeService) receiver, (ActivityManager.RunningServiceInfo) argument);
            case 4:
                return ListProcessor.processList((ListProcessor) receiver, (List) argument);
            case 5:
                return ListHandler.handleList((ListHandler) receiver, (List) argument);
            case 7:
                // RecordData is also the argument for index 26. The two indices differ only in
                // receiver type.
                return RecordHandler.handleRecord((RecordHandler) receiver, (RecordData) argument);
            case 8:
                return FileBackedCache.store((FileBackedCache) receiver, (CacheData) argument);
            case 9:
                return ProfileSyncer.sync((ProfileSyncer) receiver, (SyncData) argument);
            case 10:
                // The argument is itself a Supplier2, so one supplier can wrap another.
                return RangingEventService.wrap((RangingEventService) receiver, (Supplier) argument);
            case 11:
                return CollectionHandler.handleCollection((CollectionHandler) receiver, (Collection) argument);
            case 12:
                return ((JourneyRepository2) receiver).getDepartures((DeparturesRequest) argument);
            case 13:
                return ((JourneyRepository2) receiver).searchTransportTrips((TransportTripsRequest) argument);
            case 14:
                return ((JourneyRepository2) receiver).calculateRoute((RoutingRequest) argument);
            case 16:
                return PlaceRepository.fetchPois((PlaceRepository) receiver, (PoiRequest) argument);
            case 17:
                return PlaceRepository.fetchBusinessLocations((PlaceRepository) receiver, (BusinessLocationRequest) argument);
            case 18:
                return PlaceRepository.fetchStops((PlaceRepository) receiver, (StopRequest) argument);
            case 19:
                return PlaceRepository.fetchForQuery((PlaceRepository) receiver, (PlaceQuery) argument);
            case 20:
                return PlaceRepository.fetchAtPosition((PlaceRepository) receiver, (GeoPosition) argument);
            case 21:
                return PlaceRepository.fetchForFilter((PlaceRepository) receiver, (PlaceFilter) argument);
            case 25:
                return LocationProvider.handleUpdate((LocationProvider) receiver, (UpdateData) argument);
            case 26:
                return LocationProvider.handleRecord((LocationProvider) receiver, (RecordData) argument);
            case 27:
                return TaskHandler.handleTask((TaskHandler) receiver, (TaskData) argument);
            case 28:
                return PayloadHandler.handleAction((PayloadHandler) receiver, (ActionData) argument);
            default:
                return PayloadHandler.handlePayload((PayloadHandler) receiver, (PayloadData) argument);
        }
    }
}
