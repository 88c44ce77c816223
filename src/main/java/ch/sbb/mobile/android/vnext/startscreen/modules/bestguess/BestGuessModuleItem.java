/*
 * Drives a start-screen module that shows up to three StandortDto entries near the device's
 * current position. reload first checks location permission and whether location is enabled, then
 * requests a high-accuracy position and looks up suggestions, from SuggestionCache if a cached
 * result exists or else from StandortService, storing fresh results in the cache. Each outcome
 * sets a BestGuessState, fills or clears items, and calls the Listener, which then reads getState
 * and getItems. onDestroy disposes any running request.
 */
package ch.sbb.mobile.android.vnext.startscreen.modules.bestguess;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.q_2;

import ch.sbb.mobile.android.repository.fahrplan.dto.StandortDto;
import ch.sbb.mobile.android.repository.fahrplan.dto.StandortSuggestionsDto;
import ch.sbb.mobile.android.vnext.common.location.LocationProvider;
import ch.sbb.mobile.android.vnext.common.location.NoLocationException;
import ch.sbb.mobile.android.vnext.startscreen.modules.StartScreenModuleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;



import permission.LocationPermissions;

import rx.g_2;

import rxinterop.SingleInterop;

import rxutil.Disposables;

import standort.StandortService;

import suggestions.SuggestionCache;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BestGuessModuleItem extends StartScreenModuleItem {

    private Context context;
    private StandortService standortService;
    private SuggestionCache suggestionCache;
    /**
     * Holds the one request in flight: reload disposes it before starting a new one, and onDestroy
     * disposes it.
     */
    private Disposable subscription;
    private LocationProvider locationProvider;
    /**
     * Holds at most three entries; every state except LOADING clears it first, so no old results
     * survive an error.
     */
    private List<StandortDto> items = new ArrayList<>();
    private Listener listener;
    /**
     * Starts as LOADING, so a listener sees a loading state before the first reload finishes.
     */
    private BestGuessState state = BestGuessState.LOADING;

    public BestGuessModuleItem(Context context) {
        super("BEST_GUESS_TICKETS");
        this.context = context;
        this.suggestionCache = new SuggestionCache(context);
        this.standortService = new StandortService(context);
        this.locationProvider = LocationProvider.getInstance(context);
    }

    private void showNetworkError() {
        items.clear();
        state = BestGuessState.FAILED_NETWORK;
        if(listener != null) {
            listener.onStateChanged();
        }
    }

    /**
     * Unlike the other state methods this keeps the current items, so results from the previous
     * load stay until the new outcome arrives.
     */
    private void showLoading() {
        state = BestGuessState.LOADING;
        if(listener != null) {
            listener.onStateChanged();
        }
    }

    /**
     * Example: with five entries the first three are kept and the state is SUCCESS; with zero
     * entries the state is NO_OFFERS and items stays empty.
     */
    private void showResults(List<StandortDto> standorte) {
        items.clear();
        int count = standorte.size();
        if (count > 0) {
            state = BestGuessState.SUCCESS;
            // at most three suggestions are shown
            for(int idx = 0; idx < 3 && idx < count; idx++) {
                items.add(standorte.get(idx));
            }
        } else {
            state = BestGuessState.NO_OFFERS;
        }
        if(listener != null) {
            listener.onStateChanged();
        }
    }

    /**
     * Puts the fresh result in the cache keyed by the position, then passes the same object on
     * unchanged.
     */
    private Single<StandortSuggestionsDto> storeSuggestions(Location pos, StandortSuggestionsDto suggestions) {
        suggestionCache.put(suggestions, pos);
        return Single.just(suggestions);
    }

    /**
     * Adapts loadSuggestions so it can run as the step after a position has been delivered.
     */
    private Observable fetchSuggestions(Location location) {
        return loadSuggestions(location).x();
    }

    /**
     * A cache hit returns at once with no service call; on a miss the service is asked with the
     * value 3 and its result is cached before it is emitted.
     */
    private Single<StandortSuggestionsDto> loadSuggestions(final Location location) {
        final StandortSuggestionsDto cached = suggestionCache.get(location);
        if (cached == null) {
            return SingleInterop.toSingle(standortService.fetchNearbyStandorte(location, 3))
                    .g(suggestions -> storeSuggestions(location, suggestions));
        } else {
            return Single.just(cached);
        }
    }

    private void showDeactivated() {
        items.clear();
        state = BestGuessState.DEACTIVATED;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    private void showRefused() {
        items.clear();
        state = BestGuessState.REFUSED;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    private void showLocationError() {
        items.clear();
        state = BestGuessState.FAILED_LOCATION;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Never returns less than 1: zero items gives 1 and three items give 3, so the module always
     * reports at least one row.
     */
    public int getItemCount() {
        return Math.max(items.size(), 1);
    }

    /**
     * Returns null for any position outside items, including position 0 when items is empty, which
     * matches the minimum count of 1 above.
     */
    public StandortDto getItem(final int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public List<StandortDto> getItems() {
        return Collections.unmodifiableList(items);
    }

    public BestGuessState getState() {
        return state;
    }

    @Override
    public void onDestroy(q_2 owner) {
        Disposables.dispose(subscription);
    }

    /**
     * Permission is checked before the enabled setting, and both early returns leave the cache and
     * any running request untouched. clearCache set to true empties the cache so the lookup goes
     * to the service. The old request is disposed before the new one starts, so a late result
     * cannot overwrite the new state.
     */
    public void reload(final boolean clearCache) {
        if (!LocationPermissions.hasPermission(context)) {
            showRefused();
            return;
        }
        if (!LocationPermissions.isLocationEnabled(context, false)) {
            showDeactivated();
            return;
        }
        if (clearCache) {
            suggestionCache.clear();
        }
        showLoading();
        Disposables.dispose(subscription);
        subscription = locationProvider.requestLocation(LocationProvider.Accuracy.HIGH)
                .o(Schedulers.io())
                .i(this::fetchSuggestions)
                .C(Schedulers.io())
                .o(AndroidSchedulers.mainThread())
                .x(new g_2<StandortSuggestionsDto>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Only NoLocationException leads to FAILED_LOCATION; any other error,
                        // including a failed service call, leads to FAILED_NETWORK.
                        if (e instanceof NoLocationException) {
                            showLocationError();
                        } else {
                            showNetworkError();
                        }
                    }

                    @Override
                    public void onNext(StandortSuggestionsDto standortSuggestionDto) {
                        // A null result or a null list is handled as an empty list, which ends in
                        // NO_OFFERS.
                        if(standortSuggestionDto != null && standortSuggestionDto.getStandorte() != null) {
                            showResults(standortSuggestionDto.getStandorte());
                        } else {
                            showResults(Collections.emptyList());
                        }
                    }
                });
    }

    /**
     * Carries no data; the listener reads state and items through the getters. Every state method
     * checks for null, so the item also works with no listener set.
     */
    public interface Listener{
        void onStateChanged();
    }

}
