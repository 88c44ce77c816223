/*
 * Keeps the current journey state for observers and recomputes it from stored journey bookmarks.
 * setActive(true) subscribes to change notifications, and setActive(false) drops them and resets
 * the state to EMPTY. createSharedStream reads the clock once, loads bookmarks from now minus the
 * grace period to now plus the lookahead, and picks one through the fallback chain in
 * findCurrentOrNextBookmarkSingle. It maps that bookmark to a JourneyState (EMPTY when none) and
 * passes it to a completable bound to the same instant. publishState pushes the state to
 * stateSubject and schedules a request for the bookmark's arrival plus the grace period, and the
 * public static methods forward to private methods with the manager passed explicitly.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;

import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class JourneyStateManager {
    private final JourneyRepository journeyRepository;
    private final ConfigProvider configProvider;
    /**
     * Supplies the grace period and the lookahead that size the bookmark window and the refresh
     * delay.
     */
    private final AssetLoader config;
    private final TimedRequestRunner requestRunner;
    private final Clock clock;

    /**
     * Holds the subscriptions made by setActive(true); clear() in setActive(false) disposes them
     * but leaves the container usable for the next activation.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts at EMPTY and is fed by publishState and by setActive(false); observeStates reads from
     * it.
     */
    private final LatestValueSubject stateSubject = LatestValueSubject.createDefault(JourneyState.EMPTY);
    /**
     * Cached shared completable from getSharedObservable, built on first use under the instance
     * lock and set back to null by doDisposeSubscription so that the next call rebuilds it.
     */
    private Completable sharedStream;
    /**
     * Pending delayed request for the current bookmark; scheduleRefresh disposes it before
     * scheduling another, and setActive(false) disposes and clears it.
     */
    private TimeoutGuard refreshTimer;

    public JourneyStateManager(AssetLoader config, JourneyRepository journeyRepository, ConfigProvider configProvider, TimedRequestRunner requestRunner, Clock clock) {
        this.config = config;
        this.journeyRepository = journeyRepository;
        this.configProvider = configProvider;
        this.requestRunner = requestRunner;
        this.clock = clock;
    }

    public static void idle() {
        noOp();
    }

    public static boolean endsAfter(LocalDateTime now, JourneyBookmark bookmark) {
        return bookmarkEndsAfter(now, bookmark);
    }

    /**
     * The instant is ignored, so every call returns the same cached stream until it is dropped.
     */
    private io.reactivex.rxjava3.core.CompletableSource doSharedStreamFor(Instant now) {
        return getSharedObservable();
    }

    /**
     * fromAction defers publishing until the completable is subscribed, and runs the action again
     * on each subscription.
     */
    private io.reactivex.rxjava3.core.CompletableSource doPublishStateCompletable(Instant now, JourneyState state) {
        return Completable.fromAction(new StateInstantAction(this, state, now, 22));
    }

    private MaybeSource doSelectBookmark(Instant now, List bookmarks) {
        return findCurrentOrNextBookmarkSingle(now, bookmarks);
    }

    private MaybeSource doResolveAny(List bookmarks) {
        // findAny picks an arbitrary element; an empty list gives an empty Maybe and the mapper
        // never runs.
        Maybe anyBookmark = Maybe.fromOptional(bookmarks.stream().findAny());
        BookmarkListFunction mapper = new BookmarkListFunction(this, bookmarks, 1);
        // getClass() serves only as a null check, so a null source throws NullPointerException
        // here.
        anyBookmark.getClass();
        return new MaybeMapOperator(anyBookmark, mapper, 0);
    }

    /**
     * Loads all bookmarks of the same journey and derives a next bookmark from them with
     * BookmarkFunction given 0. The result is kept only if the ListPredicate over the caller's
     * list accepts it; otherwise the Maybe completes empty. doResolveSubsequentBookmark and
     * doResolveSucceedingBookmark differ only by passing 2 and 3.
     */
    private MaybeSource doResolveFollowingBookmark(List bookmarks, JourneyBookmark bookmark) {
        Single<List<JourneyBookmark>> related = journeyRepository.getBookmarksForJourney(bookmark.getJourney());
        BookmarkFunction nextFinder = new BookmarkFunction(this, bookmark, 0);
        related.getClass();
        FlatMapSingle next = new FlatMapSingle(related, nextFinder, 0);
        Objects.requireNonNull(bookmarks);
        ListPredicate inList = new ListPredicate(bookmarks, 3);
        return new SingleFilterOperator(next, inList, 0);
    }

    /**
     * Keeps the bookmarks that pass TimePredicate with 1 and takes the maximum by key extractor
     * 25; an empty filter result gives an empty Maybe.
     */
    private MaybeSource doResolveNewestMatch(List bookmarks, LocalDateTime time) {
        Maybe newest = Maybe.fromOptional(bookmarks.stream().filter(new TimePredicate(time, 1))
                .max(Comparator.comparing(new BookmarkKeyExtractor(25))));
        BoundFunction mapper = new BoundFunction(17, this, time);
        newest.getClass();
        return new MaybeMapOperator(newest, mapper, 0);
    }

    /**
     * Disposes the observer and drops the cached shared stream in one locked step, so
     * getSharedObservable cannot hand out the old stream between the two.
     */
    private void doDisposeSubscription(Disposable2 subscription) {
        synchronized (this) {
            subscription.dispose();
            sharedStream = null;
        }
    }

    /**
     * Subscribes a freshly built state stream on the io scheduler and links its outcome to the
     * emitter through EmitterCallback and SubscriptionFilter.
     */
    private void doSubscribeStateStream(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        Completable stream = createSharedStream().subscribeOn(Schedulers.io());
        Objects.requireNonNull(emitter);
        SubscriptionFilter emitterFilter = new SubscriptionFilter(emitter, 7);
        EmitterCallback emitterCallback = new EmitterCallback(emitter, 1);
        ConsumerPair observer = new ConsumerPair(0, emitterCallback, emitterFilter);
        stream.subscribe(observer);
        DisposingAction disposeAction = new DisposingAction(22, this, observer);
        Disposable disposable = Disposable.fromAction(disposeAction);
        // This is set after subscribing, so disposing the emitter reaches the observer that is
        // already subscribed.
        emitter.setDisposable(disposable);
    }

    private void scheduleRefresh(JourneyBookmark bookmark, Instant now) {
        // Any pending refresh is cancelled first, so even a null bookmark leaves no earlier
        // request running.
        TimeoutGuard timer = this.refreshTimer;
        if (timer != null) {
            timer.dispose();
        }
        if (bookmark == null) {
            return;
        }
        // Refresh once the journey has arrived plus the grace period.
        Duration duration = Duration.between(LocalDateTime.ofInstant(now, ZoneId.systemDefault()), bookmark.getJourney().getArrivalDateTime())
                .plus(config.getGracePeriod());
        // The delay runs from now, read in the system time zone, to arrival plus grace. For
        // example, now 10:00, arrival 10:30 and grace 5 minutes give 35 minutes. An arrival more
        // than the grace period before now gives a negative duration.
        this.refreshTimer = requestRunner.executeRequest(new SubscriptionFilter(this, 14), duration);
    }

    private static void emitNextBookmark(JourneyBookmark currentBookmark, List journeys, SingleEmitter emitter) {
        // A one-element array lets a consumer in forEach replace the result. It starts as the
        // current bookmark, which is emitted unchanged when no candidate replaces it.
        JourneyBookmark[] result = {currentBookmark};
        journeys.stream().sorted(Comparator.comparing(new BookmarkKeyExtractor(25))).filter(new BookmarkPredicate(currentBookmark, 20))
                .forEach(new ArrayConsumer(result, 3));
        JourneyBookmark next = result[0];
        ((SingleEmitter) emitter).onSuccess(next);
    }

    private void doPublish(JourneyState state, Instant now) {
        publishState(state, now);
    }

    /**
     * Discards the error without any action.
     */
    private static void doIgnoreError(Throwable error) {}

    /**
     * Replaces result[0] when the candidate's journey strictly overlaps it. With result
     * 10:00–11:00, a candidate 10:30–12:00 replaces it, while 11:00–12:00 does not because its
     * departure is not before 11:00. Later candidates are compared against the replacement.
     */
    private static void pickOverlap(JourneyBookmark[] result, JourneyBookmark bookmark) {
        VibeJourney bookmarkJourney = result[0].getJourney();
        VibeJourney candidateJourney = bookmark.getJourney();
        if (candidateJourney.getArrivalDateTime().isAfter(bookmarkJourney.getDepartureDateTime())
                && candidateJourney.getDepartureDateTime().isBefore(bookmarkJourney.getArrivalDateTime())) {
            result[0] = bookmark;
        }
    }

    /**
     * Requires a strictly greater creation timestamp, so equal timestamps count as not later.
     */
    private static boolean createdLater(JourneyBookmark bookmark, JourneyBookmark candidate) {
        return candidate.getCreatedTimestamp() > bookmark.getCreatedTimestamp();
    }

    /**
     * The bounds are strict, so exactly at departure or at arrival counts as outside.
     */
    private static boolean isTimeWithin(LocalDateTime now, JourneyBookmark bookmark) {
        return now.isAfter(bookmark.getJourney().getDepartureDateTime()) && now.isBefore(bookmark.getJourney().getArrivalDateTime());
    }

    // Tries the selection strategies in turn until one yields a bookmark.
    private Maybe<JourneyBookmark> findCurrentOrNextBookmarkSingle(Instant now, List<JourneyBookmark> bookmarks) {
        // A null or empty list completes empty without touching any supplier.
        if (bookmarks != null && !bookmarks.isEmpty()) {
            // A single bookmark skips the time-based strategies.
            if (bookmarks.size() == 1) {
                return Maybe.defer(new BoundSupplier(13, this, bookmarks));
            }
            // The time is converted once in the system time zone so all three strategies compare
            // against the same local time; defer builds each strategy only after the previous one
            // completes empty.
            LocalDateTime time = LocalDateTime.ofInstant(now, ZoneId.systemDefault());
            return Maybe.defer(new BookmarkSupplier(this, bookmarks, time, 0)).switchIfEmpty(Maybe.defer(new BookmarkSupplier(this, bookmarks, time, 1)))
                    .switchIfEmpty(Maybe.defer(new BookmarkSupplier(this, bookmarks, time, 2)));
        }
        return Maybe.empty();
    }

    /**
     * Works like doResolveFollowingBookmark with BookmarkFunction given 1, but keeps the result
     * only if LocalTimePredicate accepts it for the given time.
     */
    private MaybeSource doResolveNextForTime(LocalDateTime time, JourneyBookmark bookmark) {
        Single<List<JourneyBookmark>> related = journeyRepository.getBookmarksForJourney(bookmark.getJourney());
        BookmarkFunction nextFinder = new BookmarkFunction(this, bookmark, 1);
        related.getClass();
        FlatMapSingle next = new FlatMapSingle(related, nextFinder, 0);
        LocalTimePredicate timeFilter = new LocalTimePredicate(time, 22);
        return new SingleFilterOperator(next, timeFilter, 0);
    }

    private MaybeSource doResolveSucceedingBookmark(List bookmarks, JourneyBookmark bookmark) {
        Single<List<JourneyBookmark>> related = journeyRepository.getBookmarksForJourney(bookmark.getJourney());
        BookmarkFunction nextFinder = new BookmarkFunction(this, bookmark, 3);
        related.getClass();
        FlatMapSingle next = new FlatMapSingle(related, nextFinder, 0);
        Objects.requireNonNull(bookmarks);
        ListPredicate inList = new ListPredicate(bookmarks, 3);
        return new SingleFilterOperator(next, inList, 0);
    }

    /**
     * Takes the minimum by key extractor 23, with ties broken by 26; the result is empty when no
     * bookmark passes TimePredicate with 2.
     */
    private MaybeSource doResolveEarliestMatch(List bookmarks, LocalDateTime time) {
        Maybe earliest = Maybe.fromOptional(bookmarks.stream().filter(new TimePredicate(time, 2))
                .min(Comparator.comparing(new BookmarkKeyExtractor(23), Comparator.comparing(new BookmarkKeyExtractor(26)))));
        BookmarkListFunction mapper = new BookmarkListFunction(this, bookmarks, 2);
        earliest.getClass();
        return new MaybeMapOperator(earliest, mapper, 0);
    }

    /**
     * doFindNextOverlap, doSearchNextOverlap, doLookupNextOverlap and doLocateNextOverlap all
     * delegate to createNextBookmarkSingle with the same arguments.
     */
    private io.reactivex.rxjava3.core.SingleSource doLookupNextOverlap(JourneyBookmark bookmark, List bookmarks) {
        return createNextBookmarkSingle(bookmark, bookmarks);
    }

    public static io.reactivex.rxjava3.core.SingleSource findNextOverlap(JourneyBookmark bookmark, JourneyStateManager manager, List bookmarks) {
        return manager.doFindNextOverlap(bookmark, bookmarks);
    }

    public static MaybeSource selectBookmark(JourneyStateManager manager, Instant now, List bookmarks) {
        return manager.doSelectBookmark(now, bookmarks);
    }

    private MaybeSource doResolveSubsequentBookmark(List bookmarks, JourneyBookmark bookmark) {
        Single<List<JourneyBookmark>> related = journeyRepository.getBookmarksForJourney(bookmark.getJourney());
        BookmarkFunction nextFinder = new BookmarkFunction(this, bookmark, 2);
        related.getClass();
        FlatMapSingle next = new FlatMapSingle(related, nextFinder, 0);
        Objects.requireNonNull(bookmarks);
        ListPredicate inList = new ListPredicate(bookmarks, 3);
        return new SingleFilterOperator(next, inList, 0);
    }

    public static void subscribeStateStream(JourneyStateManager manager, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        manager.doSubscribeStateStream(emitter);
    }

    /**
     * Takes the maximum by key extractor 23, with ties broken by 24, and maps the chosen bookmark
     * together with the whole list.
     */
    private MaybeSource doResolveLatestMatch(List bookmarks, LocalDateTime time) {
        Maybe latest = Maybe.fromOptional(bookmarks.stream().filter(new TimePredicate(time, 0))
                .max(Comparator.comparing(new BookmarkKeyExtractor(23), Comparator.comparing(new BookmarkKeyExtractor(24)))));
        BookmarkListFunction mapper = new BookmarkListFunction(this, bookmarks, 0);
        latest.getClass();
        return new MaybeMapOperator(latest, mapper, 0);
    }

    public static boolean isWithinBookmark(LocalDateTime now, JourneyBookmark bookmark) {
        return isTimeWithin(now, bookmark);
    }

    private io.reactivex.rxjava3.core.SingleSource doSearchNextOverlap(JourneyBookmark bookmark, List bookmarks) {
        return createNextBookmarkSingle(bookmark, bookmarks);
    }

    public static boolean isEnded(LocalDateTime now, JourneyBookmark bookmark) {
        return hasEnded(now, bookmark);
    }

    /**
     * Clears the field before resubscribing; the returned subscription is not kept, so it ends
     * only when the shared stream completes or errors.
     */
    private void resetTimer() {
        refreshTimer = null;
        getSharedObservable().subscribe();
    }

    public static MaybeSource resolveSucceedingBookmark(JourneyBookmark bookmark, JourneyStateManager manager, List bookmarks) {
        return manager.doResolveSucceedingBookmark(bookmarks, bookmark);
    }

    /**
     * Tests the departure time, not the arrival: returns true only when the journey departs
     * strictly after now.
     */
    private static boolean bookmarkEndsAfter(LocalDateTime now, JourneyBookmark bookmark) {
        return bookmark.getJourney().getDepartureDateTime().isAfter(now);
    }

    public static void keepOverlapping(JourneyBookmark[] result, JourneyBookmark bookmark) {
        pickOverlap(result, bookmark);
    }

    private io.reactivex.rxjava3.core.SingleSource doFindNextOverlap(JourneyBookmark bookmark, List bookmarks) {
        return createNextBookmarkSingle(bookmark, bookmarks);
    }

    public static MaybeSource resolveFollowingBookmark(JourneyBookmark bookmark, JourneyStateManager manager, List bookmarks) {
        return manager.doResolveFollowingBookmark(bookmarks, bookmark);
    }

    private static void noOp() {}

    public static boolean isWithinJourney(LocalDateTime now, JourneyBookmark bookmark) {
        return isJourneyActive(now, bookmark);
    }

    /**
     * Returns true when arrival is strictly before now, so arriving exactly now is not ended.
     */
    private static boolean hasEnded(LocalDateTime now, JourneyBookmark bookmark) {
        return bookmark.getJourney().getArrivalDateTime().isBefore(now);
    }

    public static io.reactivex.rxjava3.core.CompletableSource sharedStreamFor(JourneyStateManager manager, Instant now) {
        return manager.doSharedStreamFor(now);
    }

    // Shares one replayed state stream among all subscribers.
    private Completable getSharedObservable() {
        Completable stream;
        // The lock makes concurrent first callers share one built stream.
        synchronized (this) {
            if (this.sharedStream == null) {
                // replay(1) keeps the last emitted item for late subscribers.
                ConnectableObservable2 replayed = Observable.create(new StateStreamSource(this)).replay(1);
                replayed.getClass();
                TimeUnit unit = TimeUnit.NANOSECONDS;
                Scheduler scheduler = Schedulers.computation();
                ObjectHelper2.verifyPositive(1, "observerCount");
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                RefCountObservable refCounted = new RefCountObservable(replayed, scheduler);
                // Ignoring elements turns the stream into a Completable, so callers see only
                // completion or error.
                this.sharedStream = new IgnoreElementsCompletable(refCounted, 5);
            }
            stream = this.sharedStream;
        }
        return stream;
    }

    public static io.reactivex.rxjava3.core.SingleSource searchNextOverlap(JourneyBookmark bookmark, JourneyStateManager manager, List bookmarks) {
        return manager.doSearchNextOverlap(bookmark, bookmarks);
    }

    private io.reactivex.rxjava3.core.SingleSource doLocateNextOverlap(JourneyBookmark bookmark, List bookmarks) {
        return createNextBookmarkSingle(bookmark, bookmarks);
    }

    public static void refresh(JourneyStateManager manager) {
        manager.resetTimer();
    }

    /**
     * Applies the same strict test as isTimeWithin, reading the journey once.
     */
    private static boolean isJourneyActive(LocalDateTime now, JourneyBookmark bookmark) {
        VibeJourney journey = bookmark.getJourney();
        return now.isAfter(journey.getDepartureDateTime()) && now.isBefore(journey.getArrivalDateTime());
    }

    public static void publish(JourneyState state, JourneyStateManager manager, Instant now) {
        manager.doPublish(state, now);
    }

    public static boolean isCreatedLater(JourneyBookmark bookmark, JourneyBookmark candidate) {
        return createdLater(bookmark, candidate);
    }

    /**
     * isCreatedLater and isNewerVersion both call createdLater with the same arguments.
     */
    public static boolean isNewerVersion(JourneyBookmark bookmark, JourneyBookmark candidate) {
        return createdLater(bookmark, candidate);
    }

    public static MaybeSource resolveLatestMatch(JourneyStateManager manager, List bookmarks, LocalDateTime time) {
        return manager.doResolveLatestMatch(bookmarks, time);
    }

    public static MaybeSource resolveSubsequentBookmark(JourneyBookmark bookmark, JourneyStateManager manager, List bookmarks) {
        return manager.doResolveSubsequentBookmark(bookmarks, bookmark);
    }

    public static void findNextAsync(JourneyBookmark currentBookmark, List journeys, SingleEmitter emitter) {
        emitNextBookmark(currentBookmark, journeys, emitter);
    }

    public static MaybeSource resolveNewestMatch(JourneyStateManager manager, List bookmarks, LocalDateTime time) {
        return manager.doResolveNewestMatch(bookmarks, time);
    }

    public static io.reactivex.rxjava3.core.SingleSource lookupNextOverlap(JourneyBookmark bookmark, JourneyStateManager manager, List bookmarks) {
        return manager.doLookupNextOverlap(bookmark, bookmarks);
    }

    public static MaybeSource resolveEarliestMatch(JourneyStateManager manager, List bookmarks, LocalDateTime time) {
        return manager.doResolveEarliestMatch(bookmarks, time);
    }

    public static io.reactivex.rxjava3.core.SingleSource locateNextOverlap(JourneyBookmark bookmark, JourneyStateManager manager, List bookmarks) {
        return manager.doLocateNextOverlap(bookmark, bookmarks);
    }

    public static MaybeSource resolveNextForTime(JourneyStateManager manager, LocalDateTime time, JourneyBookmark bookmark) {
        return manager.doResolveNextForTime(time, bookmark);
    }

    /**
     * Accepts a ConsumerPair, which doDisposeSubscription takes as a Disposable2.
     */
    public static void disposeSubscription(JourneyStateManager manager, ConsumerPair subscription) {
        manager.doDisposeSubscription(subscription);
    }

    public static void ignoreError(Throwable error) {
        doIgnoreError(error);
    }

    /**
     * The argument order differs: state comes before manager here but after now in
     * doPublishStateCompletable.
     */
    public static io.reactivex.rxjava3.core.CompletableSource publishStateCompletable(JourneyState state, JourneyStateManager manager, Instant now) {
        return manager.doPublishStateCompletable(now, state);
    }

    public static MaybeSource resolveAny(JourneyStateManager manager, List bookmarks) {
        return manager.doResolveAny(bookmarks);
    }

    /**
     * Each call reads the clock once, and the window runs from now minus grace to now plus
     * lookahead. For example, now 12:00, grace 10 minutes and lookahead 2 hours give 11:50 to
     * 14:00.
     */
    public Completable createSharedStream() {
        Instant now = clock.now();
        Instant from = now.minus(this.config.getGracePeriod());
        Instant to = now.plus(this.config.getLookahead());
        Single<List<JourneyBookmark>> bookmarks = journeyRepository.getBookmarksBetween(from, to);
        // The selector and the publisher are bound to the same now, so both steps see one clock
        // reading.
        InstantFunction selector = new InstantFunction(this, now, 0);
        bookmarks.getClass();
        SingleFlatMapMaybeOperator selected = new SingleFlatMapMaybeOperator(bookmarks, selector, 0);
        StateFunctions toState = new StateFunctions(25);
        // defaultIfEmpty makes an empty selection still reach the publisher, as EMPTY.
        ValueSource state = new MaybeMapOperator(selected, toState, 1).defaultIfEmpty(JourneyState.EMPTY);
        InstantFunction publisher = new InstantFunction(this, now, 1);
        return new CompletableFlatMap(6, state, publisher);
    }

    public Single<JourneyBookmark> createNextBookmarkSingle(JourneyBookmark bookmark, List<JourneyBookmark> bookmarks) {
        BoundFunction subscriber = new BoundFunction(18, bookmark, bookmarks);
        return new SingleCreate(subscriber, 0);
    }

    /**
     * Runs under the instance lock, the same one that guards sharedStream.
     */
    public void setActive(boolean active) {
        synchronized (this) {
            CompositeDisposable subscriptions;
            try {
                subscriptions = this.disposables;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            if (active) {
                // switchMapCompletable cancels the previous inner completable whenever a new
                // change arrives for journey_bookmark or fact; each true call adds one more
                // subscription to disposables.
                Completable stream = this.configProvider.observeChanges("journey_bookmark", "fact")
                        .switchMapCompletable(new StateStreamSource(this)).observeOn(Schedulers.io());
                ErrorConsumer errorConsumer = new ErrorConsumer(28);
                StateFunctions stateFunction = new StateFunctions(24);
                ConsumerPair observer = new ConsumerPair(0, stateFunction, errorConsumer);
                stream.subscribe(observer);
                subscriptions.add(observer);
            } else {
                subscriptions.clear();
                stateSubject.onNext(JourneyState.EMPTY);
                TimeoutGuard timer = this.refreshTimer;
                if (timer != null) {
                    // Unlike scheduleRefresh, this also nulls the field after disposing.
                    timer.dispose();
                    this.refreshTimer = null;
                }
            }
        }
    }

    /**
     * hide() keeps callers from casting back to the subject, distinctUntilChanged drops a state
     * equal to the previous one, and BUFFER queues states for slow consumers.
     */
    public Flowable<JourneyState> observeStates() {
        return this.stateSubject.hide()
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * The state is pushed before scheduling; a state with a null bookmark only cancels the pending
     * refresh.
     */
    public void publishState(JourneyState state, Instant now) {
        this.stateSubject.onNext(state);
        scheduleRefresh(state.getBookmark(), now);
    }
}
