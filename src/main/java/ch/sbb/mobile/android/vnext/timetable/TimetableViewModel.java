/*
 * Runs a timetable connection search for one screen. It keeps the start, end and via locations,
 * the search time, the filter settings and the resulting overview list in holder fields that the
 * getters expose. loadVerbindungen checks the locations, requests connections from
 * OverviewDataRepository, adds day headers and a loading marker, then loads prices and saves the
 * search to history. loadEarlierVerbindungen and loadLaterVerbindungen page through the URLs from
 * the last response and merge new items into the same list. Filter edits go into temp fields and
 * only take effect, get persisted and trigger a reload in applyAdditionalSettings; updateLocation
 * refreshes the device position and reloads when start or end is the current-location entry.
 */
package ch.sbb.mobile.android.vnext.timetable;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.x_2;


import ch.sbb.mobile.android.repository.fahrplan.dto.StandortDto;
import ch.sbb.mobile.android.repository.fahrplan.dto.VerbindungInformationDto;
import ch.sbb.mobile.android.repository.fahrplan.searchhistory.entities.SearchHistoryEntity;
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.VerbindungReferencesDto;
import ch.sbb.mobile.android.vnext.common.location.LocationProvider;
import ch.sbb.mobile.android.vnext.ticketing.common.models.PreisInfoModel;
import ch.sbb.mobile.android.vnext.timetable.models.AccessibilityFilter;
import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport;
import ch.sbb.mobile.android.vnext.timetable.models.OverviewItem;
import ch.sbb.mobile.android.vnext.timetable.models.OverviewItemModel;
import ch.sbb.mobile.android.vnext.timetable.models.SearchTimeParameters;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;
import ch.sbb.mobile.android.vnext.timetable.models.TransportServiceAttributeFilter;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungenPreiseModel;
import ch.sbb.mobile.android.vnext.timetable.utils.VerbindungReferencesMapper;

import common.CoordinateUtils;
import common.StringUtils;

import coreutil.ValuePair;


import helpers.ErrorMapper;
import helpers.LocationPermissions;

import interop.SubscriptionBridge;


import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;


import mapping.ModelMapper;

import overview.OverviewDataRepository;

import overviewremote.OverviewRemoteDataStore;

import preise.PreisDataRepository;

import preiseremote.PreisRemoteDataStore;

import rx.SingleSubscriber;

import rxutils.Disposables;

import searchhistory.SearchHistoryDataStore;

import settings.AdditionalSettingsDataStore;
import settings.AdditionalSettingsPreferences;



import utils.CollectionUtils;
import utils.DateFormatterKt;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Extends AndroidViewModel so the Application supplies resources and context, and onCleared ends
 * pending work when the owner goes away.
 */
public class TimetableViewModel extends AndroidViewModel {

    private static final String TAG = TimetableViewModel.class.getName();

    /**
     * Holds the network and price requests started here. loadVerbindungen clears it first, so
     * callbacks of a superseded search or its paging no longer arrive, and onCleared clears it at
     * the end.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Bound to the looper of the thread that builds the view model; addHeaderToNewItems uses it to
     * hand over the final list in a later message.
     */
    private final Handler handler = new Handler();
    private final x_2<SearchTimeParameters> searchTimeParameters = new x_2<>();
    private final x_2<StandortModel> startLocation = new x_2<>();
    private final x_2<StandortModel> endLocation = new x_2<>();
    private final x_2<List<StandortModel>> viasLocation = new x_2<>();
    /**
     * The list shown to the user: connection models, day HEADER items, and LOAD or ERROR marker
     * items at the top or bottom end.
     */
    private final x_2<List<OverviewItem>> fahrplanOverviewItems = new x_2<>();
    private final x_2<ViewState> recyclerViewState = new x_2<>();
    private final x_2<Boolean> isAnyAdditionalOptionsActive = new x_2<>();
    private final x_2<ErrorMapper> fullScreenError = new x_2<>();
    private final x_2<StandortModel> myLocation = new x_2<>();
    private final x_2<String> verbindungWarning = new x_2<>();
    /**
     * Set to (FALSE, TRUE) when a background load starts, (FALSE, FALSE) after a successful load
     * and (TRUE, FALSE) when a background load fails.
     */
    private final x_2<ValuePair<Boolean, Boolean>> nonBlockingResumeState = new x_2<>();
    private final x_2<Boolean> showPrices = new x_2<>();
    /**
     * Wall-clock milliseconds of the last successful initial load; paging results do not update
     * it.
     */
    private long lastSuccessfullRefresh;
    private VonNachTarget vonNachTarget;
    private boolean autoJumpVonNach;
    /**
     * Paging URLs from the last response. When a URL is null or empty, the matching load method
     * returns at once, and handleAppError and loadVerbindungen reset both.
     */
    private String searchLaterUrl = null;
    private String searchEarlierUrl = null;
    /**
     * Guards against parallel paging requests in one direction. loadVerbindungen sets both to
     * true, so paging calls return early until its response arrives.
     */
    private boolean loadingEarlier = false;
    private boolean loadingLater = false;
    private Resources resources;
    private OverviewDataRepository overviewDataRepository;
    private PreisDataRepository preisDataRepository;
    private LocationProvider locationHelper;
    private SearchHistoryDataStore searchHistoryDbDataStore;
    private Disposable locationSubscription;
    private boolean viaVisible;
    /**
     * Applied settings: these, not the temp copies, feed the request in loadVerbindungen and the
     * isAnyAdditionalOptionsActive flag.
     */
    private boolean showPricesInTimetableActive;
    private AccessibilityFilter accessbilityFilterSettings;
    private List<MeansOfTransport> transportFilterSettings;
    private List<TransportServiceAttributeFilter> transportServiceFilterSettings;
    private AdditionalSettingsDataStore additionalSettingsDataStore;
    // Temporary Values before save
    private boolean tempViaVisible;
    private boolean tempShowPricesInTimetableActive;
    private AccessibilityFilter tempAccessbilityFilterSettings;
    private List<MeansOfTransport> tempTransportFilterSettings;
    private List<TransportServiceAttributeFilter> tempTransportServiceFilterSettings;

    public TimetableViewModel(@NonNull Application application) {
        super(application);
        resources = application.getResources();
        Context applicationContext = application.getApplicationContext();

        overviewDataRepository = new OverviewDataRepository(new OverviewRemoteDataStore(applicationContext));
        preisDataRepository = new PreisDataRepository(new PreisRemoteDataStore(applicationContext));
        locationHelper = LocationProvider.getInstance(applicationContext);

        searchHistoryDbDataStore = SearchHistoryDataStore.getInstance(applicationContext);

        additionalSettingsDataStore = AdditionalSettingsPreferences.getInstance(applicationContext);

        // Applied settings start from the persisted store, so a new instance picks up what an
        // earlier applyAdditionalSettings saved.
        viaVisible = additionalSettingsDataStore.isViaVisible();
        showPricesInTimetableActive = additionalSettingsDataStore.isShowPricesInTimetableActive();
        accessbilityFilterSettings = additionalSettingsDataStore.getAccessibilityFilter();
        transportFilterSettings = additionalSettingsDataStore.getTransportFilter();
        transportServiceFilterSettings = additionalSettingsDataStore.getTransportServiceFilter();
        // The temp values start equal to the applied ones. The service filter list is copied,
        // so in-place changes to the temp list do not show in the applied list.
        tempViaVisible = viaVisible;
        tempShowPricesInTimetableActive = showPricesInTimetableActive;
        tempAccessbilityFilterSettings = accessbilityFilterSettings;
        tempTransportFilterSettings = transportFilterSettings;
        tempTransportServiceFilterSettings = transportServiceFilterSettings != null ? new ArrayList<>(transportServiceFilterSettings) : null;
        // Both holders get a value here so observers see prices and the filter badge state before
        // any apply happens.
        showPrices.o(showPricesInTimetableActive);
        updateIsAnyAdditionalOptionsActive();
    }

    /**
     * Merges a loaded page into the current list, adds day headers only where the new items could
     * need them, then puts a LOAD marker back at the end that was paged. The direction decides the
     * header range and the marker position.
     */
    private void addHeaderToNewItems(List<OverviewItem> loadedItems, SearchDirection searchDirection) {
        // Drops the old marker at the paged end and merges by id; INITIAL starts from an empty
        // list, so earlier results are discarded.
        List<OverviewItem> orderedList = removeLoadingOrErrorViewAndAddNewData(loadedItems, searchDirection, fahrplanOverviewItems.e());
        List<OverviewItem> newOrderedList = null;
        switch (searchDirection) {
            case INITIAL:
                // A fresh search gets headers across the whole list.
                newOrderedList = addHeadersInRange(0, orderedList.size(), orderedList);
                break;
            case EARLIER:
                // Loaded items sit at the front, so the range covers them plus the first older
                // item. Example: 3 loaded items cover indexes 0 to 3, so a header can appear
                // before the old first item when it falls on a later day.
                newOrderedList = addHeadersInRange(0, loadedItems.size() + 1, orderedList);
                break;
            case LATER:
                // Loaded items sit at the back, so the range starts one item earlier to use the
                // last older item as the reference date. Example: 5 old items plus 4 loaded gives
                // size 9, start 9 - 4 - 1 = 4, the last old item, so the first loaded item only
                // gets a header if its day is later.
                newOrderedList = addHeadersInRange(orderedList.size() - loadedItems.size() - /*add one for loading view*/ 1, orderedList.size(), orderedList);
                break;
        }

        // With no items at all, nothing is handed over and no marker is added.
        if (CollectionUtils.isEmpty(newOrderedList)) {
            return; // -> no error because header could not be determined
        }

        // The list without the marker is handed over first. The marker is then added to that same
        // list object, and the handler hands over the whole list again in a later message.
        fahrplanOverviewItems.o(newOrderedList);
        switch (searchDirection) {
            case EARLIER:
                // EARLIER puts its marker at the top with id Long.MIN_VALUE; the other directions
                // put it at the bottom with Long.MAX_VALUE, so the two ends keep apart ids.
                newOrderedList.add(0, new OverviewItemModel(OverviewItem.ItemType.LOAD, Long.MIN_VALUE));
                break;
            case LATER:
            case INITIAL:
                newOrderedList.add(new OverviewItemModel(OverviewItem.ItemType.LOAD, Long.MAX_VALUE));
        }

        final List<OverviewItem> itemsToPost = newOrderedList;
        handler.post(() -> fahrplanOverviewItems.l(itemsToPost));
    }


    /**
     * Works on a copy, but reads from the unchanged list by index, so indexOffset maps each read
     * index to its place in the copy. Example: [c1 Mon, c2 Tue, c3 Tue] over 0..3: i=0 only sets
     * Mon, i=1 inserts a Tue header at 1 and sets offset 1, i=2 adds none, giving [c1, H, c2, c3].
     */
    private List<OverviewItem> addHeadersInRange(int startIndex, int maxIndex, List<OverviewItem> nonModifiedList) {
        ArrayList<OverviewItem> orderedList = new ArrayList<>(nonModifiedList);
        // One Random serves every id collision in a single pass.
        Random random = new Random();
        int indexOffset = 0;
        // Starts as null, so the first item in the range only sets the reference date and never
        // gets a header.
        LocalDate currentDate = null;
        for (int i = startIndex; i < maxIndex; i++) {
            ValuePair<LocalDate, OverviewItemModel> dateAndHeaderItem = getNewCurrentDateAndHeaderItem(nonModifiedList.get(i), currentDate, orderedList, random);
            currentDate = dateAndHeaderItem.first;
            if (dateAndHeaderItem.second != null) {
                orderedList.add(i + indexOffset, dateAndHeaderItem.second);
                indexOffset = indexOffset + 1; //because we added a new item the index of the next item changed
            }
        }

        return orderedList;
    }

    // Header ids are based on the epoch day; on a collision a random offset is tried until the id is free
    private long checkIfIdIsUnusedOtherwiseCreateRandomOne(long epochDay, List<OverviewItem> orderedList, Random random) {
        long uniqueId = epochDay;
        while (true) {
            final long candidateId = uniqueId;
            // Checks against the list being built, so headers inserted earlier in the same pass
            // count as taken. Example: if epoch day 19000 is used, the next tries are 19000 plus 0
            // to 999 until a free id is found; the loop only ends on a free id.
            if (Collection$_EL.stream(orderedList).noneMatch(item -> item.getId() == candidateId)) {
                return uniqueId;
            }
            uniqueId = epochDay + random.nextInt(1000);
        }
    }

    /**
     * Returns null for a missing location and for the current-location entry, which carries the
     * my-location label, so history does not store that label as a place name.
     */
    private String getDisplayName(StandortModel startLocationValue) {
        return startLocationValue != null && !startLocationValue.getDisplayName().equals(resources.getString(R.string.label_mylocation)) ? startLocationValue.getDisplayName() : null;
    }

    private String getExternalIdString(StandortModel startLocationValue) {
        return startLocationValue != null ? startLocationValue.getExternalId() : null;
    }

    /**
     * Returns null when no transport filter is set. loadVerbindungen joins the result with commas,
     * one getFilter value per entry.
     */
    private List<String> getMeansOfTransportFilterAsList() {
        if (this.transportFilterSettings == null) {
            return null;
        }

        List<String> result = new LinkedList<>();
        for (MeansOfTransport filterEntry : this.transportFilterSettings) {
            result.add(filterEntry.getFilter());
        }
        return result;
    }

    /**
     * Returns the updated reference date and, when a new day starts, a HEADER item to insert; the
     * header slot is null otherwise.
     */
    private ValuePair<LocalDate, OverviewItemModel> getNewCurrentDateAndHeaderItem(OverviewItem item, LocalDate currentDate, ArrayList<OverviewItem> orderedList, Random random) {
        if (item instanceof VerbindungModel) {
            LocalDate abfahrtSollDateTimeMinusFootpath = ((VerbindungModel) item).getAbfahrtSollDateTimeMinusFootpath().e();
            if (currentDate == null) {
                currentDate = abfahrtSollDateTimeMinusFootpath;
            } else {
                // A header is only made when the day is strictly later; same-day or earlier
                // connections keep the current date and get none.
                if (abfahrtSollDateTimeMinusFootpath.isAfter(currentDate)) {
                    currentDate = abfahrtSollDateTimeMinusFootpath;
                    // The header id starts from the day's epoch value, and its text is the date
                    // formatted for the app's locale.
                    OverviewItemModel overviewItemModel = new OverviewItemModel(OverviewItem.ItemType.HEADER, checkIfIdIsUnusedOtherwiseCreateRandomOne(currentDate.toEpochDay(), orderedList, random));
                    overviewItemModel.setText(DateFormatterKt.format(currentDate, "EEEE dd.MM.yyyy", DateFormatterKt.getLocale(resources)));
                    return ValuePair.of(currentDate, overviewItemModel);
                }
            }
        } else if (item.getItemType() == OverviewItem.ItemType.HEADER && currentDate != null) {
            // A header already in the list moves the date on by one day. Example: date Mon, header
            // met, date becomes Tue, so a following Tue connection is not after Tue and gets no
            // second header.
            currentDate = currentDate.plusDays(1L);
        }

        return ValuePair.of(currentDate, null);
    }

    /**
     * Returns null when no service filter is set, otherwise the key of each entry in order.
     */
    private List<String> getTransportServiceAttributeFilterAsList() {
        if (this.transportServiceFilterSettings == null) {
            return null;
        }

        List<String> result = new LinkedList<>();
        for (TransportServiceAttributeFilter filterEntry : this.transportServiceFilterSettings) {
            result.add(filterEntry.getKey());
        }
        return result;
    }

    private String getType(StandortModel startLocationValue) {
        return startLocationValue != null ? startLocationValue.getType().getType() : null;
    }

    /**
     * Handles both validation and request failures. A background load keeps the shown list and
     * only reports through nonBlockingResumeState; a foreground load shows the full-screen error
     * and empties the list.
     */
    private void handleAppError(ErrorMapper error, boolean resumedState) {
        // Clears both paging URLs so no earlier or later page can load after a failure.
        searchLaterUrl = searchEarlierUrl = null;
        if (resumedState) {
            nonBlockingResumeState.l(new ValuePair<>(Boolean.TRUE, Boolean.FALSE));
        } else {
            fullScreenError.o(error);
            recyclerViewState.l(ViewState.ERROR);
            this.fahrplanOverviewItems.l(new ArrayList<>());
        }
    }

    /**
     * A location counts as usable when it exists and is either not the LOCATION type or has status
     * FOUND; a current-location entry still loading or denied blocks the search.
     */
    private boolean isValidStandort(StandortModel standort) {
        return standort != null && (standort.getItemType() != StandortModel.ItemType.LOCATION || standort.getStatus() == StandortModel.Status.FOUND);
    }

    /**
     * Passes on null when the mapper returns null; otherwise each connection is taken as an
     * overview item in order.
     */
    private List<OverviewItem> overviewItemsFromConnectionInfo(VerbindungInformationDto connectionInfo) {
        List<VerbindungModel> verbindungen = ModelMapper.toVerbindungModels(connectionInfo.getVerbindungen());

        return verbindungen != null ? Collection$_EL.stream(verbindungen)
                .map(v -> (OverviewItem) v)
                .collect(Collectors.toList())
                : null;
    }

    /**
     * Requests prices for the connections of one response and swaps priced connection models into
     * the shown list. It returns without a request when the response has no connection ids.
     */
    private void loadVerbindungPreise(VerbindungInformationDto dto) {

        VerbindungReferencesDto references = VerbindungReferencesMapper.toReferences(dto);
        if (CollectionUtils.isEmpty(references.getVerbindungIds())) {
            return;
        }

        Disposable subscription = this.preisDataRepository.loadPreise(references)
                .s(Schedulers.io())
                .n(AndroidSchedulers.mainThread())
                .q(new SingleSubscriber<VerbindungenPreiseModel>() {
                    @Override
                    public void onSuccess(VerbindungenPreiseModel verbindungenPreise) {

                        // Maps the response again into new connection models, so prices go onto
                        // fresh objects, not onto the ones already in the list.
                        List<VerbindungModel> verbindungen = ModelMapper.toVerbindungModels(dto.getVerbindungen());
                        if (verbindungenPreise != null && verbindungen != null) {

                            for (VerbindungModel verbindung : verbindungen) {
                                // Connections with no price entry are kept without price info but
                                // still replace their list entries below.
                                PreisInfoModel preisInfoModel = verbindungenPreise.getPreisInfoForId(verbindung.getVerbindungId());
                                if (preisInfoModel != null) {
                                    verbindung.setPreisInfo(preisInfoModel);
                                }
                            }

                            // Works on the current list in place and replaces each connection
                            // model whose id matches a freshly mapped one; headers and markers
                            // stay as they are.
                            List<OverviewItem> overviewItems = fahrplanOverviewItems.e();
                            for (int i = 0; i < overviewItems.size(); i++) {
                                OverviewItem current = overviewItems.get(i);
                                if (current instanceof VerbindungModel) {
                                    for (int j = 0; j < verbindungen.size(); j++) {
                                        if (current.getId() == verbindungen.get(j).getId()) {
                                            overviewItems.set(i, verbindungen.get(j));
                                        }
                                    }
                                }
                            }

                            fahrplanOverviewItems.o(overviewItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed price request is only logged; the list keeps its connections
                        // without prices.
                        Log.e(TAG, e.getMessage(), e);
                    }
                });

        this.compositeSubscription.add(subscription);
    }

    /**
     * Merges by id: current items whose id appears among the loaded ones are dropped, then the
     * loaded items go to the front or the back. Example: current ids [1,2,3], loaded [3,4] for
     * LATER gives [1,2,3,4] with item 3 from the load; loaded [0,1] for EARLIER gives [0,1,2,3].
     */
    private List<OverviewItem> removeDuplicateItemsWithSameVerbindungId(List<OverviewItem> loadedVerbindungen, List<OverviewItem> currentVerbindungen, boolean leadsToResumeState) {
        if (currentVerbindungen == null) {
            return loadedVerbindungen;
        }

        List<OverviewItem> result = Collection$_EL.stream(currentVerbindungen)
                .filter(r1 -> {
                    long r1Id = r1.getId();
                    return Collection$_EL.stream(loadedVerbindungen)
                            .noneMatch(r2 -> r2.getId() == r1Id);
                })
                .collect(Collectors.toList());

        if (leadsToResumeState) {
            result.addAll(0, loadedVerbindungen);
        } else {
            result.addAll(loadedVerbindungen);
        }

        return result;
    }

    /***
     *
     * @param loadedOverviewItems The result loaded from the Backend API
     * @param searchDirection The direction the search will go
     * @param existingVerbindungen Existing results
     * @return A list which contains already existing items and new ones.
     * If a loaded item has the same id as an existing one, the existing one is dropped
     * and the loaded one is used instead.
     */
    private List<OverviewItem> removeLoadingOrErrorViewAndAddNewData(List<OverviewItem> loadedOverviewItems, SearchDirection searchDirection, List<OverviewItem> existingVerbindungen) {
        ArrayList<OverviewItem> verbindungenWithoutLoadingItem = searchDirection != SearchDirection.INITIAL && existingVerbindungen != null ? new ArrayList<>(existingVerbindungen) : new ArrayList<>();
        switch (searchDirection) {
            case INITIAL:
                break;
            case EARLIER:
                // Remove loading or error item on the top and set the new one in its place after the data is loaded
                if (verbindungenWithoutLoadingItem.size() > 1 && (verbindungenWithoutLoadingItem.get(0).getItemType() == OverviewItem.ItemType.LOAD || verbindungenWithoutLoadingItem.get(0).getItemType() == OverviewItem.ItemType.ERROR)) {
                    verbindungenWithoutLoadingItem.remove(0);
                }
                break;
            case LATER:
                // Remove loading or error item on the bottom and set the new one in its place after the data is loaded
                if (verbindungenWithoutLoadingItem.size() > 1 && (verbindungenWithoutLoadingItem.get(verbindungenWithoutLoadingItem.size() - 1).getItemType() == OverviewItem.ItemType.LOAD || verbindungenWithoutLoadingItem.get(verbindungenWithoutLoadingItem.size() - 1).getItemType() == OverviewItem.ItemType.ERROR)) {
                    verbindungenWithoutLoadingItem.remove(verbindungenWithoutLoadingItem.size() - 1);
                }
                break;
        }

        // Only EARLIER pages are put in front of the kept items.
        return removeDuplicateItemsWithSameVerbindungId(loadedOverviewItems, verbindungenWithoutLoadingItem, searchDirection == SearchDirection.EARLIER);
    }

    /**
     * Saves the search with the device position when one is found, and with null coordinates when
     * the request fails, so a history entry is written either way.
     */
    private void saveSearchRequestToHistoryDb() {
        this.locationHelper.requestLocation(LocationProvider.Accuracy.HIGH)
                .s(Schedulers.io())
                .n(Schedulers.io())
                .r(
                        location -> saveSearchRequestWithPosition(location.getLongitude(), location.getLatitude()),
                        e -> saveSearchRequestWithPosition(null, null)
                );
    }

    private void saveSearchRequestWithPosition(Double longitude, Double latitude) {
        // Reads the current holders at save time, so the entry reflects the locations after the
        // successful load that called this.
        String startExternalId = getExternalIdString(startLocation.e());
        String endExternalId = getExternalIdString(endLocation.e());
        String startLocationDisplayName = getDisplayName(startLocation.e());
        String endLocationDisplayName = getDisplayName(endLocation.e());
        String startLocationType = getType(startLocation.e());
        String endLocationType = getType(endLocation.e());

        // Stores the current wall-clock time with the entry.
        SearchHistoryEntity searchHistory = new SearchHistoryEntity(startExternalId, endExternalId, startLocationDisplayName, endLocationDisplayName, startLocationType, endLocationType, longitude, latitude, System.currentTimeMillis());

        this.searchHistoryDbDataStore.insert(searchHistory);
    }

    /***
     * @param status Location status e.g. FOUND
     * @param location GPS location
     */
    private void setLocation(StandortModel.Status status, @Nullable Location location) {
        // The model always carries the my-location label; coordinates are only set when status is
        // FOUND and a Location was given.
        StandortModel standortModel = new StandortModel(status);
        standortModel.setDisplayName(resources.getString(R.string.label_mylocation));
        if (status == StandortModel.Status.FOUND && location != null) {
            standortModel.setLongitude(CoordinateUtils.toCoordinate(location.getLongitude()));
            standortModel.setLatitude(CoordinateUtils.toCoordinate(location.getLatitude()));
        }
        myLocation.o(standortModel);
        // Copies the new state into start or end when either is the current-location entry, which
        // may start a reload.
        setLocationIfStartOrEndDestinationIsLocation(standortModel);
    }

    /**
     * Replaces a LOCATION-type start or end with the new model and reloads once in the foreground,
     * even when both were replaced.
     */
    private void setLocationIfStartOrEndDestinationIsLocation(StandortModel myLocation) {
        boolean reLoadConnection = false;
        StandortModel startStandort = this.startLocation.e();
        if (startStandort != null && startStandort.getItemType() == StandortModel.ItemType.LOCATION) {
            startLocation.o(myLocation);
            reLoadConnection = true;
        }

        StandortModel endStandort = this.endLocation.e();
        if (endStandort != null && endStandort.getItemType() == StandortModel.ItemType.LOCATION) {
            endLocation.o(myLocation);
            reLoadConnection = true;
        }

        if (reLoadConnection) {
            loadVerbindungen(false, false);
        }
    }

    private void showWarning(String warningText) {
        this.verbindungWarning.o(warningText);
    }

    /**
     * True when any transport filter or service filter is set, or the accessibility filter is one
     * of the three listed values; null and every other value count as inactive.
     */
    private void updateIsAnyAdditionalOptionsActive() {
        this.isAnyAdditionalOptionsActive.o(!CollectionUtils.isEmpty(transportFilterSettings) ||
                accessbilityFilterSettings == AccessibilityFilter.SELBSTAENDIG ||
                accessbilityFilterSettings == AccessibilityFilter.FAHRPERSONAL ||
                accessbilityFilterSettings == AccessibilityFilter.VORANMELDUNG ||
                !CollectionUtils.isEmpty(transportServiceFilterSettings));
    }

    /**
     * Changes the current list in place and only when it is non-empty and its first item is not
     * already a LOAD or ERROR marker. Without the flag the change is not handed to the holder.
     */
    public void addLoadingViewAtTop(boolean setToFahrplanOverviewItems) {
        List<OverviewItem> verbindungs = this.fahrplanOverviewItems.e();
        if (!CollectionUtils.isEmpty(verbindungs)) {
            if (verbindungs.get(0).getItemType() != OverviewItem.ItemType.LOAD && verbindungs.get(0).getItemType() != OverviewItem.ItemType.ERROR) {
                verbindungs.add(0, new OverviewItemModel(OverviewItem.ItemType.LOAD, Long.MIN_VALUE));
                if (setToFahrplanOverviewItems) {
                    this.fahrplanOverviewItems.o(verbindungs);
                }
            }
        }
    }

    /**
     * Copies every temp setting into the applied fields, persists them, updates the dependent
     * holders and reloads in the foreground.
     */
    public void applyAdditionalSettings() {
        viaVisible = tempViaVisible;
        showPricesInTimetableActive = tempShowPricesInTimetableActive;
        accessbilityFilterSettings = tempAccessbilityFilterSettings;
        transportFilterSettings = tempTransportFilterSettings;
        // A copy is stored, so later bicycle toggles on the temp list do not change the applied
        // list.
        transportServiceFilterSettings = tempTransportServiceFilterSettings != null ? new ArrayList<>(tempTransportServiceFilterSettings) : null;
        additionalSettingsDataStore.setViaVisible(viaVisible);
        additionalSettingsDataStore.setShowPricesInTimetableActive(showPricesInTimetableActive);
        additionalSettingsDataStore.setAccessibilityFilter(accessbilityFilterSettings);
        additionalSettingsDataStore.setTransportFilter(transportFilterSettings);
        additionalSettingsDataStore.setTransportServiceFilter(transportServiceFilterSettings);
        // Hiding vias also clears the chosen vias, so they are not kept for a later search.
        if (!viaVisible) {
            getViasLocation().o(new ArrayList<>());
        }
        this.showPrices.o(showPricesInTimetableActive);
        updateIsAnyAdditionalOptionsActive();
        loadVerbindungen(false, false);
    }

    public AccessibilityFilter getAccessbilityFilterSettings() {
        return accessbilityFilterSettings;
    }

    public boolean getAutoJumpVonNach() {
        return autoJumpVonNach;
    }

    public x_2<StandortModel> getEndLocation() {
        return endLocation;
    }

    public x_2<List<OverviewItem>> getFahrplanOverviewItems() {
        return fahrplanOverviewItems;
    }

    public x_2<ErrorMapper> getFullScreenError() {
        return fullScreenError;
    }

    public x_2<Boolean> getIsAnyAdditionalOptionsActive() {
        return isAnyAdditionalOptionsActive;
    }

    public long getLastSuccessfullRefresh() {
        return lastSuccessfullRefresh;
    }

    public x_2<StandortModel> getMyLocation() {
        return myLocation;
    }

    public x_2<ValuePair<Boolean, Boolean>> getNonBlockingResumeState() {
        return nonBlockingResumeState;
    }

    public x_2<ViewState> getRecyclerViewState() {
        return recyclerViewState;
    }

    public x_2<SearchTimeParameters> getSearchTimeParameters() {
        return searchTimeParameters;
    }

    public x_2<Boolean> getShowPrices() {
        return showPrices;
    }

    public x_2<StandortModel> getStartLocation() {
        return startLocation;
    }

    public List<MeansOfTransport> getTransportFilterSettings() {
        return transportFilterSettings;
    }

    public x_2<String> getVerbindungWarning() {
        return verbindungWarning;
    }

    public x_2<List<StandortModel>> getViasLocation() {
        return viasLocation;
    }

    public VonNachTarget getVonNachTarget() {
        return vonNachTarget;
    }

    /**
     * Reads the applied service filters, not the temp ones.
     */
    public boolean isBicycleEnabled() {
        return transportServiceFilterSettings.contains(TransportServiceAttributeFilter.BICYCLE);
    }

    public boolean isShowPricesInTimetableActive() {
        return showPricesInTimetableActive;
    }

    public boolean isViaVisible() {
        return viaVisible;
    }

    /**
     * Loads the page before the first shown connection using searchEarlierUrl and merges it at the
     * top.
     */
    public void loadEarlierVerbindungen(boolean showLoadingOverlay) {
        // Avoid multiple parallel requests for earlier connections
        if (loadingEarlier) {
            return;
        }

        // The flag is set before the URL check and cleared on both outcomes, and also cleared when
        // there is no URL.
        loadingEarlier = true;

        if (StringUtils.isEmpty(searchEarlierUrl)) {
            loadingEarlier = false;
            return;
        }

        if (showLoadingOverlay) {
            List<OverviewItem> overviewItems = fahrplanOverviewItems.e();
            if (overviewItems == null) {
                return;
            }
            // When the top item is an error from an earlier try, it is swapped for a LOAD marker
            // so the retry shows progress.
            if (overviewItems.get(0).getItemType() == OverviewItem.ItemType.ERROR) {
                overviewItems.remove(0);
                overviewItems.add(0, new OverviewItemModel(OverviewItem.ItemType.LOAD, Long.MIN_VALUE)); // add loading view at top
                fahrplanOverviewItems.o(overviewItems);
            }
        }

        Disposable subscription = overviewDataRepository.loadByUrl(searchEarlierUrl).q(io.reactivex.rxjava3.schedulers.Schedulers.io()).l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).o(
                dto -> {
                    // The next earlier URL comes from this response, so each page points to the
                    // one before it.
                    searchEarlierUrl = dto.getEarlierUrl();
                    loadingEarlier = false;
                    addHeaderToNewItems(overviewItemsFromConnectionInfo(dto), SearchDirection.EARLIER);
                    loadVerbindungPreise(dto);
                },
                e -> {
                    loadingEarlier = false;
                    List<OverviewItem> overviewItems = fahrplanOverviewItems.e();
                    if (overviewItems == null) {
                        return;
                    }
                    if (overviewItems.get(0).getItemType() == OverviewItem.ItemType.LOAD || overviewItems.get(0).getItemType() == OverviewItem.ItemType.ERROR) {
                        overviewItems.remove(0); // remove loading or error view at top
                    }
                    OverviewItemModel overviewItemModel = new OverviewItemModel(OverviewItem.ItemType.ERROR, Long.MIN_VALUE + 1L);
                    overviewItemModel.setError(ErrorMapper.fromThrowable(e));
                    overviewItems.add(0, overviewItemModel); // add error at top
                    fahrplanOverviewItems.o(overviewItems);
                }
        );

        this.compositeSubscription.add(SubscriptionBridge.toSubscription(subscription));
    }

    /**
     * Loads the page after the last shown connection using searchLaterUrl and merges it at the
     * bottom.
     */
    public void loadLaterVerbindungen(boolean showLoadingOverlay) {
        // Avoid multiple parallel requests for later connections
        if (loadingLater) {
            return;
        }

        loadingLater = true;

        if (StringUtils.isEmpty(searchLaterUrl)) {
            loadingLater = false;
            return;
        }

        if (showLoadingOverlay) {
            List<OverviewItem> overviewItems = fahrplanOverviewItems.e();
            if (overviewItems == null) {
                return;
            }
            // A bottom error from an earlier try is swapped for a LOAD marker before retrying.
            if (overviewItems.get(overviewItems.size() - 1).getItemType() == OverviewItem.ItemType.ERROR) {
                overviewItems.remove(overviewItems.size() - 1);
                overviewItems.add(new OverviewItemModel(OverviewItem.ItemType.LOAD, Long.MAX_VALUE)); // add loading view at bottom
                fahrplanOverviewItems.o(overviewItems);
            }
        }

        Disposable subscription = overviewDataRepository.loadByUrl(searchLaterUrl).q(io.reactivex.rxjava3.schedulers.Schedulers.io()).l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).o(
                dto -> {
                    // The next later URL comes from this response, so each page points to the one
                    // after it.
                    searchLaterUrl = dto.getLaterUrl();
                    loadingLater = false;
                    addHeaderToNewItems(overviewItemsFromConnectionInfo(dto), SearchDirection.LATER);
                    loadVerbindungPreise(dto);
                },
                e -> {
                    loadingLater = false;
                    List<OverviewItem> overviewItems = fahrplanOverviewItems.e();
                    if (overviewItems == null) {
                        return;
                    }
                    // Drops the last item, the bottom marker, and puts an ERROR item with id
                    // Long.MAX_VALUE - 1 in its place.
                    overviewItems.remove(overviewItems.size() - 1); // remove loading view at bottom
                    OverviewItemModel overviewItemModel = new OverviewItemModel(OverviewItem.ItemType.ERROR, Long.MAX_VALUE - 1L);
                    overviewItemModel.setError(ErrorMapper.fromThrowable(e));
                    overviewItems.add(overviewItemModel); // add error at bottom
                    fahrplanOverviewItems.o(overviewItems);

                    if (overviewItems.get(0).getItemType() == OverviewItem.ItemType.LOAD && overviewItems.get(0).getItemType() == OverviewItem.ItemType.ERROR) {
                        return;
                    }

                    // After a failed later page, an earlier page is requested without changing the
                    // top marker first.
                    loadEarlierVerbindungen(false);
                }
        );
        this.compositeSubscription.add(SubscriptionBridge.toSubscription(subscription));
    }

    /**
     * Starts a new search. inBackground keeps the shown list and reports through
     * nonBlockingResumeState; useCurrentDate ignores the chosen search time.
     */
    public void loadVerbindungen(boolean inBackground, boolean useCurrentDate) {
        this.compositeSubscription.clear();
        searchLaterUrl = searchEarlierUrl = null;
        // Both paging flags stay true until this search succeeds, so paging calls made in between
        // return early.
        loadingLater = loadingEarlier = true;

        // A foreground search empties the list and the warning right away, so old results are not
        // shown while loading.
        if (!inBackground) {
            fahrplanOverviewItems.l(new ArrayList<>());
            verbindungWarning.l(null);
        }

        StandortModel startValue = startLocation.e();
        StandortModel endValue = endLocation.e();
        List<StandortModel> viaValue = viasLocation.e();

        // With a missing or unresolved start or end, the view goes to NOTHING and no request is
        // made.
        if (!isValidStandort(startValue) || !isValidStandort(endValue)) {
            recyclerViewState.o(ViewState.NOTHING);
            return;
        }

        // The same place as start and end is rejected with its own error code before any request.
        if (startValue.equals(endValue)) {
            handleAppError(ErrorMapper.fromCode("VXA-7012", false), inBackground);
            return;
        }

        // Vias are rejected if one equals the start or end, or if two share a display name.
        // Example: vias A and B both named X give a name set of size 1 against 2 vias.
        if (viaValue != null) {
            Set<String> displayNames = Collection$_EL.stream(viaValue)
                    .map(StandortModel::getDisplayName)
                    .collect(Collectors.toSet());
            if (viaValue.contains(startValue) || viaValue.contains(endValue) || viaValue.size() != displayNames.size()) {
                handleAppError(ErrorMapper.fromCode("VXA-7015", false), inBackground);
                return;
            }
        }

        if (inBackground) {
            nonBlockingResumeState.l(new ValuePair<>(Boolean.FALSE, Boolean.TRUE));
        } else {
            recyclerViewState.o(ViewState.LOADING);
        }

        SearchTimeParameters searchTimeParametersValue = this.searchTimeParameters.e();
        LocalDateTime date = null;
        boolean departure = true;
        // Without stored parameters, or when useCurrentDate is set, the search uses now as a
        // departure time; a null departure flag also counts as departure.
        if (useCurrentDate || searchTimeParametersValue == null) {
            date = DateFormatterKt.now();
        } else {
            date = searchTimeParametersValue.getSearchTime();
            departure = searchTimeParametersValue.getDepartureSet() != null ? searchTimeParametersValue.getDepartureSet() : true;
        }

        StandortDto start = ModelMapper.toStandortDto(startValue);
        StandortDto ziel = ModelMapper.toStandortDto(endValue);
        ArrayList<StandortDto> via = new ArrayList<>();
        // Vias are only sent when the via option is visible, even if some are still stored.
        if (viaVisible && !CollectionUtils.isEmpty(viaValue)) {
            List<StandortDto> viaList = ModelMapper.toStandortDtos(viaValue);
            if (viaList != null) {
                via.addAll(viaList);
            }
        }

        // Filter lists are joined with commas, and a null list from the helpers goes to
        // StringUtils.join as null.
        Disposable subscription = overviewDataRepository.loadVerbindungen(
                        start,
                        ziel,
                        via,
                        StringUtils.join(getMeansOfTransportFilterAsList(), ","),
                        accessbilityFilterSettings,
                        date,
                        StringUtils.join(getTransportServiceAttributeFilterAsList(), ","),
                        departure
                )
                .q(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .o(
                        dto -> {
                            // Headers and prices are handled before the paging URLs and flags are
                            // set, so paging only becomes possible once the first page is in the
                            // list.
                            addHeaderToNewItems(overviewItemsFromConnectionInfo(dto), SearchDirection.INITIAL);
                            loadVerbindungPreise(dto);
                            recyclerViewState.o(ViewState.SHOW_DATA);
                            String warning = dto.getWarning();
                            if (warning != null) {
                                showWarning(warning);
                            }
                            searchEarlierUrl = dto.getEarlierUrl();
                            searchLaterUrl = dto.getLaterUrl();
                            loadingEarlier = false;
                            loadingLater = false;
                            lastSuccessfullRefresh = System.currentTimeMillis();
                            nonBlockingResumeState.o(new ValuePair<>(Boolean.FALSE, Boolean.FALSE));

                            // The search goes into history only after a successful load.
                            saveSearchRequestToHistoryDb();
                        },
                        e -> handleAppError(ErrorMapper.fromThrowable(e), inBackground)
                );
        this.compositeSubscription.add(SubscriptionBridge.toSubscription(subscription));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.compositeSubscription.clear();
        Disposables.unsubscribe(this.locationSubscription);
    }

    /**
     * Only changes the temp values; nothing takes effect until applyAdditionalSettings runs. Of
     * the service filters, only bicycle is switched off here.
     */
    public void resetAdditionalSettings() {
        setTmpViaVisible(false);
        setTempShowPricesInTimetableActive(false);
        setTmpBicycleEnabled(false);
        setTmpTransportFilterSettings(null);
        setTmpAccessbilityFilterSettings(null);
    }

    public void setAutoJumpVonNach(boolean b) {
        this.autoJumpVonNach = b;
    }

    public void setTempShowPricesInTimetableActive(boolean showPricesInTimetableActive) {
        tempShowPricesInTimetableActive = showPricesInTimetableActive;
    }

    public void setTmpAccessbilityFilterSettings(AccessibilityFilter accessbilityFilterSettings) {
        this.tempAccessbilityFilterSettings = accessbilityFilterSettings;
    }

    /**
     * Edits the temp list in place and changes it only when needed, so enabling twice adds bicycle
     * once.
     */
    public void setTmpBicycleEnabled(boolean enabled) {
        int indexOfBicycle = tempTransportServiceFilterSettings.indexOf(TransportServiceAttributeFilter.BICYCLE);
        if (indexOfBicycle == -1) {
            if (enabled) {
                tempTransportServiceFilterSettings.add(TransportServiceAttributeFilter.BICYCLE);
            }
        } else if (!enabled) {
            tempTransportServiceFilterSettings.remove(indexOfBicycle);
        }
    }

    public void setTmpTransportFilterSettings(List<MeansOfTransport> transportFilterSettings) {
        this.tempTransportFilterSettings = transportFilterSettings;
    }

    public void setTmpViaVisible(Boolean viaVisible) {
        this.tempViaVisible = viaVisible;
    }

    /**
     * Sets the applied value directly, without persisting it or reloading.
     */
    public void setViaVisible(boolean viaVisible) {
        this.viaVisible = viaVisible;
    }

    public void setVonNachTarget(VonNachTarget vonNachTarget) {
        this.vonNachTarget = vonNachTarget;
    }

    /**
     * Swaps start and end, reverses the vias and reloads in the foreground.
     */
    public void toggleStartEndAndViasLocationAndReLoad() {
        StandortModel startLocationValue = startLocation.e();
        StandortModel endLocationValue = endLocation.e();

        startLocation.o(endLocationValue);
        endLocation.o(startLocationValue);

        List<StandortModel> viasLocationValue = viasLocation.e();
        if (!CollectionUtils.isEmpty(viasLocationValue)) {
            // Reversed in place, so the via order matches the new direction of travel.
            Collections.reverse(viasLocationValue);
            viasLocation.o(viasLocationValue);
        }

        loadVerbindungen(false, false);
    }

    /**
     * Reports permission or location-service problems as a status instead of requesting a
     * position, otherwise requests a fresh high-accuracy position.
     */
    public void updateLocation() {
        if (!LocationPermissions.hasLocationPermission(getApplication().getApplicationContext())) {
            setLocation(StandortModel.Status.PERMISSION_DENIED, null);
            return;
        }
        if (!LocationPermissions.isLocationEnabled(getApplication().getApplicationContext(), false)) {
            setLocation(StandortModel.Status.OFF, null);
            return;
        }

        StandortModel standortModel = myLocation.e();
        // A LOADING state is only shown when an earlier state exists and is not FOUND, so a found
        // position stays visible during a refresh.
        if (standortModel != null && standortModel.getStatus() != StandortModel.Status.FOUND) {
            setLocation(StandortModel.Status.LOADING, null);
        }

        // The previous position request is ended first, so only the newest one can update the
        // location.
        Disposables.unsubscribe(locationSubscription);

        locationSubscription = this.locationHelper.requestLocation(LocationProvider.Accuracy.HIGH)
                .s(Schedulers.io())
                .n(AndroidSchedulers.mainThread())
                .r(
                        location -> setLocation(StandortModel.Status.FOUND, location),
                        e -> setLocation(StandortModel.Status.NOT_FOUND, null)
                );
    }

    /**
     * Decides where new items are merged, which range gets headers and which end gets the LOAD
     * marker.
     */
    enum SearchDirection {
        INITIAL,
        EARLIER,
        LATER
    }

    /**
     * NOTHING when start or end is unusable, LOADING during a foreground search, ERROR after a
     * foreground failure and SHOW_DATA after success.
     */
    public enum ViewState {
        NOTHING,
        LOADING,
        ERROR,
        SHOW_DATA
    }
}
