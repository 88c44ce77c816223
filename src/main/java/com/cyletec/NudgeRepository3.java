/*
 * Implements RemoteDataSource by joining a local nudge store, an offer service, a location source,
 * a clock and option flags into RxJava pipelines. The constructor starts a long-lived subscription
 * that watches the combined result of observeNudgesEnabled and observeForeground; each new
 * distinct value rebuilds the background expiry-refresh and trigger-evaluation work held in the
 * shared disposables. Public calls look up stored entries by nudge id and build analytics events
 * from a capture record. They send those events through helper operators and then update the store
 * with andThen, so each store write waits for the event stage. offerCache holds one
 * Single<Voucher> per nudge id until evictOffer removes it. Details open either as a dialog
 * fragment on the main thread for http/https URIs or as a deep link that must resolve inside this
 * app. The many static access* methods forward to the private members of the same name.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.core.Scheduler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyletec.internal.ContentItem;
import com.cyletec.internal.NudgeActionEvent;
import com.cyletec.internal.NudgeLinkEvent;
import com.cyletec.internal.NudgeShownEvent;
import com.cyletec.internal.SdkError;
import com.cyletec.internal.SdkErrorReport;
import com.cyletec.internal.VoucherRedeemFailedEvent;
import com.cyletec.internal.VoucherRedeemedEvent;
import com.cyletec.model.domain.campaign.Nudge;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NudgeRepository3 implements RemoteDataSource {

    // Fragment result key shared with the nudge details dialog
    private static final String requestKey = NudgeRepository3.class.getSimpleName().concat(".request");

    /**
     * Shared by refreshIfEnabled, which clears it on every enabled change, and by
     * trackActionInBackground, which hands it to subscribeInto. Clearing it for a toggle therefore
     * also disposes any action-tracking subscription still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Raw subject fed only by emitNudgeParams and exposed through observeNudgeEvents. A
     * PublishSubject gives each subscriber only the maps emitted after it subscribed, so earlier
     * maps are not replayed.
     */
    private final PublishSubject nudgeSubject = PublishSubject.create();

    private final Options nudgeApi;
    private final NudgeRepository localStore;
    private final Clock clock;
    private final OfferService offerService;
    private final LocationSource locationProvider;

    /**
     * A ConcurrentHashMap makes computeIfAbsent atomic per key, so two threads asking for the same
     * nudge id get the same Single.
     */
    private final Map<String, Single<Voucher>> offerCache = new ConcurrentHashMap<>();

    /**
     * The trigger source is not stored in a field. It only reaches ConfigChangeHandler, which
     * receives it along with the other collaborators.
     */
    public NudgeRepository3(Options nudgeApi,
                            NudgeRepository localStore,
                            TriggerSource triggerSource,
                            Clock clock,
                            OfferService offerService,
                            LocationSource locationProvider) {
        this.nudgeApi = nudgeApi;
        this.localStore = localStore;
        this.clock = clock;
        this.offerService = offerService;
        this.locationProvider = locationProvider;
        // combineLatest emits once both sources have produced a value, and again each time either
        // of them emits, passing the latest pair to StaticMapper(16).
        Flowable enabled = Flowable.combineLatest(nudgeApi.observeNudgesEnabled(), ActivityTracker.observeForeground(),
                new StaticMapper(16));
        io.reactivex.rxjava3.functions.Function identity = Functions.identity();
        io.reactivex.rxjava3.functions.BiPredicate equality = ObjectHelper.equalsPredicate();
        // FlowableDistinct with the identity key and an equality predicate drops a value equal to
        // the previous one. For example, true, true, false produces true, false, so an unchanged
        // flag does not restart the work. switchMapCompletable disposes the previous inner
        // Completable from ConfigChangeHandler before it subscribes to the next one.
        CompletableRunner.run(new FlowableDistinct(enabled, equality, identity, 1)
                .switchMapCompletable(new ConfigChangeHandler(this, clock, localStore, nudgeApi, triggerSource, 0)));
    }

    /**
     * Static bridge to clearListenerOnMain, which runs the clearing step on the main thread.
     */
    public static void accessClearListenerOnMain(FragmentManager fragmentManager) {
        clearListenerOnMain(fragmentManager);
    }

    @Override
    public Completable fetchNote(String nudgeId) {
        return Completable.defer(new QuerySupplier(this, nudgeId, 0));
    }

    @Override
    public Single<Voucher> observeDetails(ContentItem item) {
        String nudgeId = item.getNudgeId();
        return offerCache.computeIfAbsent(nudgeId, new JourneyMapper(this, nudgeId, item, 1));
    }

    @Override
    public Flowable<Instant> observeUpdates() {
        return localStore.observeUpdates();
    }

    /**
     * Static bridge to deferExpiryTimer. The Completable it returns does no work until it is
     * subscribed.
     */
    public static CompletableSource accessDeferExpiryTimer(NudgeRepository3 repository, Instant now, Instant next) {
        return repository.deferExpiryTimer(now, next);
    }

    @Override
    public Maybe<StoredNudge> findStoredNudge(String nudgeId) {
        return localStore.findStoredNudge(nudgeId);
    }

    /**
     * Static bridge to redeemWithOfferDetails. Note that the parameter order differs: item comes
     * before nudgeId here, and the call swaps them.
     */
    public static SingleSource accessRedeemWithOfferDetails(NudgeRepository3 repository, FeedWithNudges entry,
                                                            ContentItem item, String nudgeId) {
        return repository.redeemWithOfferDetails(entry, nudgeId, item);
    }

    public static void accessTrackActionInBackground(NudgeRepository3 repository, FeedWithNudges entry,
                                                     ActionResult result, NudgeAction action) {
        repository.trackActionInBackground(entry, result, action);
    }

    /**
     * Wraps the link-event building of BoundCall variant 18 in a Maybe, so nothing runs until
     * subscription.
     */
    private static MaybeSource linkEventMaybe(String nudgeId, String link, CaptureRecord record) {
        BoundCall emit = new BoundCall(record, nudgeId, link, 18);
        return new MaybeFromCallback(emit, 1);
    }

    /**
     * True only when the entry carries non-null offer details. It performs the same check as
     * isOffer.
     */
    private static boolean hasOfferDetails(FeedWithNudges entry) {
        return entry.getOfferDetails() != null;
    }

    public static SingleSource accessRedeemFailedEventSingle(ContentItem item, Throwable error, GeoPosition position) {
        return redeemFailedEventSingle(item, error, position);
    }

    public static MaybeSource accessFlatMapToLinkEvent(CachedMaybe record, String nudgeId, String link) {
        return flatMapToLinkEvent(record, nudgeId, link);
    }

    /**
     * Single.defer postpones the ProviderCall (variant 8) until subscription. The deferred Single
     * is then wrapped in CachedSingle. The key argument is not read.
     */
    private Single cachedRedemption(String nudgeId, ContentItem item, String key) {
        Single redemption = Single.defer(new ProviderCall(this, nudgeId, item, 8));
        return new CachedSingle(redemption);
    }

    // Any error of this kind is swallowed
    private static boolean acceptRedemptionError(Throwable error) {
        // Never reads its argument, so it returns true for every throwable, null included.
        return true;
    }

    public static void accessEmitShownEventIfTracked(CaptureRecord record, MaybeEmitter emitter) {
        emitShownEventIfTracked(record, emitter);
    }

    public static Single accessCachedRedemption(NudgeRepository3 repository, String nudgeId, ContentItem item,
                                                String key) {
        return repository.cachedRedemption(nudgeId, item, key);
    }

    /**
     * trackRedeemed must complete before the voucher is emitted. If tracking fails, the returned
     * Single fails with that error instead of emitting the voucher.
     */
    private SingleSource trackRedemption(FeedWithNudges entry, ContentItem item, Voucher voucher) {
        return trackRedeemed(entry.getNudge(), item.getCode()).andThen(Single.just(voucher));
    }

    /**
     * CompletableCreate runs CallbackAdapter2 variant 8 with the activity and nudge id once per
     * subscriber.
     */
    private Completable showDetailsDialog(String nudgeId, FragmentActivity activity) {
        CallbackAdapter2 show = new CallbackAdapter2(8, activity, nudgeId);
        return new CompletableCreate(show, 0);
    }

    public static void accessForwardTriggers(Options options, TriggerSource triggerSource, FlowableEmitter emitter) {
        forwardTriggers(options, triggerSource, emitter);
    }

    public static SdkError accessDeepLinkError(Throwable error) {
        return deepLinkError(error);
    }

    /**
     * Single.just throws NullPointerException for a null value in RxJava 3, so the entry must
     * carry offer details before this is called. The offer is then handed to LinkedCall variant 3
     * together with the nudge id, entry and item.
     */
    private SingleSource redeemWithOfferDetails(FeedWithNudges entry, String nudgeId, ContentItem item) {
        OfferDetails offer = entry.getOfferDetails();
        Single offerSingle = Single.just(offer);
        LinkedCall redeem = new LinkedCall(this, nudgeId, entry, item, 3);
        return new SingleOperator(offerSingle, redeem, 0);
    }

    /**
     * Uses ShownEventSource variant 1. shownEventIfTrackedMaybe builds the same Maybe shape with
     * variant 0.
     */
    private static MaybeSource shownEventMaybe(CaptureRecord record) {
        ShownEventSource source = new ShownEventSource(record, 1);
        return new MaybeFromCallback(source, 1);
    }

    public static MaybeSource accessFindValidVoucher(NudgeRepository3 repository, Voucher voucher) {
        return repository.findValidVoucher(voucher);
    }

    public static CompletableSource accessRefreshIgnoringErrors(NudgeRepository3 repository, Instant instant) {
        return repository.refreshIgnoringErrors(instant);
    }

    /**
     * BoundCall variant 16 receives the record, code and position. The Single is built lazily per
     * subscriber.
     */
    private static SingleSource redeemedEventSingle(CaptureRecord record, String code, GeoPosition position) {
        BoundCall emit = new BoundCall(record, code, position, 16);
        return new SimpleSingle(emit, 0);
    }

    // Any error of this kind is swallowed
    private static boolean acceptLinkError(Throwable error) {
        return true;
    }

    public static CompletableSource accessOpenDetails(Uri uri, NudgeRepository3 repository, String nudgeId) {
        return repository.openDetails(uri, nudgeId);
    }

    public static MaybeSource accessActionEventMaybe(ActionResult result, CaptureRecord record) {
        return actionEventMaybe(result, record);
    }

    /**
     * Builds the failure event from the content item rather than from a capture record, so no
     * stored entry lookup is needed.
     */
    private static SingleSource redeemFailedEventSingle(ContentItem item, Throwable error, GeoPosition position) {
        BoundCall emit = new BoundCall(item, error, position, 21);
        return new SimpleSingle(emit, 0);
    }

    // Last known position, or GeoPosition.NONE when unavailable
    private Single<GeoPosition> currentPosition() {
        Single permission = nudgeApi.observeLocationPermission().firstOrError();
        RxDispatcher granted = new RxDispatcher(15);
        SingleFilter grantedPermission = new SingleFilter(permission, granted, 0);
        ValueMapper2 location = new ValueMapper2(this, 4);
        MaybeMapper lastLocation = new MaybeMapper(grantedPermission, location, 0);
        LocationMapper toPosition = new LocationMapper(16);
        return new MaybeMapper(lastLocation, toPosition, 1).defaultIfEmpty(GeoPosition.NONE);
    }

    public static void accessToggleTriggerForwarding(CompositeDisposable disposables, TriggerSource triggerSource,
                                                     FlowableEmitter emitter, Boolean enabled) {
        toggleTriggerForwarding(enabled, disposables, triggerSource, emitter);
    }

    public static boolean accessAcceptRedemptionError(Throwable error) {
        return acceptRedemptionError(error);
    }

    private SingleSource loadVoucher(OfferDetails offer, String nudgeId) {
        // When the offer has no start instant, the current clock time is used. For example, an
        // offer with null validFrom read at 10:00 asks the store for a voucher valid from 10:00.
        // findValidVoucherFor returns empty in that case instead.
        Instant validFrom = offer.getValidFrom() == null ? clock.now() : offer.getValidFrom();
        return localStore.getVoucher(nudgeId, validFrom);
    }

    /**
     * The entry is mapped to a URI by StaticMapper(21) and then filtered by StaticMapper(23). A
     * missing entry and a rejected URI both end in IllegalArgumentException "Nudge details not
     * found".
     */
    private Single<Uri> findDetailsUri(String nudgeId) {
        Maybe<FeedWithNudges> entry = localStore.findEntry(nudgeId);
        StaticMapper toUri = new StaticMapper(21);
        MaybeMapper uri = new MaybeMapper(entry, toUri, 1);
        StaticMapper nonEmpty = new StaticMapper(23);
        return new MaybeFilter(uri, nonEmpty, 0)
                .switchIfEmpty(Single.error(new IllegalArgumentException("Nudge details not found")));
    }

    /**
     * Static bridge to awaitActivity, which waits at most one second for a current activity.
     */
    public static SingleSource accessAwaitActivity() {
        return awaitActivity();
    }

    public static CompletableSource accessShowDetailsIn(NudgeRepository3 repository, String nudgeId,
                                                        FragmentActivity activity) {
        return repository.showDetailsIn(nudgeId, activity);
    }

    private SingleSource loadAndRedeemVoucher(String nudgeId, FeedWithNudges entry, ContentItem item,
                                              OfferDetails offer) {
        // Single.defer runs ProviderCall variant 13 per subscription. Its voucher is then passed
        // to BoundCall variant 22 with the entry and item.
        Single voucher = Single.defer(new ProviderCall(this, offer, nudgeId, 13));
        BoundCall track = new BoundCall(this, entry, item, 22);
        return new SingleOperator(voucher, track, 0);
    }

    private void emitNudgeParams(CaptureRecord record) {
        // Map.of throws NullPointerException if either id is null, and the map it builds cannot be
        // modified by subscribers.
        nudgeSubject.onNext(Map.of(
                "nudgeId", record.getNudgeId(),
                "campaignId", record.getCampaignId()
        ));
    }

    public static void accessEmitLinkEvent(CaptureRecord record, String nudgeId, String link,
                                           MaybeEmitter emitter) {
        emitLinkEvent(record, nudgeId, link, emitter);
    }

    /**
     * Static bridge to isOffer, true when the entry's offer details are non-null.
     */
    public static boolean accessIsOffer(FeedWithNudges entry) {
        return isOffer(entry);
    }

    /**
     * The order is: look up the entry, keep it only if RxDispatcher(1) accepts it, run
     * OfferFlowStep to redeem, validate the result with ValueMapper2 variant 0, observe errors
     * with a second OfferFlowStep, and finish with PairedCall variant 17 on the nudge id.
     */
    private SingleSource redeemVoucher(String nudgeId, ContentItem item) {
        Maybe<FeedWithNudges> entry = localStore.findEntry(nudgeId);
        RxDispatcher isOffer = new RxDispatcher(1);
        // A missing entry, or one the filter rejects, becomes IllegalArgumentException "Offer not
        // found" before any redemption step runs.
        Single offer = new MaybeFilter(entry, isOffer, 0)
                .switchIfEmpty(Single.error(new IllegalArgumentException("Offer not found")));
        OfferFlowStep redeem = new OfferFlowStep(this, nudgeId, item);
        SingleOperator redeemed = new SingleOperator(offer, redeem, 0);
        ValueMapper2 validate = new ValueMapper2(this, 0);
        SingleOperator validated = new SingleOperator(redeemed, validate, 0);
        OfferFlowStep onError = new OfferFlowStep(this, nudgeId, item);
        SingleErrorPeek tracked = new SingleErrorPeek(validated, onError, 0);
        PairedCall evict = new PairedCall(17, this, nudgeId);
        return new SingleFinally(tracked, evict, 0);
    }

    // Any error of this kind is swallowed
    private static boolean acceptDisplayError(Throwable error) {
        return true;
    }

    public static CompletableSource accessRefreshExpiry(NudgeRepository3 repository) {
        return repository.refreshExpiry();
    }

    public static CompletableSource accessDeferOpenDetails(Uri uri, NudgeRepository3 repository, String nudgeId) {
        return repository.deferOpenDetails(nudgeId, uri);
    }

    private SingleSource redeemNudgeEntry(String nudgeId, ContentItem item, FeedWithNudges entry) {
        // When EntryFieldGetter variant 0 yields a value, that value is emitted and the deferred
        // EntryRedemptionCall never runs. Only an absent value triggers the redemption.
        return Maybes.fromNullable(new EntryFieldGetter(entry, 0))
                .switchIfEmptySingle(Single.defer(new EntryRedemptionCall(this, entry, nudgeId, item, 1)));
    }

    private MaybeSource findEntry(String nudgeId) {
        // Returned as a raw MaybeSource so static helpers can reach the store lookup through
        // accessFindEntry.
        return localStore.findEntry(nudgeId);
    }

    public static void accessIgnoreNudgeId(String nudgeId) {
        ignoreNudgeId(nudgeId);
    }

    public static MaybeSource accessFlatMapActionEvent(CachedSingle record, ActionResult result) {
        return flatMapActionEvent(record, result);
    }

    private SingleSource filterActiveEntries(List list) {
        // An empty input list short-circuits to the immutable Collections.EMPTY_LIST without
        // querying the store.
        if (list.isEmpty()) {
            return Single.just(Collections.EMPTY_LIST);
        }
        // clock.now() is read when this method is called, not when the returned Single is
        // subscribed. deferFilterActive moves that read to subscription time.
        return localStore.filterActive(clock.now(), list);
    }

    /**
     * Intentional no-op completion handler. It ignores completion without doing anything.
     */
    private static void ignoreCompletion() {}

    /**
     * Static bridge that reorders its arguments to match redeemNudgeEntry, which takes nudgeId,
     * item, entry.
     */
    public static SingleSource accessRedeemNudgeEntry(NudgeRepository3 repository, FeedWithNudges entry,
                                                      ContentItem item, String nudgeId) {
        return repository.redeemNudgeEntry(nudgeId, item, entry);
    }

    public static MaybeSource accessFindValidVoucherFor(NudgeRepository3 repository, OfferDetails offer,
                                                        String nudgeId) {
        return repository.findValidVoucherFor(nudgeId, offer);
    }

    /**
     * Both arguments are unboxed, so a null throws NullPointerException, but && skips unboxing b
     * when a is false. For example, (false, null) returns false while (true, null) throws.
     */
    private static Boolean andBooleans(Boolean a, Boolean b) {
        return a && b;
    }

    // Any error of this kind is swallowed
    private static boolean acceptActionError(Throwable error) {
        return true;
    }

    public static MaybeSource accessShownEventMaybe(CaptureRecord record) {
        return shownEventMaybe(record);
    }

    /**
     * Static bridge to emitRedeemedEvent, which signals success on the emitter exactly once.
     */
    public static void accessEmitRedeemedEvent(CaptureRecord record, String code, GeoPosition position,
                                               SingleEmitter emitter) {
        emitRedeemedEvent(record, code, position, emitter);
    }

    // Only launches the link when it resolves to an activity of this app
    private static void launchDeepLink(Uri uri, Activity activity, CompletableEmitter emitter) {
        // Builds an ACTION_VIEW intent for the URI with two launch flags added.
        Intent intent = new Intent().setAction("android.intent.action.VIEW").setData(uri).addFlags(67108864)
                .addFlags(268435456);
        // resolveActivity returns null when no activity can handle the URI. That case and an
        // activity from another package both end in the error branch.
        ComponentName name = intent.resolveActivity(activity.getPackageManager());
        if (name != null && activity.getPackageName().equals(name.getPackageName())) {
            // Setting the resolved component pins the launch to the activity that was checked,
            // instead of resolving the intent again inside startActivity.
            intent.setComponent(name);
            activity.startActivity(intent);
            emitter.onComplete();
            return;
        }
        // Reached for an unresolved URI or one that resolves into another package. The emitter
        // then fails instead of completing.
        IllegalArgumentException e = new IllegalArgumentException("Unable to launch deeplink, no activity resolved");
        emitter.onError(e);
    }

    /**
     * The incoming error is discarded and replaced by an IllegalStateException with a fixed
     * message.
     */
    private static SingleSource deepLinkActivityMissing(Throwable error) {
        return Single.error(new IllegalStateException("Unable to launch deep link, current activity unavailable"));
    }

    public static boolean accessAcceptActionError(Throwable error) {
        return acceptActionError(error);
    }

    public static boolean accessIsTrue(Boolean value) {
        return isTrue(value);
    }

    /**
     * The result listener is registered before the dialog is shown, so a result delivered right
     * away still reaches the emitter. The listener is bound to the activity's lifecycle.
     */
    private static void showDetailsFragment(FragmentActivity activity, String nudgeId, CompletableEmitter emitter) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String key = requestKey;
        fragmentManager.setFragmentResultListener(key, activity, new EmitterCallback(12, emitter));
        FragmentManagerTask clearListener = new FragmentManagerTask(fragmentManager, 0);
        // Disposing the emitter runs FragmentManagerTask variant 0 on the same fragment manager.
        DisposableAction disposable = new DisposableAction(clearListener, 0);
        emitter.setDisposable(disposable);
        // The dialog is given the same requestKey and a second EmitterCallback (variant 13), and
        // it is shown without a fragment tag.
        NudgeDetailFragment.newInstance(key, nudgeId, new EmitterCallback(13, emitter)).show(fragmentManager, null);
    }

    /**
     * Intentional no-op completion handler for the refresh subscription.
     */
    private static void ignoreRefreshCompletion() {}

    /**
     * Static bridge to deferFilterActive, which reads the clock at subscription time.
     */
    public static SingleSource accessDeferFilterActive(NudgeRepository3 repository, List list) {
        return repository.deferFilterActive(list);
    }

    public static void accessEmitNudgeParams(NudgeRepository3 repository, CaptureRecord record) {
        repository.emitNudgeParams(record);
    }

    /**
     * Passes requestKey, the key showDetailsFragment registers its listener under.
     */
    private static void clearListener(FragmentManager fragmentManager) {
        fragmentManager.e(requestKey);
    }

    /**
     * Intentional no-op consumer for a nudge id.
     */
    private static void ignoreNudgeId(String nudgeId) {}

    public static MaybeSource accessFindVoucherForEntry(NudgeRepository3 repository, FeedWithNudges entry,
                                                        String nudgeId) {
        return repository.findVoucherForEntry(entry, nudgeId);
    }

    /**
     * Static bridge to evaluateTrigger, taking the store explicitly instead of using the field.
     */
    public static CompletableSource accessEvaluateTrigger(NudgeRepository localStore, TriggerEvent event) {
        return evaluateTrigger(localStore, event);
    }

    private static void completeIfActive(CompletableEmitter emitter) {
        // After disposal, onComplete is skipped entirely, so no terminal signal is sent once the
        // subscriber has gone.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onComplete();
    }

    private MaybeSource findNudgeForLink(String nudgeId) {
        // Maps the entry to a record with StaticMapper(25), then NudgeIdMapper variant 2.
        // mapNotNull drops a null mapping, so an unknown id or a null result completes empty.
        // findNudgeForDisplay is the same chain with variant 1.
        Maybe<FeedWithNudges> entry = localStore.findEntry(nudgeId);
        StaticMapper toRecord = new StaticMapper(25);
        MaybeMapper record = new MaybeMapper(entry, toRecord, 1);
        return MaybeUtils.mapNotNull(new NudgeIdMapper(nudgeId, 2), record);
    }

    public static MaybeSource accessFlatMapShownParams(CachedMaybe record) {
        return flatMapShownParams(record);
    }

    /**
     * Static bridge to logAndFailLink, which logs the error and then fails with it.
     */
    public static CompletableSource accessLogAndFailLink(Throwable error) {
        return logAndFailLink(error);
    }

    private static void onDialogResult(CompletableEmitter emitter, String key, Bundle bundle) {
        // Results under any other key are ignored and leave the emitter untouched.
        if (requestKey.equals(key)) {
            // ON_COMPLETE is checked first, so a bundle that holds both ON_COMPLETE and ERROR
            // completes the emitter.
            if (bundle.containsKey("ON_COMPLETE")) {
                emitter.onComplete();
                return;
            }
            if (bundle.containsKey("ERROR")) {
                // getString falls back to "Unknown error" when ERROR maps to null.
                String string = bundle.getString("ERROR", "Unknown error");
                IllegalStateException e = new IllegalStateException(string);
                emitter.onError(e);
                return;
            }
            // Any other bundle, an empty one included, fails with a message that embeds the
            // bundle's toString.
            String message = "Unexpected result: " + bundle;
            IllegalStateException e = new IllegalStateException(message);
            emitter.onError(e);
        }
    }

    private static SingleSource awaitActivity() {
        // Waits at most one second for a current activity. RxDispatcher(13) is applied through
        // SingleOperator mode 2.
        Single<Activity> activity = ActivityTracker.awaitCurrentActivity(1L, TimeUnit.SECONDS);
        RxDispatcher missing = new RxDispatcher(13);
        return new SingleOperator(activity, missing, 2);
    }

    public static SingleSource accessRequireValidVoucher(NudgeRepository3 repository, Voucher voucher) {
        return repository.requireValidVoucher(voucher);
    }

    public static Boolean accessAndBooleans(Boolean a, Boolean b) {
        return andBooleans(a, b);
    }

    private static void disposeAll(CompositeDisposable disposables, Disposable disposable) {
        // clear disposes every member but leaves the composite usable. The outer subscription is
        // disposed after it.
        disposables.clear();
        disposable.dispose();
    }

    /**
     * Wraps the throwable in an SdkError with a fixed deep-link message.
     */
    private static SdkError deepLinkError(Throwable error) {
        return ((SdkErrorReport.Builder) SdkErrors.create(error, "Error when trying to launch nudge details deep link"))
                .build();
    }

    public static void accessLaunchDeepLink(Uri uri, Activity activity, CompletableEmitter emitter) {
        launchDeepLink(uri, activity, emitter);
    }

    /**
     * Static bridge to refreshIfEnabled, which reorders the arguments.
     */
    public static void accessRefreshIfEnabled(NudgeRepository3 repository, NudgeRepository localStore, Clock clock,
                                              Options nudgeApi, TriggerSource triggerSource, Boolean enabled) {
        repository.refreshIfEnabled(enabled, clock, localStore, nudgeApi, triggerSource);
    }

    private void trackActionInBackground(FeedWithNudges entry, ActionResult result, NudgeAction action) {
        // The action argument is not used. The subscription joins the shared disposables, so a
        // later refreshIfEnabled call clears it with the rest.
        CompositeDisposable trackingDisposables = disposables;
        Subscriptions.subscribeInto(deferTrackAction(entry, result), trackingDisposables);
    }

    private CompletableSource trackShown(String nudgeId) {
        // The record lookup is deferred and wrapped in CachedMaybe, which both SharedMaybeTask
        // stages (variants 0 and 1) receive. concat runs the stages one after the other.
        Maybe record = Maybe.defer(new QuerySupplier(this, nudgeId, 3));
        CachedMaybe cached = new CachedMaybe(record);
        Completable events = Completable.concat(CompletableFactory.fromAction(new SharedMaybeTask(cached, 0)),
                CompletableFactory.fromAction(new SharedMaybeTask(cached, 1)));
        StaticMapper ignoreErrors = new StaticMapper(28);
        Completable tracked = new CompletableOperator(2, events, ignoreErrors);
        // markShown is created now but only subscribed after the event stage, through andThen.
        Completable shown = localStore.markShown(nudgeId);
        return tracked.andThen(new CompletableOperator(2, shown, Functions.alwaysTrue()));
    }

    /**
     * Static bridge to deferRefreshIfEnabled. The Completable it returns does no work until
     * subscribed.
     */
    public static CompletableSource accessDeferRefreshIfEnabled(NudgeRepository3 repository,
                                                                NudgeRepository localStore, Clock clock,
                                                                Options nudgeApi, TriggerSource triggerSource,
                                                                Boolean enabled) {
        return repository.deferRefreshIfEnabled(clock, localStore, nudgeApi, triggerSource, enabled);
    }

    public static void accessEvictOffer(NudgeRepository3 repository, String nudgeId) {
        // Static bridge to evictOffer, which drops the cached voucher Single for the id.
        repository.evictOffer(nudgeId);
    }

    private static void emitShownEventIfTracked(CaptureRecord record, MaybeEmitter emitter) {
        // A tracked record yields a shown event marked as triggered. An untracked record completes
        // the Maybe with no value, so downstream sees empty rather than an error.
        if (record.isShownTracked()) {
            NudgeShownEvent event = new NudgeShownEvent.Builder(record.getCampaignId(), record.getNudgeId(),
                    record.getDeliveryId()).withMetadata(record.getMetadata()).markTriggered().build();
            emitter.onSuccess(event);
            return;
        }
        emitter.onComplete();
    }

    private static CompletableSource logLinkError(Throwable error) {
        // ErrorLogSupplier variant 10 is used for the log step. logDialogError uses variant 9.
        return CompletableFactory.fromErrorLog(new ErrorLogSupplier(error, 10));
    }

    public static void accessDisposeAll(CompositeDisposable disposables, Disposable disposable) {
        disposeAll(disposables, disposable);
    }

    public static void accessEmitRedeemFailedEvent(ContentItem item, Throwable error, GeoPosition position,
                                                   SingleEmitter emitter) {
        emitRedeemFailedEvent(item, error, position, emitter);
    }

    /**
     * Whether an event is sent depends on the specific ActionResult. When it is not tracked, the
     * Maybe completes empty.
     */
    private static void emitActionEventIfTracked(CaptureRecord record, ActionResult result, MaybeEmitter emitter) {
        if (record.isActionTracked(result)) {
            NudgeActionEvent event = new NudgeActionEvent.Builder(record.getCampaignId(), record.getNudgeId(),
                    record.getDeliveryId(), result).withMetadata(record.getMetadata()).markTriggered().build();
            emitter.onSuccess(event);
            return;
        }
        emitter.onComplete();
    }

    private static void ignoreTriggerCompletion() {}

    public static void accessEmitShownEvent(CaptureRecord record, MaybeEmitter emitter) {
        emitShownEvent(record, emitter);
    }

    public static MaybeSource accessFindNudgeForLink(NudgeRepository3 repository, String nudgeId) {
        return repository.findNudgeForLink(nudgeId);
    }

    /**
     * Always succeeds. Unlike emitActionEventIfTracked, it builds the event without markTriggered
     * and does not check tracking.
     */
    private static void emitActionEvent(CaptureRecord record, ActionResult result, SingleEmitter emitter) {
        NudgeActionEvent event = new NudgeActionEvent.Builder(record.getCampaignId(), record.getNudgeId(),
                record.getDeliveryId(), result).withMetadata(record.getMetadata()).build();
        emitter.onSuccess(event);
    }

    // Evaluates the nudges now, then waits for the next expiry to do it again
    private CompletableSource refreshExpiry() {
        // now is captured once, when this method is called. The evaluation, the next-expiry lookup
        // and the scheduling step all use that same instant, so the timer is measured from it.
        Instant now = clock.now();
        Completable evaluation = localStore.evaluateNudges(now);
        Maybe<Instant> nextExpiry = localStore.findNextExpiry(now);
        // mapNotNull drops a null mapping, so an absent next expiry leaves nothing for
        // CallbackAdapter2 variant 9 to schedule.
        Maybe next = MaybeUtils.mapNotNull(new NoOpCallback(7), nextExpiry);
        CallbackAdapter2 schedule = new CallbackAdapter2(9, this, now);
        // andThen subscribes to the expiry step only after evaluateNudges completes. If the
        // evaluation fails, no timer is set.
        return evaluation.andThen(new CompletableOperator(5, next, schedule));
    }

    public static MaybeSource accessFindOffer(NudgeRepository3 repository, CaptureRecord record) {
        return repository.findOffer(record);
    }

    private static void emitRedeemedEvent(CaptureRecord record, String code, GeoPosition position,
                                          SingleEmitter emitter) {
        VoucherRedeemedEvent.Builder builder = new VoucherRedeemedEvent.Builder(record.getCampaignId(),
                record.getNudgeId(), record.getDeliveryId()).withMetadata(record.getMetadata())
                .withMessage("Voucher redeemed").withCode(code);
        // NONE means no position, so the event is built without one. Any other position is
        // attached.
        if (!GeoPosition.NONE.equals(position)) {
            builder.withPosition(position);
        }
        VoucherRedeemedEvent event = builder.build();
        emitter.onSuccess(event);
    }

    private static CompletableSource logAndFailLink(Throwable error) {
        // The ErrorLogAction step runs first, and the original error is then signalled again, so
        // subscribers still fail with it.
        return Completable.defer(new ErrorLogAction(error, 1)).andThen(Completable.error(error));
    }

    public static MaybeSource accessFindMatchingAction(ActionResult result, NudgeActions actions) {
        return findMatchingAction(result, actions);
    }

    public static void accessClearListener(FragmentManager fragmentManager) {
        clearListener(fragmentManager);
    }

    private static void emitLinkEvent(CaptureRecord record, String nudgeId, String link, MaybeEmitter emitter) {
        // The nudgeId argument is used in the event rather than the record's own id. Untracked
        // links complete empty.
        if (record.isLinkTracked()) {
            NudgeLinkEvent event = new NudgeLinkEvent.Builder(record.getCampaignId(), nudgeId,
                    record.getDeliveryId()).markTriggered().withLink(link).withMetadata(record.getMetadata()).build();
            emitter.onSuccess(event);
            return;
        }
        emitter.onComplete();
    }

    private static void ignoreLinkId(String link) {}

    public static SingleSource accessDialogActivityMissing(Throwable error) {
        return dialogActivityMissing(error);
    }

    public static boolean accessAcceptDisplayError(Throwable error) {
        return acceptDisplayError(error);
    }

    private static void emitRedeemFailedEvent(ContentItem item, Throwable error, GeoPosition position,
                                              SingleEmitter emitter) {
        // Built from the content item, not from a capture record, so the event has no delivery id
        // but carries the error itself.
        VoucherRedeemFailedEvent.Builder builder = new VoucherRedeemFailedEvent.Builder(item.getCampaignId(),
                item.getNudgeId(), error).withMetadata(item.getMetadata()).withCode(item.getCode())
                .withMessage("Failed to redeem voucher");
        if (!GeoPosition.NONE.equals(position)) {
            builder.withPosition(position);
        }
        VoucherRedeemFailedEvent event = builder.build();
        emitter.onSuccess(event);
    }

    private Completable deferRefresh() {
        // Because of defer, RepositoryTask variant 0 is built anew for each subscription.
        // expiryTimer depends on this when it chains the refresh after a timer.
        return Completable.defer(new RepositoryTask(this, 0));
    }

    public static MaybeSource accessFlatMapShownEvent(CachedMaybe record) {
        return flatMapShownEvent(record);
    }

    public static void accessIgnoreRefreshCompletion() {
        ignoreRefreshCompletion();
    }

    // Forwards triggers to the emitter while location permission is granted
    private static void forwardTriggers(Options options, TriggerSource triggerSource, FlowableEmitter emitter) {
        // Each call creates its own composite, so separate emitters never share trigger
        // subscriptions.
        CompositeDisposable forwardingDisposables = new CompositeDisposable();
        Flowable permission = options.observeLocationPermission();
        io.reactivex.rxjava3.functions.Function identity = Functions.identity();
        io.reactivex.rxjava3.functions.BiPredicate equality = ObjectHelper.equalsPredicate();
        // The permission stream is reduced to changes by FlowableDistinct. switchMapCompletable
        // hands each new value to BoundCall variant 19 and drops the previous inner work, and the
        // whole chain is subscribed on the io scheduler.
        Disposable subscription = (Disposable) new FlowableDistinct(permission, equality, identity, 1)
                .switchMapCompletable(new BoundCall(forwardingDisposables, triggerSource, emitter, 19))
                .subscribeOn(Schedulers.io()).subscribe();
        // Cancelling the emitter runs PairedCall variant 18 over the composite and the
        // subscription together.
        PairedCall disposeAll = new PairedCall(18, forwardingDisposables, subscription);
        DisposableAction disposable = new DisposableAction(disposeAll, 0);
        ((FlowableEmitter) emitter).setDisposable(disposable);
    }

    /**
     * Same chain as findNudgeForLink except that NudgeIdMapper uses variant 1.
     */
    private MaybeSource findNudgeForDisplay(String nudgeId) {
        Maybe<FeedWithNudges> entry = localStore.findEntry(nudgeId);
        StaticMapper toRecord = new StaticMapper(25);
        MaybeMapper record = new MaybeMapper(entry, toRecord, 1);
        return MaybeUtils.mapNotNull(new NudgeIdMapper(nudgeId, 1), record);
    }

    public static SingleSource accessDeepLinkActivityMissing(Throwable error) {
        return deepLinkActivityMissing(error);
    }

    public static MaybeSource accessLinkEventMaybe(String nudgeId, String link, CaptureRecord record) {
        return linkEventMaybe(nudgeId, link, record);
    }

    private static void toggleTriggerForwarding(Boolean enabled, CompositeDisposable disposables,
                                                TriggerSource triggerSource, FlowableEmitter emitter) {
        // Unboxing a null flag throws NullPointerException. Each true call adds another trigger
        // subscription, and only a false call clears them all.
        if (enabled) {
            Flowable triggers = triggerSource.observeTriggers().subscribeOn(Schedulers.io());
            // Values and errors from the trigger stream go to the two EmitterForwarder variants.
            // Completion runs the empty action, so the emitter is not completed when the source
            // ends.
            disposables.add(triggers.subscribe(new EmitterForwarder(emitter, 4), new EmitterForwarder(emitter, 6),
                    Functions.EMPTY_ACTION));
            return;
        }
        disposables.clear();
    }

    private static SingleSource dialogActivityMissing(Throwable error) {
        // The incoming error is discarded and replaced by an IllegalStateException with a fixed
        // message.
        return Single.error(new IllegalStateException("Unable to show nudge details, current activity unavailable"));
    }

    public static MaybeSource accessFindActionAndTrack(NudgeRepository3 repository, ActionResult result,
                                                       FeedWithNudges entry) {
        return repository.findActionAndTrack(result, entry);
    }

    /**
     * CompletableCreate runs CallbackAdapter2 variant 10 with the URI and activity once per
     * subscriber.
     */
    private static Completable launchDeepLinkCompletable(Uri uri, Activity activity) {
        CallbackAdapter2 launch = new CallbackAdapter2(10, uri, activity);
        return new CompletableCreate(launch, 0);
    }

    private void refreshIfEnabled(Boolean enabled, Clock clock, NudgeRepository localStore, Options nudgeApi,
                                  TriggerSource triggerSource) {
        // The lock on this keeps two concurrent toggles from interleaving the clear with the adds
        // of the other call.
        synchronized (this) {
            // Clearing first disposes the loops of the previous state. A false flag leaves nothing
            // running.
            disposables.clear();
            // The clock, store and options used here are the parameters, not the fields of the
            // same names.
            if (enabled) {
                CompositeDisposable expiryDisposables = disposables;
                // Flowable.just(clock.now()) gives an immediate first pass, and each store update
                // triggers another. switchMapCompletable abandons the pending pass, including any
                // wait from expiryTimer, when a new value arrives.
                Completable expiryRefresh = Flowable.merge(Flowable.just(clock.now()), localStore.observeUpdates())
                        .switchMapCompletable(new ValueMapper2(this, 1));
                Scheduler io = Schedulers.io();
                Completable expiryRefreshInBackground = expiryRefresh.subscribeOn(io);
                NoOpCallback onExpiryComplete = new NoOpCallback(5);
                ThrowableConsumer onError = RxFunctions.ERROR_CONSUMER;
                CallbackCompletableObserver expiryObserver = new CallbackCompletableObserver(onError, onExpiryComplete);
                // subscribeWith returns the observer itself, which is added to disposables so the
                // next toggle can dispose it.
                expiryRefreshInBackground.subscribeWith(expiryObserver);
                expiryDisposables.add(expiryObserver);
                CompositeDisposable triggerDisposables = disposables;
                // BackpressureStrategy.LATEST keeps only the newest trigger while downstream is
                // busy. Each trigger is then handled by GraphNodeMapper variant 6, and a newer one
                // replaces work still in progress.
                Completable triggerEvaluation = Flowable.create(new CallbackAdapter2(6, nudgeApi, triggerSource),
                        BackpressureStrategy.LATEST).switchMapCompletable(new GraphNodeMapper(localStore, 6))
                        .subscribeOn(io);
                NoOpCallback onTriggerComplete = new NoOpCallback(6);
                CallbackCompletableObserver triggerObserver = new CallbackCompletableObserver(onError, onTriggerComplete);
                triggerEvaluation.subscribeWith(triggerObserver);
                triggerDisposables.add(triggerObserver);
            }
        }
    }

    private CompletableSource fetchNoteSource(String nudgeId) {
        // Returns the deferred Completable from fetchNote as a CompletableSource for static
        // helpers.
        return fetchNote(nudgeId);
    }

    public static CompletableSource accessFetchNoteSource(NudgeRepository3 repository, String nudgeId) {
        return repository.fetchNoteSource(nudgeId);
    }

    // Web links open the in-app details, anything else is launched as a deep link
    private CompletableSource openDetails(Uri uri, String nudgeId) {
        String scheme = uri.getScheme();
        // A null scheme counts as "", so it goes down the deep-link path. The scheme is
        // lower-cased with Locale.US, so "HTTPS" matches. Because matches needs the whole string,
        // only "http" and "https" pass, while "httpx" or "ftp" go to launchLinkOnActivity.
        if ((scheme == null ? "" : scheme).toLowerCase(Locale.US).matches("^https?")) {
            return showDetailsFragmentOnMain(nudgeId);
        }
        return launchLinkOnActivity(nudgeId, uri);
    }

    private void trackRedeemFailure(String nudgeId, ContentItem item, Throwable error) {
        // The nudgeId argument is not read. The subscription is not added to disposables, so no
        // toggle cancels it.
        trackRedeemFailureCompletable(item, error).subscribe();
    }

    private static SdkError dialogError(Throwable error) {
        // Wraps the throwable in an SdkError with a fixed dialog message.
        return ((SdkErrorReport.Builder) SdkErrors.create(error, "Error when trying to show nudge details dialog"))
                .build();
    }

    public static boolean accessHasOfferDetails(FeedWithNudges entry) {
        return hasOfferDetails(entry);
    }

    public static boolean accessMatchesActionResult(ActionResult result, NudgeAction action) {
        return matchesActionResult(result, action);
    }

    private CompletableSource launchAndTrack(Uri uri, String nudgeId, Activity activity) {
        // QuerySupplier variant 4 is deferred behind the launch, so it runs only after the deep
        // link starts successfully. A failed launch skips it.
        return launchDeepLinkCompletable(uri, activity).andThen(Completable.defer(new QuerySupplier(this, nudgeId, 4)));
    }

    private static boolean isNonEmptyUri(Uri uri) {
        // Compares against Uri.EMPTY only, so a null URI yields true.
        return !Uri.EMPTY.equals(uri);
    }

    private static CompletableSource logDialogError(Throwable error) {
        // ErrorLogSupplier variant 9 is used here, while logLinkError uses variant 10.
        return CompletableFactory.fromErrorLog(new ErrorLogSupplier(error, 9));
    }

    public static void accessEmitActionEventIfTracked(CaptureRecord record, ActionResult result,
                                                      MaybeEmitter emitter) {
        emitActionEventIfTracked(record, result, emitter);
    }

    public static MaybeSource accessShownEventIfTrackedMaybe(CaptureRecord record) {
        return shownEventIfTrackedMaybe(record);
    }

    private static CompletableSource toggleTriggerForwardingAction(CompositeDisposable disposables,
                                                                   TriggerSource triggerSource, FlowableEmitter emitter,
                                                                   Boolean enabled) {
        // fromAction delays the toggle until subscription, so building this Completable changes no
        // subscriptions.
        return Completable.fromAction(new ToggleAction(enabled, disposables, triggerSource, emitter, 3));
    }

    private static boolean matchesActionResult(ActionResult result, NudgeAction action) {
        // Compares with ==, that is by identity, against the action's own result.
        return action.getResult() == result;
    }

    /**
     * Package-private. After removal, the next observeDetails call for this id builds and stores a
     * new Single.
     */
    void evictOffer(String nudgeId) {
        offerCache.remove(nudgeId);
    }

    public static MaybeSource accessAsFragmentActivity(Activity activity) {
        return asFragmentActivity(activity);
    }

    public static MaybeSource accessRedeemedEventMaybe(NudgeRepository3 repository, CaptureRecord record,
                                                       String code) {
        return repository.redeemedEventMaybe(record, code);
    }

    private CompletableSource trackAction(FeedWithNudges entry, ActionResult result) {
        // Single.just throws NullPointerException for a null entry in RxJava 3, so the entry must
        // be present before this is called.
        Single single = Single.just(entry);
        StaticMapper toRecord = new StaticMapper(25);
        SingleOperator record = new SingleOperator(single, toRecord, 1);
        // The record mapped by StaticMapper(25) is cached and shared by both ActionEventTask
        // stages (variants 0 and 1), which concat runs in order.
        CachedSingle cached = new CachedSingle(record);
        Completable events = Completable.concat(CompletableFactory.fromAction(new ActionEventTask(cached, result, 0)),
                CompletableFactory.fromAction(new ActionEventTask(cached, result, 1)));
        RxDispatcher ignoreErrors = new RxDispatcher(12);
        Completable tracked = new CompletableOperator(2, events, ignoreErrors);
        // entry.getNudge().getNudgeId() is read while the chain is built, so a missing nudge
        // throws right here. deferTrackAction turns that into an error signal instead.
        Completable recorded = localStore.recordAction(entry.getNudge().getNudgeId(), result);
        return tracked.andThen(new CompletableOperator(2, recorded, Functions.alwaysTrue()));
    }

    private static boolean isOffer(FeedWithNudges entry) {
        return entry.getOfferDetails() != null;
    }

    private Completable showDetailsFragmentOnMain(String nudgeId) {
        // The activity lookup is deferred until subscription. RxDispatcher(9) turns it into a
        // Maybe of FragmentActivity, and an empty result fails with the fixed message.
        Single activity = Single.defer(new ActivityLookup(2));
        RxDispatcher toFragmentActivity = new RxDispatcher(9);
        Single fragmentActivity = SingleErrors.orError(
                "Unable to show NudgeDetailFragment, current activity / support fragment manager unavailable",
                new SingleToMaybe(activity, toFragmentActivity, 0)).observeOn(AndroidSchedulers.mainThread());
        NudgeIdFunction show = new NudgeIdFunction(this, nudgeId, 3);
        CompletableOperator shown = new CompletableOperator(6, fragmentActivity, show);
        // RxDispatcher(10) is applied to failures of the whole show chain.
        RxDispatcher onError = new RxDispatcher(10);
        return new CompletableOperator(3, shown, onError);
    }

    public static void accessShowDetailsFragment(FragmentActivity activity, String nudgeId,
                                                 CompletableEmitter emitter) {
        showDetailsFragment(activity, nudgeId, emitter);
    }

    public static void accessCompleteIfActive(CompletableEmitter emitter) {
        completeIfActive(emitter);
    }

    private static CompletableSource evaluateTrigger(NudgeRepository localStore, TriggerEvent event) {
        // Evaluates the nudges against the trigger carried by the event. RxDispatcher(5) is
        // applied to the evaluation's errors.
        Completable evaluation = localStore.evaluateNudges(event.getTrigger());
        RxDispatcher ignoreErrors = new RxDispatcher(5);
        return new CompletableOperator(2, evaluation, ignoreErrors);
    }

    private static boolean isTrue(Boolean value) {
        // Unboxing a null value throws NullPointerException.
        return value;
    }

    private static CompletableSource logAndFailDialog(Throwable error) {
        // ErrorLogAction variant 2 logs the error, and the same error is then signalled again.
        return Completable.defer(new ErrorLogAction(error, 2)).andThen(Completable.error(error));
    }

    public static void accessIgnoreLinkId(String link) {
        ignoreLinkId(link);
    }

    private CompletableSource deferRefreshIfEnabled(Clock clock, NudgeRepository localStore, Options nudgeApi,
                                                    TriggerSource triggerSource, Boolean enabled) {
        // fromAction runs RefreshAction variant 0 on subscription, so the toggle happens on the
        // subscribing thread.
        return Completable.fromAction(new RefreshAction(this, enabled, clock, localStore, nudgeApi, triggerSource, 0));
    }

    // Any error of this kind is swallowed
    private static boolean acceptLocationError(Throwable error) {
        return true;
    }

    public static SingleSource accessActionEventSingle(ActionResult result, CaptureRecord record) {
        return actionEventSingle(result, record);
    }

    private CompletableSource deferOpenDetails(String nudgeId, Uri uri) {
        // ProviderCall variant 9 runs per subscription with the URI and nudge id.
        return Completable.defer(new ProviderCall(this, uri, nudgeId, 9));
    }

    private Completable deferTrackAction(FeedWithNudges entry, ActionResult result) {
        // Deferring means the eager reads inside trackAction become error signals rather than
        // exceptions thrown to the caller.
        return Completable.defer(new ProviderCall(this, entry, result, 10));
    }

    /**
     * Static bridge to currentPosition, which yields NONE when no position can be found.
     */
    public static Single accessCurrentPosition(NudgeRepository3 repository) {
        return repository.currentPosition();
    }

    public static boolean accessAcceptLinkError(Throwable error) {
        return acceptLinkError(error);
    }

    private CompletableSource showDetailsIn(String nudgeId, FragmentActivity activity) {
        // Thin alias for showDetailsDialog with the same argument order.
        return showDetailsDialog(nudgeId, activity);
    }

    // Publishes the nudge params and stores the redemption, both in the background
    private Completable trackRedeemed(CaptureRecord record, String code) {
        // PairedCall variant 16 runs with this repository and the record.
        CompletableCreate emitParams = Completable.fromAction(new PairedCall(16, this, record));
        Completable params = new CompletableOperator(2, emitParams, Functions.alwaysTrue());
        Scheduler io = Schedulers.io();
        // concat subscribes to the store step, ProviderCall variant 5, only after the params step
        // completes. Each step is subscribed on the io scheduler.
        return Completable.concat(params.subscribeOn(io),
                CompletableFactory.fromAction(new ProviderCall(this, record, code, 5)).subscribeOn(io));
    }

    public static CompletableSource accessDeferShowDetailsIn(NudgeRepository3 repository, String nudgeId,
                                                             FragmentActivity activity) {
        return repository.deferShowDetailsIn(nudgeId, activity);
    }

    public static CompletableSource accessLogLinkError(Throwable error) {
        return logLinkError(error);
    }

    private CompletableSource refreshIgnoringErrors(Instant instant) {
        // The instant argument is not read. RxDispatcher(4) is applied to the deferred refresh's
        // errors.
        Completable refresh = deferRefresh();
        RxDispatcher ignoreErrors = new RxDispatcher(4);
        return new CompletableOperator(2, refresh, ignoreErrors);
    }

    private Completable trackRedeemFailureCompletable(ContentItem item, Throwable error) {
        // ProviderCall variant 11 receives the item and error and runs on the io scheduler.
        return CompletableFactory.fromAction(new ProviderCall(this, item, error, 11)).subscribeOn(Schedulers.io());
    }

    public static SdkError accessDialogError(Throwable error) {
        return dialogError(error);
    }

    public static void accessIgnoreTriggerCompletion() {
        ignoreTriggerCompletion();
    }

    private CompletableSource expiryTimer(Instant now, Instant next) {
        // For example, with now at 10:00:00 and next at 10:00:30 this waits 30000 ms on the
        // computation scheduler and then refreshes. Duration.toMillis drops sub-millisecond parts
        // and throws ArithmeticException when the gap overflows a long.
        if (now.isBefore(next)) {
            return Completable.timer(Duration.between(now, next).toMillis(), TimeUnit.MILLISECONDS,
                    Schedulers.computation()).andThen(deferRefresh());
        }
        // A next instant equal to or before now refreshes at once, with no timer.
        return deferRefresh();
    }

    private Completable launchLinkOnActivity(String nudgeId, Uri uri) {
        // Uses the same one-second wait as awaitActivity. RxDispatcher(7) is applied through mode
        // 2, and the result is delivered on the main thread for the launch.
        Single<Activity> activity = ActivityTracker.awaitCurrentActivity(1L, TimeUnit.SECONDS);
        RxDispatcher missing = new RxDispatcher(7);
        Single currentActivity = new SingleOperator(activity, missing, 2).observeOn(AndroidSchedulers.mainThread());
        BoundCall launch = new BoundCall(this, uri, nudgeId, 20);
        CompletableOperator launched = new CompletableOperator(6, currentActivity, launch);
        // RxDispatcher(8) is applied to any failure of the lookup or the launch.
        RxDispatcher onError = new RxDispatcher(8);
        return new CompletableOperator(3, launched, onError);
    }

    public static MaybeSource accessMapToLinkEvent(CachedMaybe record, String nudgeId, String link) {
        return mapToLinkEvent(record, nudgeId, link);
    }

    public static void accessTrackRedeemFailure(NudgeRepository3 repository, String nudgeId, ContentItem item,
                                                Throwable error) {
        repository.trackRedeemFailure(nudgeId, item, error);
    }

    private static MaybeSource asFragmentActivity(Activity activity) {
        // A null activity fails the instanceof test and gives an empty Maybe, as does any activity
        // without fragment support.
        if (activity instanceof FragmentActivity) {
            return Maybe.just((FragmentActivity) activity);
        }
        return Maybe.empty();
    }

    private CompletableSource deferShowDetailsIn(String nudgeId, FragmentActivity activity) {
        // ProviderCall variant 12 runs per subscription with the nudge id and activity.
        return Completable.defer(new ProviderCall(this, nudgeId, activity, 12));
    }

    public static MaybeSource accessRedeemFailedEventMaybe(NudgeRepository3 repository, ContentItem item,
                                                           Throwable error) {
        return repository.redeemFailedEventMaybe(item, error);
    }

    public static MaybeSource accessLastLocation(NudgeRepository3 repository, Boolean granted) {
        return repository.lastLocation(granted);
    }

    private static MaybeSource flatMapShownEvent(Maybe record) {
        // StaticMapper(29) maps the record to the shown event. flatMapShownParams uses
        // RxDispatcher(0) on the same record.
        StaticMapper toEvent = new StaticMapper(29);
        return new MaybeMapper(record, toEvent, 0);
    }

    private CompletableSource deferExpiryTimer(Instant now, Instant next) {
        // ProviderCall variant 4 builds the timer per subscription, so the now and next values
        // stay fixed from this call.
        return Completable.defer(new ProviderCall(this, now, next, 4));
    }

    public static CompletableSource accessLaunchAndTrack(NudgeRepository3 repository, Uri uri, String nudgeId,
                                                         Activity activity) {
        return repository.launchAndTrack(uri, nudgeId, activity);
    }

    public static CompletableSource accessToggleTriggerForwardingAction(CompositeDisposable disposables,
                                                                        TriggerSource triggerSource,
                                                                        FlowableEmitter emitter, Boolean enabled) {
        return toggleTriggerForwardingAction(disposables, triggerSource, emitter, enabled);
    }

    private static MaybeSource flatMapToLinkEvent(Maybe record, String nudgeId, String link) {
        // LinkEventMapper variant 2 with MaybeMapper mode 0. mapToLinkEvent uses variant 3 with
        // mode 1.
        LinkEventMapper toEvent = new LinkEventMapper(nudgeId, link, 2);
        return new MaybeMapper(record, toEvent, 0);
    }

    private static MaybeSource activityMaybe(Activity activity) {
        // ActivityTask variant 7 is deferred until subscription.
        return Maybe.defer(new ActivityTask(activity, 7));
    }

    public static boolean accessAcceptLocationError(Throwable error) {
        return acceptLocationError(error);
    }

    public static boolean accessIsNonEmptyUri(Uri uri) {
        return isNonEmptyUri(uri);
    }

    private static MaybeSource flatMapActionEvent(Single record, ActionResult result) {
        // ActionResultMapper variant 1 turns the Single record into a Maybe through SingleToMaybe.
        ActionResultMapper toEvent = new ActionResultMapper(result, 1);
        return new SingleToMaybe(record, toEvent, 0);
    }

    private static MaybeSource flatMapShownParams(Maybe record) {
        RxDispatcher toParams = new RxDispatcher(0);
        return new MaybeMapper(record, toParams, 0);
    }

    public static CompletableSource accessExpiryTimer(NudgeRepository3 repository, Instant now, Instant next) {
        return repository.expiryTimer(now, next);
    }

    public static SingleSource accessFilterActiveEntries(NudgeRepository3 repository, List list) {
        return repository.filterActiveEntries(list);
    }

    private MaybeSource findActionAndTrack(ActionResult result, FeedWithNudges entry) {
        // Reads the actions with EntryFieldGetter variant 1. An absent value gives an empty Maybe,
        // so the matching and tracking steps are skipped.
        Maybe actions = Maybes.fromNullable(new EntryFieldGetter(entry, 1));
        ActionResultMapper matching = new ActionResultMapper(result, 0);
        MaybeMapper action = new MaybeMapper(actions, matching, 0);
        BoundCall track = new BoundCall(this, entry, result, 17);
        // BoundCall variant 17 runs as a success side effect only. Error and completion hooks do
        // nothing, and the found action still flows downstream.
        return new MaybePeek(action, track, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
    }

    private static MaybeSource mapToLinkEvent(Maybe record, String nudgeId, String link) {
        LinkEventMapper toEvent = new LinkEventMapper(nudgeId, link, 3);
        return new MaybeMapper(record, toEvent, 1);
    }

    public static CompletableSource accessTrackShown(NudgeRepository3 repository, String nudgeId) {
        return repository.trackShown(nudgeId);
    }

    public static NudgeLinkEvent accessBuildLinkEvent(String nudgeId, String link, CaptureRecord record) {
        return buildLinkEvent(nudgeId, link, record);
    }

    private static MaybeSource findMatchingAction(ActionResult result, NudgeActions actions) {
        // Actions are checked in list order and the first match wins. No match gives an empty
        // Maybe, and findFirst throws NullPointerException if the first matching element is null.
        return Maybe.fromOptional(actions.getActions().stream().filter(new MatchPredicate(result, 5)).findFirst());
    }

    private static MaybeSource flatMapTrackedActionEvent(Single record, ActionResult result) {
        // ActionResultMapper variant 2 maps the record, and the result is converted to a Maybe.
        ActionResultMapper toEvent = new ActionResultMapper(result, 2);
        return new SingleOperator(record, toEvent, 0).toMaybe();
    }

    public static MaybeSource accessFindEntry(NudgeRepository3 repository, String nudgeId) {
        return repository.findEntry(nudgeId);
    }

    public static SingleSource accessRedeemedEventSingle(CaptureRecord record, String code, GeoPosition position) {
        return redeemedEventSingle(record, code, position);
    }

    private static MaybeSource actionEventMaybe(ActionResult result, CaptureRecord record) {
        // ActionEventSource is wrapped lazily, so the event is built per subscriber.
        ActionEventSource source = new ActionEventSource(result, record);
        return new MaybeFromCallback(source, 1);
    }

    private static MaybeSource shownEventIfTrackedMaybe(CaptureRecord record) {
        // ShownEventSource variant 0. shownEventMaybe uses variant 1 with the same shape.
        ShownEventSource source = new ShownEventSource(record, 0);
        return new MaybeFromCallback(source, 1);
    }

    public static void accessEmitActionEvent(CaptureRecord record, ActionResult result, SingleEmitter emitter) {
        emitActionEvent(record, result, emitter);
    }

    public static SingleSource accessTrackRedemption(NudgeRepository3 repository, FeedWithNudges entry,
                                                     ContentItem item, Voucher voucher) {
        return repository.trackRedemption(entry, item, voucher);
    }

    private MaybeSource findValidVoucher(Voucher voucher) {
        // Asks the offer service with the voucher's own expiry instant as the limit.
        return offerService.findValidVoucher(voucher, voucher.getExpiresAt());
    }

    private MaybeSource lastLocation(Boolean granted) {
        // Waits at most five seconds for a location. The granted argument is not read here.
        Maybe<Location> location = locationProvider.getLocation(5L, TimeUnit.SECONDS);
        return new MaybeFilter(location, Functions.alwaysTrue(), 1);
    }

    public static CompletableSource accessTrackAction(NudgeRepository3 repository, ActionResult result,
                                                      FeedWithNudges entry) {
        return repository.trackAction(entry, result);
    }

    public static SingleSource accessRedeemVoucher(NudgeRepository3 repository, String nudgeId, ContentItem item) {
        return repository.redeemVoucher(nudgeId, item);
    }

    private MaybeSource findVoucherForEntry(FeedWithNudges entry, String nudgeId) {
        // Offer details come from EntryFieldGetter variant 2. An absent value completes empty, and
        // NudgeIdFunction variant 2 is not called.
        Maybe offer = Maybes.fromNullable(new EntryFieldGetter(entry, 2));
        NudgeIdFunction voucher = new NudgeIdFunction(this, nudgeId, 2);
        return new MaybeMapper(offer, voucher, 0);
    }

    private static SingleSource actionEventSingle(ActionResult result, CaptureRecord record) {
        // Same source as actionEventMaybe but wrapped as a Single, so it must produce a value.
        ActionEventSource source = new ActionEventSource(result, record);
        return new SimpleSingle(source, 0);
    }

    public static CompletableSource accessLogAndFailDialog(Throwable error) {
        return logAndFailDialog(error);
    }

    public static CompletableSource accessLogDialogError(Throwable error) {
        return logDialogError(error);
    }

    private MaybeSource findOffer(CaptureRecord record) {
        // The record supplies both the offer id and the offer source for the lookup.
        Maybe offer = offerService.findOffer(record, record.getOfferId(), record.getOfferSource());
        return new MaybeFilter(offer, Functions.alwaysTrue(), 1);
    }

    private SingleSource requireValidVoucher(Voucher voucher) {
        // An empty result from the offer service becomes an error with the fixed expiry message.
        return SingleErrors.orError("Offer has expired and can no longer be redeemed",
                offerService.findValidVoucher(voucher, voucher.getExpiresAt()));
    }

    public static SingleSource accessLoadAndRedeemVoucher(NudgeRepository3 repository, String nudgeId,
                                                          FeedWithNudges entry, ContentItem item,
                                                          OfferDetails offer) {
        return repository.loadAndRedeemVoucher(nudgeId, entry, item, offer);
    }

    public static MaybeSource accessFindNudgeForDisplay(NudgeRepository3 repository, String nudgeId) {
        return repository.findNudgeForDisplay(nudgeId);
    }

    private MaybeSource redeemedEventMaybe(CaptureRecord record, String code) {
        // The position is fetched per subscription through RepositoryTask variant 1, and
        // CallbackAdapter2 variant 4 builds the event from it.
        Single position = Single.defer(new RepositoryTask(this, 1));
        CallbackAdapter2 toEvent = new CallbackAdapter2(4, record, code);
        return new SingleOperator(position, toEvent, 0).toMaybe();
    }

    private SingleSource deferFilterActive(List list) {
        // ListTask variant 4 runs on subscription, so the clock read in filterActiveEntries
        // happens then.
        return Single.defer(new ListTask(4, this, list));
    }

    public static void accessIgnoreCompletion() {
        ignoreCompletion();
    }

    public static MaybeSource accessActivityMaybe(Activity activity) {
        return activityMaybe(activity);
    }

    private MaybeSource redeemFailedEventMaybe(ContentItem item, Throwable error) {
        // Same shape as redeemedEventMaybe, with CallbackAdapter2 variant 7 building the failure
        // event.
        Single position = Single.defer(new RepositoryTask(this, 1));
        CallbackAdapter2 toEvent = new CallbackAdapter2(7, item, error);
        return new SingleOperator(position, toEvent, 0).toMaybe();
    }

    private static NudgeLinkEvent buildLinkEvent(String nudgeId, String link, CaptureRecord record) {
        // Built without markTriggered, unlike the event emitLinkEvent produces.
        return new NudgeLinkEvent.Builder(record.getCampaignId(), nudgeId, record.getDeliveryId()).withLink(link)
                .withMetadata(record.getMetadata()).build();
    }

    public static MaybeSource accessFindRedeemableVoucher(NudgeRepository3 repository, FeedWithNudges entry,
                                                          String nudgeId) {
        return repository.findRedeemableVoucher(nudgeId, entry);
    }

    public static void accessOnDialogResult(CompletableEmitter emitter, String key, Bundle bundle) {
        onDialogResult(emitter, key, bundle);
    }

    private MaybeSource findRedeemableVoucher(String nudgeId, FeedWithNudges entry) {
        // An existing value from EntryFieldGetter variant 0 wins. Only an absent one runs
        // ProviderCall variant 6.
        return Maybes.fromNullable(new EntryFieldGetter(entry, 0))
                .switchIfEmpty(Maybe.defer(new ProviderCall(this, entry, nudgeId, 6)));
    }

    private static void clearListenerOnMain(FragmentManager fragmentManager) {
        CompletableCreate clear = Completable.fromAction(new FragmentManagerTask(fragmentManager, 1));
        // subscribeOn the main thread runs FragmentManagerTask variant 1 there. The subscription
        // is not kept, so it cannot be cancelled.
        new CompletableOperator(2, clear, Functions.alwaysTrue()).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static SingleSource accessLoadVoucher(NudgeRepository3 repository, OfferDetails offer, String nudgeId) {
        return repository.loadVoucher(offer, nudgeId);
    }

    public static MaybeSource accessFlatMapTrackedActionEvent(CachedSingle record, ActionResult result) {
        return flatMapTrackedActionEvent(record, result);
    }

    private MaybeSource findValidVoucherFor(String nudgeId, OfferDetails offer) {
        // A null validFrom yields empty without querying the store. loadVoucher falls back to the
        // clock instead.
        if (offer.getValidFrom() == null) {
            return Maybe.empty();
        }
        Single<Voucher> voucher = localStore.getVoucher(nudgeId, offer.getValidFrom());
        // ValueMapper2 variant 2 converts the stored voucher to a Maybe.
        ValueMapper2 valid = new ValueMapper2(this, 2);
        SingleToMaybe validVoucher = new SingleToMaybe(voucher, valid, 0);
        return new MaybeFilter(validVoucher, Functions.alwaysTrue(), 1);
    }

    private static void emitShownEvent(CaptureRecord record, MaybeEmitter emitter) {
        // Always succeeds, with no tracking check and no triggered mark.
        NudgeShownEvent event = new NudgeShownEvent.Builder(record.getCampaignId(), record.getNudgeId(),
                record.getDeliveryId()).withMetadata(record.getMetadata()).build();
        emitter.onSuccess(event);
    }

    @Override
    public Completable showNudgeDetails(String nudgeId) {
        // An unknown id, or one whose URI the filter rejects, fails here with
        // IllegalArgumentException before NudgeIdFunction variant 0 runs.
        Single<Uri> uri = findDetailsUri(nudgeId);
        NudgeIdFunction open = new NudgeIdFunction(this, nudgeId, 0);
        return new CompletableOperator(6, uri, open);
    }

    @Override
    public Maybe<Voucher> findVoucher(String nudgeId) {
        // The entry lookup is deferred. Entries rejected by RxDispatcher(2) complete empty, so
        // NudgeIdFunction variant 1 is not called for them.
        Maybe entry = Maybe.defer(new QuerySupplier(this, nudgeId, 2));
        RxDispatcher isOffer = new RxDispatcher(2);
        MaybeFilter offer = new MaybeFilter(entry, isOffer, 0);
        NudgeIdFunction voucher = new NudgeIdFunction(this, nudgeId, 1);
        return new MaybeMapper(offer, voucher, 0);
    }

    @Override
    public Single<List<Nudge>> getActiveNudges() {
        // clock.now() is read when this is called, so a Single subscribed later still uses that
        // earlier instant.
        Single<List<CaptureRecord>> records = localStore.getActiveNudges(clock.now());
        RxDispatcher flatten = new RxDispatcher(6);
        // Records are flattened one by one. flatMapMaybe drops those that map to empty, and toList
        // gathers the rest, so no active records gives an empty list rather than an error.
        Single nudges = new SingleFlattenOperator(9, records, flatten).flatMapMaybe(new ValueMapper2(this, 3))
                .map(new RxDispatcher(14)).toList();
        // The gathered list then passes through ValueMapper2 variant 5.
        ValueMapper2 withOffers = new ValueMapper2(this, 5);
        return new SingleOperator(nudges, withOffers, 0);
    }

    @Override
    public Flowable<Map<String, String>> observeNudgeEvents() {
        // hide() keeps callers from casting back to the subject. BUFFER queues maps without a
        // bound while the subscriber lags.
        return nudgeSubject.hide().toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public void onNudgeLinkClicked(String nudgeId, String link) {
        // The record lookup is deferred and cached, and both LinkEventTask stages (variants 0 and
        // 1) share it, run in order by concat.
        Maybe record = Maybe.defer(new QuerySupplier(this, nudgeId, 1));
        CachedMaybe cached = new CachedMaybe(record);
        Completable events = Completable.concat(
                CompletableFactory.fromAction(new LinkEventTask(cached, nudgeId, link, 0)),
                CompletableFactory.fromAction(new LinkEventTask(cached, nudgeId, link, 1)));
        StaticMapper ignoreErrors = new StaticMapper(19);
        Completable tracked = new CompletableOperator(2, events, ignoreErrors);
        Completable clicked = localStore.markClicked(nudgeId);
        // The click is recorded after the event stage. CompletableRunner.run starts the chain at
        // once and returns nothing the caller can cancel.
        CompletableRunner.run(tracked.andThen(new CompletableOperator(2, clicked, Functions.alwaysTrue())));
    }

    @Override
    public Maybe<NudgeAction> findAction(String nudgeId, ActionResult result) {
        // CallbackAdapter2 variant 5 maps the entry using the requested result. An unknown id
        // completes empty.
        Maybe<FeedWithNudges> entry = localStore.findEntry(nudgeId);
        CallbackAdapter2 action = new CallbackAdapter2(5, this, result);
        return new MaybeMapper(entry, action, 0);
    }
}
