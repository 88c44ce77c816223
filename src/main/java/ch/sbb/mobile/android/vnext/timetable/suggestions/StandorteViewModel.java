/*
 * Holds the suggestion rows for the location search. Favorites, history and service results are
 * kept in separate lists and flattened into mItems by updateStandortItems, with placeholder rows
 * between non-empty groups and an optional location row on top. Each update method replaces one
 * source list and rebuilds mItems, while remove edits mItems directly without a rebuild. The
 * update methods and allowSwipe lock on the instance; the other methods do not. getItems returns
 * the live list, so later rebuilds show through it.
 */
package ch.sbb.mobile.android.vnext.timetable.suggestions;

import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel.Status;

import java.util.ArrayList;
import java.util.List;

import standort.StandortId;

public class StandorteViewModel {

    /**
     * Current state
     */
    private final List<StandortModel> mItems = new ArrayList<>();
    private final List<StandortModel> mFavorites = new ArrayList<>();
    private final List<StandortModel> mHistory = new ArrayList<>();
    private final List<StandortModel> mService = new ArrayList<>();
    private final boolean mDisplayUserLocation;
    private LocationServiceStatus mLocationServiceStatus;
    /**
     * Read only by updateStandortItems, so hideLocationItem and showLocationItem take effect at
     * the next rebuild.
     */
    private boolean mShowLocationItem = true;
    private final StandortId mStandortId;

    /**
     * List of all states used to support location service
     */
    enum LocationServiceStatus {
        LOADING(Status.LOADING),
        RESOLUTION_REQUIRED,
        ACTIVE(Status.FOUND),
        INACTIVE,
        NOT_FOUND(Status.NOT_FOUND),
        RESET_OFF(Status.OFF),
        RESET_ON;

        private final Status mStatus;

        LocationServiceStatus() {
            this(null);
        }

        LocationServiceStatus(Status status) {
            this.mStatus = status;
        }

        public Status getStatus() {
            return mStatus;
        }
    }

    public StandorteViewModel(final StandortId standortId, final boolean displayUserLocation) {
        mStandortId = standortId;
        mDisplayUserLocation = displayUserLocation;
        mLocationServiceStatus = LocationServiceStatus.LOADING;
    }

    public synchronized void updateModelFavorites(List<StandortModel> modelList) {
        mFavorites.clear();
        mFavorites.addAll(modelList);
        updateStandortItems();
    }

    public synchronized void updateModelHistory(List<StandortModel> modelList) {
        mHistory.clear();
        mHistory.addAll(modelList);

        updateStandortItems();
    }

    public synchronized void updateModelService(List<StandortModel> modelList) {
        mService.clear();
        for (StandortModel model : modelList) {
            // Drops results already in history or favorites, compared with equals, so each place
            // appears in only one group.
            if (!mHistory.contains(model) && !mFavorites.contains(model)) {
                mService.add(model);
            }
        }

        updateStandortItems();
    }

    public synchronized boolean allowSwipe(int position) {
        // Positions outside mItems are not swipeable; inside it, only HISTORY and FAVORITE rows
        // are.
        if (position < 0 || position >= mItems.size()) {
            return false;
        }

        final boolean allowSwipe;
        StandortModel model = mItems.get(position);
        //allow swipe for history items and favorites
        allowSwipe = StandortModel.ItemType.HISTORY == model.getItemType()
                || StandortModel.ItemType.FAVORITE == model.getItemType();

        return allowSwipe;
    }

    private void addPlaceholder() {
        StandortModel model = new StandortModel(
                "",
                null,
                null,
                StandortModel.Type.DUMMY,
                0L,
                0L,
                null,
                null,
                StandortModel.ItemType.PLACEHOLDER);
        mItems.add(model);
    }

    public void updateStandortItems() {
        mItems.clear();
        // The location row and a placeholder appear only for departure and destination ids, and
        // only when both flags are set.
        if ((StandortId.DEPARTURE == mStandortId || StandortId.DESTINATION == mStandortId)
                && mDisplayUserLocation && mShowLocationItem) {
            StandortModel position = new StandortModel(StandortModel.Status.NORMAL);
            mItems.add(position);
            addPlaceholder();
        }

        mItems.addAll(mFavorites);
        // Example: 2 favorites, 1 history and 3 service rows give fav, fav, placeholder, history,
        // placeholder, s, s, s. With no history, the single placeholder sits between favorites and
        // service.
        if (!mFavorites.isEmpty() && !mHistory.isEmpty() || !mFavorites.isEmpty() && !mService.isEmpty()) {
            addPlaceholder();
        }
        mItems.addAll(mHistory);
        if (!mHistory.isEmpty() && !mService.isEmpty()) {
            addPlaceholder();
        }
        mItems.addAll(mService);
    }

    public List<StandortModel> getItems() {
        return mItems;
    }

    public void remove(StandortModel model) {
        // Placeholders are not recomputed here, so they stay until the next rebuild; service rows
        // are removed only from mItems.
        mItems.remove(model);

        if (model.getItemType() == StandortModel.ItemType.FAVORITE) {
            mFavorites.remove(model);
        } else if (model.getItemType() == StandortModel.ItemType.HISTORY) {
            mHistory.remove(model);
        }
    }

    /**
     * Moves the model from service (when typed SERVICE) or from history to the head of favorites,
     * retyped FAVORITE, unless favorites already contains it.
     */
    public void removeFavorite(StandortModel model) {
        if (model.getItemType() == StandortModel.ItemType.SERVICE) {
            mService.remove(model);
        } else {
            mHistory.remove(model);
        }

        if (!mFavorites.contains(model)) {
            model.setItemType(StandortModel.ItemType.FAVORITE);
            mFavorites.add(0, model);
        }

        updateStandortItems();
    }

    /**
     * Moves the model out of favorites to the head of history, retyped HISTORY.
     */
    public void addFavorite(StandortModel model) {
        mFavorites.remove(model);
        model.setItemType(StandortModel.ItemType.HISTORY);
        mHistory.add(0, model);
        updateStandortItems();
    }

    /**
     * FAVORITE rows go to history through addFavorite; any other row goes to favorites through
     * removeFavorite.
     */
    public void toggleFavorite(StandortModel model) {
        if (model.getItemType() == StandortModel.ItemType.FAVORITE) {
            addFavorite(model);
        } else {
            removeFavorite(model);
        }
    }

    public LocationServiceStatus getLocationServiceStatus() {
        return mLocationServiceStatus;
    }

    public void setLocationServiceStatus(LocationServiceStatus status) {
        this.mLocationServiceStatus = status;
    }

    public void hideLocationItem() {
        mShowLocationItem = false;
    }

    public void showLocationItem() {
        mShowLocationItem = true;
    }
}
