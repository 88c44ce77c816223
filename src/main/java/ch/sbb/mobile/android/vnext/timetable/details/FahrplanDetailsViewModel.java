/*
 * Backs the connection details screen: it holds the current connection, rebuilds the list of row
 * models from it and calls into the hosting fragment. It starts in one of three modes: a saved
 * trip's appId, a ready connection, or a reconstruction context with a date.
 * presentFahrplanDetails and refreshVerbindung branch on whichever of those is set. Loads go
 * through the TripManager, and refreshMyTripDisposable holds the pending one, which is passed to
 * Disposables.a before each new request and in onPause. Every successful result ends in
 * updateViewModelWithVerbindung, which stamps the load time and refills mViewItems in place.
 */
package ch.sbb.mobile.android.vnext.timetable.details;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import ch.sbb.mobile.android.repository.rokas.RokasMapData;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.ticketing.common.models.PreisInfoModel;
import ch.sbb.mobile.android.vnext.timetable.models.TicketingInfo;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel;
import ch.sbb.mobile.android.vnext.travelbuddy.model.TripModel;

import trips.TripManager;


import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;


import rx.l_2;

import common.ErrorMapper;
import common.LocationPermissions;

import disposables.Disposables;

import dates.DateFormatterKt;





import interop.RxUtils;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class FahrplanDetailsViewModel {

    private static final String TAG = FahrplanDetailsViewModel.class.getName();
    private VerbindungModel verbindungModel;
    private List<FahrplanDetailsViewItemModel> mViewItems;
    /**
     * Milliseconds from System.currentTimeMillis of the last successful update. It stays 0 until
     * the first one, unless it is restored through setLastVerbindungLoadTimeAndShowLoadError.
     */
    private long lastVerbindungLoadTime;
    /**
     * Each public constructor sets one of appId, verbindungModel and reconstructionContext and
     * leaves the other two null. onSavedMyTrip later moves the screen to appId mode, and a
     * successful deactivation clears appId again.
     */
    private String appId, reconstructionContext;
    private LocalDate reconstructionDate;
    /**
     * Starts true. While it is false, onVerbindungsItemClicked ignores every position.
     */
    private boolean itemClickable = true;
    private ModelBuilder mModelBuilder;
    private TimetableFragment fahrplanDetailsFragment;
    /**
     * Becomes true once RefreshSubscriber.c receives a connection. From then on
     * isAltenrativeConnectionButtonVisible returns true without asking the fragment.
     */
    private boolean wasRefreshed = false;
    /**
     * Set true when the appId load in presentFahrplanDetails fails or RefreshSubscriber.onError
     * takes its else branch. RefreshSubscriber.c resets it to false.
     */
    private boolean showLoadError = false;
    private TripManager tripManager;
    private Disposable refreshMyTripDisposable;
    private Context context;


    public FahrplanDetailsViewModel(String appId, ModelBuilder modelBuilder, TimetableFragment fahrplanDetailsFragment) {
        this(modelBuilder, fahrplanDetailsFragment);
        this.appId = appId;
        this.verbindungModel = null;
        this.reconstructionContext = null;
        this.reconstructionDate = null;
    }

    public FahrplanDetailsViewModel(VerbindungModel verbindungModel, ModelBuilder modelBuilder, TimetableFragment fahrplanDetailsFragment) {
        this(modelBuilder, fahrplanDetailsFragment);
        this.appId = null;
        this.verbindungModel = verbindungModel;
        this.reconstructionContext = null;
        this.reconstructionDate = null;
    }

    public FahrplanDetailsViewModel(String reconstructionContext, LocalDate reconstructionDate, ModelBuilder modelBuilder, TimetableFragment fahrplanDetailsFragment) {
        this(modelBuilder, fahrplanDetailsFragment);
        this.appId = null;
        this.verbindungModel = null;
        this.reconstructionContext = reconstructionContext;
        this.reconstructionDate = reconstructionDate;
    }

    /**
     * Shared setup for all three modes. requireContext() throws IllegalStateException if the
     * fragment is not attached yet, so the view model can only be built from an attached fragment.
     */
    private FahrplanDetailsViewModel(ModelBuilder modelBuilder, TimetableFragment fahrplanDetailsFragment) {
        this.mModelBuilder = modelBuilder;
        this.fahrplanDetailsFragment = fahrplanDetailsFragment;
        this.context = fahrplanDetailsFragment.requireContext();
        this.tripManager = TripManager.k0(this.context);
        this.mViewItems = new ArrayList<>();
    }

    /**
     * If no ticket is available, or the price info reports a missing offer, only the ticketing
     * info goes to Z2. Otherwise the lowest price, when present, goes to e3 and then Y2 is called.
     * A null price info with tickets available takes the second branch and passes no price.
     */
    private void displayPriceInfoIfAvailable(VerbindungModel verbindungModel) {
        PreisInfoModel preisInfoModel = verbindungModel.getPreisInfo();
        if (!verbindungModel.isTicketAvailable() || (preisInfoModel != null && preisInfoModel.isAngebotMissing())) {
            fahrplanDetailsFragment.Z2(verbindungModel.getTicketingInfo());
        } else {
            if (preisInfoModel != null && preisInfoModel.getLowestPrice() != null) {
                fahrplanDetailsFragment.e3(preisInfoModel.getLowestPrice());
            }
            fahrplanDetailsFragment.Y2();
        }
    }

    /**
     * Looks the trip up by appId when it is set, otherwise by the loaded connection's
     * reconstruction context. In that second branch verbindungModel must not be null.
     */
    private Single<TripModel> getCurrentTrip() {
        if( appId != null ) {
            return tripManager.u0(appId);
        } else  {
            return tripManager.w0(verbindungModel.getReconstructionContext());
        }
    }

    /**
     * The field and timestamp are set first. Then the list is cleared and refilled by the builder
     * in the order b, c, a, and only after that do J2 and the price display run. Because
     * mViewItems keeps its identity, anyone holding getViewItems() sees the new rows.
     */
    private void updateViewModelWithVerbindung(VerbindungModel verbindungModel) {
        lastVerbindungLoadTime = System.currentTimeMillis();
        this.verbindungModel = verbindungModel;
        mViewItems.clear();
        mModelBuilder.b(this.verbindungModel, mViewItems);
        mModelBuilder.c(this.verbindungModel, mViewItems);
        mModelBuilder.a(this.verbindungModel, mViewItems);
        fahrplanDetailsFragment.J2();
        displayPriceInfoIfAvailable(this.verbindungModel);
    }

    long getLastSuccessfullLoadTime() {
        return lastVerbindungLoadTime;
    }

    boolean getShowLoadError() {
        return showLoadError;
    }

    public VerbindungModel getVerbindung() {
        return verbindungModel;
    }

    public List<FahrplanDetailsViewItemModel> getViewItems() {
        return mViewItems;
    }

    public boolean isAltenrativeConnectionButtonVisible() {
        return wasRefreshed || fahrplanDetailsFragment.M2();
    }


       /**
        * An appId counts as a saved trip without any lookup. Otherwise the context comes from the
        * loaded connection, and from the constructor's value when there is none. With no context
        * at all the answer is false. The lookup runs on the caller's thread, and any exception
        * from it turns into false.
        */
       public boolean isMyTrip() {
           if ( appId != null ) {
               return true;
           }

           String reconstructionContext = null;

           if( verbindungModel != null ) {
               reconstructionContext = verbindungModel.getReconstructionContext();
           } else {
               reconstructionContext = this.reconstructionContext;
           }

           if( reconstructionContext == null ) {
               return false;
           }

           // Blocks until the trip lookup by reconstruction context completes
           try {
               TripModel trip = tripManager.w0(reconstructionContext).v().b();
               return trip != null;
           } catch (Exception e) {
               Log.e(TAG, "Error getting trips from trip manager.", e);
               return false;
           }
       }

    /**
     * Gives the same answer as isMyTrip without blocking: true for an appId, false with no
     * context, otherwise true when the lookup yields a trip. The context is read when this is
     * called, not when the Single runs.
     */
    private Single<Boolean> isMyTripAsync() {
        if ( appId != null ) {
            return Single.just(true);
        }
        String reconstructionContext = verbindungModel != null ? verbindungModel.getReconstructionContext() : this.reconstructionContext;
        if( reconstructionContext == null ) {
            return Single.just(false);
        }
        return tripManager.w0(reconstructionContext).g((TripModel trip) -> Single.just(trip != null));
    }

    public boolean isMyTripByAppIdOnly() {
        return appId != null;
    }

    public void onActivateMyTrip() {
        fahrplanDetailsFragment.X2(verbindungModel);
    }

    /**
     * The trip is only deactivated through b0 when it is found and holds no tickets. A missing
     * trip or one with tickets yields false and leaves the TripManager alone. On success appId is
     * cleared, so the screen leaves appId mode, and U2 is called; otherwise a3 is called. Errors
     * are only logged.
     */
    public void onDeactivateMyTrip() {
        // try to deactivate it in the trip manager
        getCurrentTrip()
                .g((TripModel trip) -> {
                    if( trip == null || trip.getTickets().size() != 0 ) {
                        return Single.just(false);
                    }
                    return tripManager.b0(trip, true).C(true);
                })
                .s(Schedulers.io())
                .n(AndroidSchedulers.mainThread())
                .r((deactivated) -> {
                    if( deactivated ) {
                        appId = null;
                        fahrplanDetailsFragment.U2();
                    } else {
                        fahrplanDetailsFragment.a3();
                    }
                }, (throwable) -> {
                    Log.e(TAG, throwable.getMessage(), throwable);
                });
    }

    public void onDisplayRokasInfo(RokasMapData regions, String line) {
        fahrplanDetailsFragment.I2(regions, line);
    }

    public void onMyTripNotAvailable() {
        fahrplanDetailsFragment.a2(
                R.string.label_mytrip_bookmark_unavailable_title,
                R.string.label_mytrip_bookmark_unavailable_message
        );
    }

    public void onPause() {
        Disposables.a(refreshMyTripDisposable);
    }

    public void onRokasMapNotAvailable(DialogInterface.OnDismissListener dismissListener) {
        fahrplanDetailsFragment.b2(
                ch.sbb.mobile.android.vnext.timetable.R.string.error,
                ch.sbb.mobile.android.vnext.timetable.R.string.error_general,
                dismissListener
        );
    }

    /**
     * refreshVerbindung and presentFahrplanDetails check reconstructionContext before appId.
     * Clearing it here is therefore what makes later refreshes take the appId branch.
     */
    public void onSavedMyTrip(TripModel trip) {
        // We don't need the reconstruction context or date any more
        this.reconstructionContext = null;
        this.reconstructionDate = null;
        // Use the appId
        this.appId = trip.getAppId();
        // Update with the trip verbindung
        updateViewModelWithVerbindung(trip.getConnectionModel());
    }

    /**
     * The dialog text comes from the ticketing info when it has a title, else from the price
     * info's no-offer title. When neither has a title, nothing is shown.
     */
    void onTicketNotAvailableButtonPressed() {
        if (verbindungModel == null) {
            fahrplanDetailsFragment.a2(ch.sbb.mobile.android.vnext.timetable.R.string.error_generic_title,
                    ch.sbb.mobile.android.vnext.timetable.R.string.error_verbindung_notfound);
            return;
        }

        TicketingInfo ticketingInfo = verbindungModel.getTicketingInfo();
        PreisInfoModel preisInfoModel = verbindungModel.getPreisInfo();
        if (ticketingInfo != null && ticketingInfo.getDialogTitle() != null) {
            fahrplanDetailsFragment.c2(ticketingInfo.getDialogTitle(), ticketingInfo.getDialogMessage());
        } else if (preisInfoModel != null && preisInfoModel.getKeinAngebotTitel() != null) {
            fahrplanDetailsFragment.c2(preisInfoModel.getKeinAngebotTitel(), preisInfoModel.getKeinAngebotDescription());
        }
    }

    public void onVerbindungsItemClicked(final int position) {
        if (itemClickable) {
            FahrplanDetailsViewItemModel itemModel = null;

            // Positions outside the list are dropped rather than throwing. For example, with 5
            // rows, -1 and 5 both do nothing, while 4 reaches the last row.
            if (position >= 0 && position < mViewItems.size()) {
                itemModel = mViewItems.get(position);
            }

            if (itemModel != null) {
                // PUBLIC_TRANSPORT rows go to G2 whether or not they are marked clickable.
                if (FahrplanDetailsViewItemModel.ItemType.PUBLIC_TRANSPORT == itemModel.getType()) {
                    fahrplanDetailsFragment.G2(itemModel);
                }

                // clickable realtime item --> show its realtime info
                if (FahrplanDetailsViewItemModel.ItemType.PUBLIC_TRANSPORT_REALTIME == itemModel.getType() &&
                    itemModel.isClickable())
                {
                    fahrplanDetailsFragment.H2(itemModel.getRealtimeInfo());
                }
            }
        }
    }

    public void presentFahrplanDetails() {

        // The branches are tried in the order reconstruction context, appId, ready connection, so
        // a context wins when more than one is set. The first two branches update the list only
        // when the result arrives, and the third updates it at once.
        if (reconstructionContext != null) {
            // We are in the recon-context use case
            Disposables.a(refreshMyTripDisposable);
            RefreshSubscriber subscriber = new RefreshSubscriber();
            refreshMyTripDisposable = tripManager.e0(reconstructionContext, true, reconstructionDate)
                    .q(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .o(subscriber::c, subscriber::onError);
        } else if( appId != null ) {
            // We are in the appId use case

            // First cancel any pending calls to refresh, they're no longer valid
            Disposables.a(refreshMyTripDisposable);

            // Turning a null connection into an error routes it to the error handler. That handler
            // logs it, sets showLoadError and calls d3(true), while success rebuilds the list.
            refreshMyTripDisposable = RxUtils.c(
                tripManager.F0(appId)
                .g(verbindung -> {
                    // Map a missing connection to an error
                    if( verbindung == null ) {
                        return Single.error(ErrorMapper.f());
                    }
                    return Single.just(verbindung);
                })
                .s(Schedulers.io())
                .n(AndroidSchedulers.mainThread())
                .r( (VerbindungModel backendUpdatedConnection) -> updateViewModelWithVerbindung(backendUpdatedConnection) , // update ui with values
                        (Throwable e) -> { Log.e(TAG, e.getMessage(), e); showLoadError = true; fahrplanDetailsFragment.d3(true) ; } )
            );

        } else if (verbindungModel != null) {
            // If we already have a verbindung model then just show it.
            updateViewModelWithVerbindung(verbindungModel);
        }

        // Observe the app ids of updated trips
        if (!LocationPermissions.o()) {
            // The set of updated trip app ids is handed to onUpdateToRefreshAppIds, tied to
            // fahrplanDetailsFragment.B(). This only happens when LocationPermissions.o() is
            // false.
            tripManager.t0()
                    .h(fahrplanDetailsFragment.B(),
                            appIds -> onUpdateToRefreshAppIds(appIds));
        }
    }

    /**
     * Only a screen in appId mode reacts, and only when its own id is in the set. For example,
     * with appId "A", the set {"B"} is ignored, while {"A","B"} calls b3 and then reloads.
     */
    private void onUpdateToRefreshAppIds(Set<String> appIds) {
        // If we are the appIdview...
        if( appId != null ) {
            // Then see if the ID should be updated
            if( appIds.contains(appId) ) {
                fahrplanDetailsFragment.b3();
                refreshVerbindung();
            }
        }
    }

    /**
     * Uses the same precedence as presentFahrplanDetails, but every branch ends in tripManager.e0
     * with true, so each result goes through RefreshSubscriber. In appId mode the stored
     * connection is fetched first. Its reconstruction context and departure-derived date then feed
     * e0, and a null connection becomes an error.
     */
    void refreshVerbindung() {
        Disposables.a(refreshMyTripDisposable);

        RefreshSubscriber subscriber = new RefreshSubscriber();
        if (reconstructionContext != null) {
            refreshMyTripDisposable = tripManager.e0(reconstructionContext, true, reconstructionDate)
                    .q(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .o(subscriber::c, subscriber::onError);
        } else if( appId != null ) {
            refreshMyTripDisposable = RxUtils.e(tripManager.F0(appId))
                .g( (VerbindungModel verbindung) -> {
                    if( verbindung == null ) {
                        return Single.e(ErrorMapper.f());
                    }
                    String verbindungContext = verbindung.getReconstructionContext();
                    LocalDate date = DateFormatterKt.z( verbindung.getAbfahrtDate());
                    return tripManager.e0(verbindungContext, true, date);
                })
                .q(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .o(subscriber::c, subscriber::onError);
        } else if( verbindungModel != null ) {
            String verbindungContext = verbindungModel.getReconstructionContext();
            LocalDate date = DateFormatterKt.z( verbindungModel.getAbfahrtDate());
            refreshMyTripDisposable = tripManager.e0(verbindungContext, true, date)
                    .q(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .o(subscriber::c, subscriber::onError);
        }
    }

    public void searchAlternativeConnection() {
        fahrplanDetailsFragment.V2(verbindungModel);
    }

    void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    /**
     * Overwrites both values together and leaves the list and the fragment untouched.
     */
    void setLastVerbindungLoadTimeAndShowLoadError(long lastVerbindungLoadTime, boolean showLoadError) {
        this.lastVerbindungLoadTime = lastVerbindungLoadTime;
        this.showLoadError = showLoadError;
    }

    /**
     * Receives the outcome of every e0-based load: c for a connection and onError for a failure.
     * It reads and writes the outer view model's fields directly.
     */
    private class RefreshSubscriber extends l_2<VerbindungModel> {
        @Override
        public void onError(Throwable error) {
            // For errors that pass s(), the current connection, when there is one, is marked not
            // available for a date and shown that way. If the screen belongs to a saved trip, that
            // trip is updated too, and finally f2 shows the mapped error. Any other error is
            // logged and reported through d3 with showLoadError set.
            ErrorMapper mappedError = ErrorMapper.h(error);
            if (mappedError.s()) {
                if (verbindungModel != null) {
                    // The reconstruction date wins when present. Otherwise the date is derived
                    // from the planned departure time minus the footpath.
                    LocalDate date = reconstructionDate == null ? verbindungModel.getAbfahrtSollDateTimeMinusFootpath().e() : reconstructionDate;
                    verbindungModel.setNotAvailable(date, context.getResources());
                    updateViewModelWithVerbindung(verbindungModel);
                    Single<TripModel> currentTrip = getCurrentTrip();
                    // The saved-trip update runs in the background with Schedulers.io. Completion
                    // reaches only the empty onAppIdRefreshDone and failures are only logged, so
                    // the screen does not wait for it.
                    isMyTripAsync().h((Boolean mine) -> mine ? currentTrip.h((TripModel trip) -> refreshAppIdTrip(trip)) : Completable.complete())
                        .y(Schedulers.io())
                        .w( () -> onAppIdRefreshDone(),
                            (Throwable throwable) -> logAppIdRefreshError(throwable ) );
                }
                fahrplanDetailsFragment.f2(mappedError);
            } else {
                Log.e(TAG, error.getMessage(), error);
                showLoadError = true;
                fahrplanDetailsFragment.d3(showLoadError);
            }
        }

        @Override
        public void c(VerbindungModel verbindung) {
            // This is called before updateViewModelWithVerbindung replaces verbindungModel, so the
            // ownership check reads the previous connection's context. getCurrentTrip is called
            // afterwards, so when appId is null it reads the new connection's context.
            Single<Boolean> isMyTrip = isMyTripAsync();
            wasRefreshed = true;
            updateViewModelWithVerbindung(verbindung);
            Single<TripModel> currentTrip = getCurrentTrip();
            // When the screen belongs to a saved trip, that trip is updated through G0 with the
            // fresh connection. A null trip skips the update, and failures are only logged.
            isMyTrip.h((Boolean mine) -> mine ? currentTrip.h((TripModel trip) -> refreshReconstructedTrip(verbindung, trip)) : Completable.complete())
                    .y(Schedulers.io())
                    .w(() -> onReconstructRefreshDone(), (Throwable throwable) -> logReconstructRefreshError(throwable));
            // The error flag is cleared and d3 is called without waiting for the background trip
            // update.
            showLoadError = false;
            fahrplanDetailsFragment.d3(showLoadError);
        }

        private Completable refreshReconstructedTrip(VerbindungModel verbindung, TripModel trip) {
            if( trip == null ) {
                return Completable.complete();
            }
            return tripManager.G0(trip.getAppId(), verbindung);
        }

        private static void logReconstructRefreshError(Throwable refreshErr) {
            Log.e(TAG, refreshErr.getMessage(), refreshErr);
        }

        private static void onReconstructRefreshDone() {
        }

        private Completable refreshAppIdTrip(TripModel trip ) {
            if( trip == null ) {
                return Completable.complete();
            }
            // Writes the outer verbindungModel, which onError has just marked not available,
            // rather than a connection passed in.
            return tripManager.G0(trip.getAppId(), verbindungModel);
        }

        private static void logAppIdRefreshError(Throwable refreshErr) {
            Log.e(TAG, refreshErr.getMessage(), refreshErr);
        }

        private static void onAppIdRefreshDone() {
        }
    }
}
