/*
 * Drives the from/to station picker. findNextDepartureStation runs a search through
 * StandorteUseCase on an io thread and receives the result on the main thread. The result is split
 * into favorite, history and service sections, each stored in vonNachItemsListMap under its
 * ItemType. After each section change the map is flattened into one list and handed to
 * vonNachItemListLiveData, so one search result does this three times. Favorite, remove-favorite
 * and delete actions edit the same map and hand over a new list at once, while the start, via, end
 * and select methods only forward to the use case.
 */
package ch.sbb.mobile.android.vnext.timetable.fromTo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.x_2;

import usecase.StandorteUseCase;

import strings.StringUtils;

import ch.sbb.mobile.android.repository.fahrplan.dto.StandortDto;
import ch.sbb.mobile.android.vnext.timetable.R;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel.ItemType;

import collections.CollectionUtils;

import mappers.StandortDtoMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;



import remote.StandortRepository;

import local.StandortLocalRepository;

import permissions.LocationPermissions;

import items.LocationItem;
import items.SeparatorItem;
import items.StandortItem;
import items.TimetableFromToItem;

import rxutils.Disposables;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;


public class TimetableFromToViewModel extends AndroidViewModel {


    private static final String TAG = TimetableFromToViewModel.class.getName();
    private final x_2<List<TimetableFromToItem>> vonNachItemListLiveData = new x_2<>();
    private final x_2<Boolean> isLoading = new x_2<>();
    /**
     * Sections keyed by item type; setItemsFromMapAndUpdateLiveData reads LOCATION, FAVORITE,
     * HISTORY and SERVICE in that order and ignores any other key.
     */
    private final Map<ItemType, List<TimetableFromToItem>> vonNachItemsListMap = new HashMap<>();
    /**
     * Fixed id for the single current-location item, so that item keeps the same id on every
     * rebuild.
     */
    private static final long LOCATION_ITEM_ID = Long.MIN_VALUE;
    /**
     * onRetrievedService passes false to isLoading only for a result whose query equals this
     * value.
     */
    private String lastQuery;
    private final StandorteUseCase standorteUseCase;
    private Context context;
    private final int numberOfEntriesToLoadNoInput;
    private final int numberOfEntriesToLoadWithInput;
    private final boolean showOnlyHaltestellen;
    private Disposable disposable;

    public TimetableFromToViewModel(Application application, boolean showOnlyHaltestellen) {
        super(application);
        this.context = application.getApplicationContext();
        this.showOnlyHaltestellen = showOnlyHaltestellen;
        numberOfEntriesToLoadNoInput = application.getResources().getInteger(R.integer.standorte_no_input);
        numberOfEntriesToLoadWithInput = application.getResources().getInteger(R.integer.standorte_with_input);
        StandortRepository standortRepository = new StandortRepository(context);
        StandortLocalRepository standortLocalRepository = new StandortLocalRepository(context);
        standorteUseCase = new StandorteUseCase(standortLocalRepository, standortRepository, showOnlyHaltestellen);
    }

    /**
     * Appends to the end of the section, creating the list when the type has none yet.
     */
    private void addToList(ItemType itemType, StandortModel standortModel) {
        List<TimetableFromToItem> list = vonNachItemsListMap.get(itemType);
        if (list == null) list = new ArrayList<>();
        list.add(new StandortItem(standortModel));
        vonNachItemsListMap.put(itemType, list);
    }


    /**
     * Here and in the other two handlers, only an empty query lets the location tile be shown.
     */
    private void onRetrievedFavorites(List<StandortModel> favorites, String query) {
        for (StandortModel favorite : favorites) {
            favorite.setItemType(ItemType.FAVORITE);
        }
        transformModelsToItemsAndShow(ItemType.FAVORITE, favorites, StringUtils.isEmpty(query));
    }

    private void onRetrievedHistory(List<StandortModel> history, String query) {
        for (StandortModel standortModel : history) {
            standortModel.setItemType(ItemType.HISTORY);
        }
        // For an empty query the service section is emptied here before the history is shown, and
        // isLoading receives false at this point, before the service results are handled.
        if (StringUtils.isEmpty(query)) {
            isLoading.l(false);
            vonNachItemsListMap.put(ItemType.SERVICE, new ArrayList<>());
        }
        transformModelsToItemsAndShow(ItemType.HISTORY, history, StringUtils.isEmpty(query));
    }


    private void onRetrievedService(List<StandortDto> service, String query) {
        // Only a result whose query equals the latest one passes false to isLoading; a null query
        // never matches.
        if (query != null && query.equals(lastQuery))
            isLoading.l(false);
        List<StandortModel> standortModelList = service.stream().map(dto -> {
            StandortModel standortModel = StandortDtoMapper.map(dto);
            standortModel.setItemType(ItemType.SERVICE);
            return standortModel;
        }).collect(Collectors.toList());
        transformModelsToItemsAndShow(ItemType.SERVICE, standortModelList, StringUtils.isEmpty(query));
    }


    /**
     * Works on a copy and then replaces the map entry. Every StandortItem whose model equals the
     * given one is dropped, while other item kinds stay. A missing or empty section is left
     * untouched.
     */
    private void removeItemFromList(ItemType itemType, StandortModel standortModel) {
        List<TimetableFromToItem> list = vonNachItemsListMap.get(itemType);

        if (CollectionUtils.isEmpty(list)) return;

        List<TimetableFromToItem> newList = new ArrayList<>(list);

        Iterator<TimetableFromToItem> iterator = newList.iterator();
        while (iterator.hasNext()) {
            TimetableFromToItem next = iterator.next();
            if (next instanceof StandortItem)
                if (((StandortItem) next).getModel().equals(standortModel)) {
                    iterator.remove();
                }
        }

        vonNachItemsListMap.put(itemType, newList);
    }

    /**
     * Adds a SeparatorItem after every non-empty section, including the last, and each separator
     * receives its own position. For example, one location and two favorites give the location at
     * 0, a separator at 1, favorites at 2 and 3, and a separator at 4. Empty sections add nothing.
     */
    private void setItemsFromMapAndUpdateLiveData() {
        List<TimetableFromToItem> itemsList = new ArrayList<>();
        List<TimetableFromToItem> locationsList = vonNachItemsListMap.get(ItemType.LOCATION);
        if (!CollectionUtils.isEmpty(locationsList)) {
            itemsList.addAll(locationsList);
            itemsList.add(new SeparatorItem(itemsList.size()));
        }

        List<TimetableFromToItem> favoritesList = vonNachItemsListMap.get(ItemType.FAVORITE);
        if (!CollectionUtils.isEmpty(favoritesList)) {
            itemsList.addAll(favoritesList);
            itemsList.add(new SeparatorItem(itemsList.size()));
        }

        List<TimetableFromToItem> historyList = vonNachItemsListMap.get(ItemType.HISTORY);
        if (!CollectionUtils.isEmpty(historyList)) {
            itemsList.addAll(historyList);
            itemsList.add(new SeparatorItem(itemsList.size()));
        }

        List<TimetableFromToItem> serviceList = vonNachItemsListMap.get(ItemType.SERVICE);
        if (!CollectionUtils.isEmpty(serviceList)) {
            itemsList.addAll(serviceList);
            itemsList.add(new SeparatorItem(itemsList.size()));
        }

        vonNachItemListLiveData.l(itemsList);
    }


    /**
     * Removal uses the item's current type, so it must run before setItemType changes it to
     * FAVORITE; the item then goes to the end of the favorites.
     */
    public void addToFavorite(StandortModel standortItem) {
        removeItemFromList(standortItem.getItemType(), standortItem);
        standortItem.setItemType(ItemType.FAVORITE);
        standorteUseCase.save(standortItem);
        addToList(ItemType.FAVORITE, standortItem);
        setItemsFromMapAndUpdateLiveData();
    }

    public void deleteStandortFromVerlauf(StandortModel standortItem) {
        standorteUseCase.delete(standortItem);
        removeItemFromList(standortItem.getItemType(), standortItem);
        setItemsFromMapAndUpdateLiveData();
    }

    /**
     * Disposing the previous subscription first means only the latest query can deliver results.
     * An empty query uses the no-input limit; any other query uses the with-input limit.
     */
    public void findNextDepartureStation(String query) {
        lastQuery = query;
        isLoading.o(true);
        Disposables.dispose(disposable);
        disposable = standorteUseCase.search(query, StringUtils.isEmpty(query) ? numberOfEntriesToLoadNoInput : numberOfEntriesToLoadWithInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        standorteResult -> {
                            // Order matters: each call hands over a new list, and for an empty
                            // query the history step empties the service section that the last
                            // call then fills.
                            onRetrievedFavorites(standorteResult.getFavorites(), query);
                            onRetrievedHistory(standorteResult.getHistory(), query);
                            onRetrievedService(standorteResult.getService(), query);
                        },
                        e -> {
                            // On failure the sections keep their previous contents; only isLoading
                            // and the log are touched.
                            isLoading.l(false);
                            Log.e(TAG, e.getMessage(), e);
                        });
    }

    public x_2<Boolean> getIsLoading() {
        return isLoading;
    }

    public x_2<List<TimetableFromToItem>> getVonNachItemListLiveData() {
        return vonNachItemListLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops a search still in flight so its handlers no longer run after the model is cleared.
        Disposables.dispose(disposable);
    }


    /**
     * Removes from the favorites section whatever the item's current type, and appends the item at
     * the end of history instead of its earlier position.
     */
    public void removeFromFavorite(StandortModel standortItem) {

        removeItemFromList(ItemType.FAVORITE, standortItem);

        standortItem.setItemType(ItemType.HISTORY);
        standorteUseCase.save(standortItem);

        addToList(ItemType.HISTORY, standortItem);
        setItemsFromMapAndUpdateLiveData();

    }


    /**
     * Replaces the whole section for the given type and recomputes the location tile on every
     * call. The tile, a LOADING placeholder, appears only when results are not limited to stops,
     * location is enabled and permitted, and showLocationTile is true.
     */
    private synchronized void transformModelsToItemsAndShow(ItemType itemType, List<StandortModel> standorts, boolean showLocationTile) {
        List<StandortItem> standortItems = !CollectionUtils.isEmpty(standorts)
                ? standorts.stream().map(StandortItem::new).collect(Collectors.toList())
                : new ArrayList<>();

        vonNachItemsListMap.put(itemType, new ArrayList<>(standortItems));


        boolean addLocationTimetableItem = LocationPermissions.isLocationServiceEnabled(context) && LocationPermissions.hasLocationPermission(context, true);

        if (!showOnlyHaltestellen && addLocationTimetableItem && showLocationTile) {
            List<TimetableFromToItem> locationList = new ArrayList<>();
            locationList.add(new LocationItem(LOCATION_ITEM_ID, new StandortModel(StandortModel.Status.LOADING)));
            vonNachItemsListMap.put(ItemType.LOCATION, locationList);
        } else {
            vonNachItemsListMap.put(ItemType.LOCATION, new ArrayList<>());
        }

        setItemsFromMapAndUpdateLiveData();

    }

    /**
     * Plain delegation; nothing here changes the sections or the list handed to the live data.
     */
    public void setStartLocation(StandortModel standort) {
        standorteUseCase.setStartLocation(standort);
    }

    public void setViasLocation(List<StandortModel> standort) {
        standorteUseCase.setViasLocation(standort);
    }

    public void setEndLocation(StandortModel standort) {
        standorteUseCase.setEndLocation(standort);
    }

    public void standortSelected(StandortModel standort) {
        standorteUseCase.select(standort);
    }

}
