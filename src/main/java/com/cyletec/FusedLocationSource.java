/*
 * Turns a LocationClient and the device's availability, enabled and permission flags into reactive
 * location streams. The constructor folds the three flag streams into one AvailabilityState
 * stream, which replays its latest state to late subscribers. It also exposes one shared location
 * Flowable whose upstream starts with the first subscriber and stops after the last. Scheduling
 * requests are stored in a BehaviorSubject, and location pushes go through a PublishSubject.
 * One-shot lookups share lazily built cached Maybes guarded by this object's monitor and set back
 * to null so the next lookup builds a fresh one.
 */
package com.cyletec;

import android.location.Location;

import com.cyletec.service.source.FusedLocationBroadcastReceiver;

import java.util.Objects;
import java.util.Optional;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiPredicate;

/**
 * Implements both LocationProvider and LocationRequester, so one instance serves availability,
 * locations and request scheduling from the same shared state.
 */
public final class FusedLocationSource implements LocationProvider, LocationRequester {
   private static final String NAME = "sa";
   /**
    * Lazily built cached lookup for the last known location. It is read and written only inside
    * synchronized(this), and resetLastLocation sets it back to null so the next call builds a new
    * one.
    */
   private Maybe<Location> lastLocation;
   /**
    * Same lazy, lock-guarded caching as lastLocation, reset through clearCurrentLocation.
    */
   private Maybe<Location> currentLocation;
   /**
    * Latest scheduling request, wrapped in Optional so that "no request" can be stored. It starts
    * as empty, and because it is a BehaviorSubject every new subscriber receives the current value
    * at once.
    */
   private final BehaviorSubject requestSubject = BehaviorSubject.createDefault(Optional.empty());
   /**
    * Hot stream with no replay: a location pushed here reaches only the observers subscribed at
    * that moment.
    */
   private final PublishSubject locationSubject = PublishSubject.create();
   private final LocationClient locationClient;
   private final Flowable<AvailabilityState> availability;
   private final Flowable<Location> locationStream;

   public FusedLocationSource(LocationClient client, DevicePermissionState permissionObserver) {
      this.locationClient = client;
      Flowable<Boolean> locationAvailable = permissionObserver.observeLocationAvailable();
      SwitchingCallback availableCallback = new SwitchingCallback(4);
      Consumer emptyConsumer = Functions.emptyConsumer();
      Action emptyAction = Functions.EMPTY_ACTION;
      PeekingFlowable availablePeek = new PeekingFlowable(locationAvailable, availableCallback, emptyConsumer, emptyAction);
      Flowable<Boolean> locationEnabled = permissionObserver.observeLocationEnabled();
      SwitchingCallback enabledCallback = new SwitchingCallback(5);
      PeekingFlowable enabledPeek = new PeekingFlowable(locationEnabled, enabledCallback, emptyConsumer, emptyAction);
      Flowable<Boolean> locationPermission = permissionObserver.observeLocationPermission();
      SwitchingCallback permissionCallback = new SwitchingCallback(6);
      // combineLatest emits nothing until each of the three flag streams has emitted at least
      // once; after that, a change in any one recomputes the state from the latest three values.
      Flowable combined = Flowable.combineLatest(
            availablePeek,
            enabledPeek,
            new PeekingFlowable(locationPermission, permissionCallback, emptyConsumer, emptyAction),
            new SwitchingCallback(7)
         );
      BiPredicate equalsPredicate = ObjectHelper.equalsPredicate();
      Function identity = Functions.identity();
      // The combined states pass a distinct stage keyed by identity with an equals predicate.
      // replay(1).refCount() then subscribes upstream for the first subscriber, hands each later
      // subscriber the last state immediately, and drops upstream when the last one cancels.
      this.availability = new FlowableDistinct(combined, identity, equalsPredicate, 1).replay(1).refCount();
      // publish().refCount() shares one upstream among all subscribers without replay, so a late
      // subscriber sees only locations emitted after it joins. The Flowable.create body runs again
      // if the count falls to zero and rises again.
      this.locationStream = this.createLocationFlowable().publish().refCount();
   }

   @Override
   public String getName() {
      return NAME;
   }

   @Override
   public Flowable<AvailabilityState> getAvailabilityState() {
      // Returns the same shared instance on every call, so all callers share one upstream
      // subscription.
      return this.availability;
   }

   @Override
   public Flowable<Location> getLocationUpdates() {
      return this.locationStream;
   }

   @Override
   public Maybe<Location> getAvailabilityLocation(long maxAgeMillis) {
      Flowable<Boolean> enabled = this.observeEnabled();
      FirstElementMaybe firstEnabled = new FirstElementMaybe(enabled, 0);
      SwitchingCallback enabledFilter = new SwitchingCallback(0);
      MaybeTransform filtered = new MaybeTransform(firstEnabled, enabledFilter, 0);
      Maybe maybe = RxFunctions.compose(new KindSupplier(20), filtered);
      // maxAgeMillis is bound into the flat-map function here, so every subscription to the
      // returned Maybe uses the limit given at call time.
      LambdaAdapter timedLocation = new LambdaAdapter(this, maxAgeMillis, 4);
      return new MaybeFlatMap(maybe, timedLocation, 0);
   }

   @Override
   public Maybe<Location> getLastLocation() {
      Flowable<Boolean> enabled = this.observeEnabled();
      FirstElementMaybe firstEnabled = new FirstElementMaybe(enabled, 0);
      IndexedFunction enabledFilter = new IndexedFunction(25);
      MaybeTransform filtered = new MaybeTransform(firstEnabled, enabledFilter, 0);
      Maybe maybe = RxFunctions.compose(new KindSupplier(17), filtered);
      LocationDispatcher lastLocationMapper = new LocationDispatcher(this, 5);
      return new MaybeFlatMap(maybe, lastLocationMapper, 0);
   }

   @Override
   public Completable submitLocation(Location location) {
      // Single.just captures the location when this method is called. Nothing runs until the
      // returned Completable is subscribed, and subscribeOn moves that subscription onto the io
      // scheduler.
      Single single = Single.just(location).subscribeOn(Schedulers.io());
      LocationDispatcher storeMapper = new LocationDispatcher(this, 0);
      return new CompletableChain(5, single, storeMapper);
   }

   @Override
   public Completable requestLocationUpdates(SchedulingRequest request) {
      // fromAction defers the task to subscription time; each subscription runs it again with the
      // same request.
      return Completable.fromAction(new DispatchTask(12, this, request));
   }

   private Flowable<Location> createLocationFlowable() {
      // LATEST keeps only the newest undelivered item when the subscriber lags, so a slow consumer
      // skips intermediate positions and receives the most recent one.
      return Flowable.create(new LocationDispatcher(this, 1), BackpressureStrategy.LATEST);
   }

   private Flowable<Location> createBufferedLocationFlowable() {
      // BUFFER queues every undelivered item without bound, so none are dropped but memory grows
      // while the consumer lags.
      return Flowable.create(new LocationDispatcher(this, 7), BackpressureStrategy.BUFFER);
   }

   private void observeAvailabilityChanges(FlowableEmitter emitter) {
      // Holds the subscriptions started while location is enabled. The same composite is handed to
      // the enabled-state function and to the cancellation task, so cancelling the emitter can
      // clear whatever was added.
      CompositeDisposable disposables = new CompositeDisposable();
      Flowable<Boolean> enabled = this.observeEnabled();
      BiPredicate equalsPredicate = ObjectHelper.equalsPredicate();
      Function identity = Functions.identity();
      EmptyCompletableObserver subscription = (EmptyCompletableObserver) new FlowableDistinct(enabled, identity, equalsPredicate, 1)
         .flatMapCompletable(new EnabledStateFunction(this, disposables, emitter, 0))
         .subscribe();
      DisposeTask disposeTask = new DisposeTask(this, disposables, subscription, 15);
      DisposableAction cancellable = new DisposableAction(disposeTask, 0);
      // Ties teardown to downstream cancellation: when the emitter is cancelled, DisposeTask runs
      // with this composite and this subscription.
      emitter.setDisposable(cancellable);
   }

   private void handleEnabledState(Boolean enabled, CompositeDisposable disposables, FlowableEmitter emitter) {
      // A true value starts two subscriptions kept in the shared composite, and a false value
      // clears them. Going disabled therefore stops both request handling and update forwarding
      // until the next true.
      if (enabled) {
         Observable requests = this.requestSubject;
         Scheduler io = Schedulers.io();
         // The BehaviorSubject hands over its stored request on subscribe, so that request is
         // applied at once. distinctUntilChanged skips an Optional equal to the previous one, and
         // concatMapCompletable handles each change only after the previous change's work
         // completes, so requests are applied in order.
         Completable requestChanges = requests.subscribeOn(io).distinctUntilChanged().concatMapCompletable(new LocationDispatcher(this, 6));
         EmitterErrorPredicate errorForwarder = new EmitterErrorPredicate(emitter, 3);
         disposables.add(new CompletableChain(2, requestChanges, errorForwarder).subscribe());
         Flowable updates = this.createBufferedLocationFlowable().subscribeOn(io);
         BiPredicate equalsPredicate = ObjectHelper.equalsPredicate();
         Function identity = Functions.identity();
         Flowable distinctUpdates = new FlowableDistinct(updates, identity, equalsPredicate, 1);
         // The two SwitchConsumers are the onNext and onError handlers, both bound to the same
         // emitter; completion of the buffered stream is ignored through EMPTY_ACTION.
         disposables.add(distinctUpdates.subscribe(new SwitchConsumer(emitter, 5), new SwitchConsumer(emitter, 6), Functions.EMPTY_ACTION));
         return;
      }
      // clear() disposes every subscription added while enabled but keeps the composite usable for
      // the next true value. dispose() would instead make later add() calls dispose their argument
      // immediately.
      disposables.clear();
   }

   private void disposeRequest(CompositeDisposable disposables, Disposable subscription) {
      disposables.clear();
      // Runs after clear(), so the request subscription held in this composite no longer receives
      // this reset. The stored value goes back to empty, and the next subscriber starts from no
      // request. Disposing the outer subscription last stops the enabled-state chain itself.
      this.requestSubject.onNext(Optional.empty());
      subscription.dispose();
   }

   private CompletableSource deferEnabledState(CompositeDisposable disposables, FlowableEmitter emitter, Boolean enabled) {
      // fromAction runs the supplier only on subscription and completes right after it. The
      // supplier captures enabled, the composite and the emitter as given here.
      return Completable.fromAction(new DeferredStateSupplier(this, enabled, disposables, emitter, 13));
   }

   private MaybeSource createTimedLocation(long maxAgeMillis, Boolean enabled) {
      // Maybe.defer calls fetchLocation per subscription. Each subscriber therefore gets whatever
      // shared current-location source exists at that moment, including one rebuilt after a reset.
      return Maybe.defer(() -> this.fetchLocation(maxAgeMillis));
   }

   private MaybeSource getLocationIfEnabled(Boolean enabled) {
      if (enabled) {
         return this.locationClient.watch();
      }
      // Maybe.empty completes without a value, so a disabled state yields no location rather than
      // an error.
      return Maybe.empty();
   }

   private MaybeSource createFallbackLocation(Boolean enabled) {
      // Deferred so the supplier runs on each subscription rather than once, when this method is
      // called.
      return Maybe.defer(new LastLocationSupplier(this, 27));
   }

   private MaybeSource fetchLocation(long maxAgeMillis) {
      Thread.currentThread().getName();
      Maybe<Location> current = this.getCurrentLocationSource();
      PredicateAdapter freshness = new PredicateAdapter(maxAgeMillis, 0);
      // The age limit is applied downstream of the shared cached source. Callers with different
      // limits can share one client lookup but get different outcomes.
      MaybeTransform fresh = new MaybeTransform(current, freshness, 0);
      return RxFunctions.compose(new KindSupplier(18), fresh);
   }

   // Shared until ActionTask resets it.
   private Maybe<Location> getCurrentLocationSource() {
      Maybe<Location> source;
      synchronized (this) {
         // The null check and the assignment share a monitor with clearCurrentLocation. A
         // concurrent reset lands either before the build, so this call builds a fresh chain, or
         // after it, so the next caller builds one. Two callers never build two chains at once.
         if (this.currentLocation == null) {
            LocationClient client = this.locationClient;
            MaybeSourceAdapter deferred = Maybe.defer(new ValueSupplier(client, 1));
            IndexedFunction filter = new IndexedFunction(28);
            MaybeTransform filtered = new MaybeTransform(deferred, filter, 3);
            LocationDispatcher firstPublisher = new LocationDispatcher(this, 3);
            Consumer emptyConsumer;
            Action emptyAction;
            MaybePeek peeked = new MaybePeek(filtered, firstPublisher, emptyConsumer = Functions.emptyConsumer(), emptyAction = Functions.EMPTY_ACTION);
            LocationDispatcher secondPublisher = new LocationDispatcher(this, 4);
            MaybePeek peekedTwice = new MaybePeek(peeked, secondPublisher, emptyConsumer, emptyAction);
            ActionTask reset = new ActionTask(this, 1);
            MaybeDoOnEvent withReset = new MaybeDoOnEvent(1, peekedTwice, reset);
            this.currentLocation = new CachedMaybe(withReset);
         }
         source = this.currentLocation;
      }
      return source;
   }

   // Shared until ActionTask resets it.
   private Maybe<Location> getLastLocationSource() {
      Maybe<Location> source;
      synchronized (this) {
         // Same build-once rule as the current-location source, with resetLastLocation as the
         // matching reset under the same monitor.
         if (this.lastLocation == null) {
            LocationClient client = this.locationClient;
            MaybeSourceAdapter deferred = Maybe.defer(new ValueSupplier(client, 0));
            IndexedFunction filter = new IndexedFunction(27);
            MaybeTransform filtered = new MaybeTransform(deferred, filter, 3);
            LocationDispatcher publisher = new LocationDispatcher(this, 2);
            MaybePeek peeked = new MaybePeek(filtered, publisher, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
            ActionTask reset = new ActionTask(this, 0);
            MaybeDoOnEvent withReset = new MaybeDoOnEvent(1, peeked, reset);
            this.lastLocation = new CachedMaybe(withReset);
         }
         source = this.lastLocation;
      }
      return source;
   }

   private void startRequestStream(FlowableEmitter emitter) {
      CompositeDisposable disposables = new CompositeDisposable();
      Completable enable = FusedLocationBroadcastReceiver.createToggleSource(true);
      Observable locations = Observable.mergeArray(new ObservableSource[]{
            FusedLocationBroadcastReceiver.observeLocations().flatMap(new RxDispatcher(6)),
            FusedLocationBroadcastReceiver.observeAvailability().flatMapMaybe(new LocationDispatcher(this, 8))
         });
      // Fails fast with a NullPointerException here instead of when the wrapped Observable is
      // subscribed.
      Objects.requireNonNull(locations, "next is null");
      Observable enabledLocations = new ObservableDispatch(0, enable, locations);
      PublishSubject subject = this.locationSubject;
      ConsumerSink sink = new ConsumerSink(subject, 4);
      // Locations from both broadcast sources are pushed into locationSubject rather than straight
      // to the emitter. Locations pushed by this class's other methods therefore join the same
      // pipeline. The error handler is bound to the emitter.
      disposables.add(enabledLocations.subscribe(sink, new SwitchConsumer(emitter, 6)));
      // PublishSubject keeps no value, so only locations pushed after this subscription reach the
      // emitter. scan combines each location with the previous accumulated result; when the
      // reducer returns the same object again, distinctUntilChanged drops it, so the emitter sees
      // only changes.
      disposables.add(
         this.locationSubject
            .filter(new SwitchingCallback(1))
            .scan(new SwitchingCallback(2))
            .distinctUntilChanged()
            .subscribe(new SwitchConsumer(emitter, 5))
      );
      DispatchTask cleanup = new DispatchTask(14, this, disposables);
      DisposableAction cancellable = new DisposableAction(cleanup, 0);
      // Cancelling the emitter runs the cleanup task with this composite, ending both
      // subscriptions above.
      emitter.setDisposable(cancellable);
   }

   private void requestFusedLocation(CompositeDisposable disposables) {
      // Clears first so that no enabled-period subscription keeps running while the receiver is
      // switched off and the client is stopped.
      disposables.clear();
      Completable disable = FusedLocationBroadcastReceiver.createToggleSource(false);
      SwitchingCallback errorFilter = new SwitchingCallback(3);
      Completable guarded = new CompletableChain(2, disable, errorFilter);
      Scheduler io = Schedulers.io();
      Completable scheduled = guarded.subscribeOn(io);
      Completable stop = this.locationClient.stop();
      // Both completables are subscribed together on the io scheduler. The Disposable returned by
      // subscribe() is discarded, so this stop work cannot be cancelled from here.
      Completable.mergeArray(scheduled, new CompletableChain(2, stop, Functions.alwaysTrue()).subscribeOn(io)).subscribe();
   }

   private Completable resolveRequest(Optional<SchedulingRequest> request) {
      // A present request is applied through a deferred Completable, so the client is called only
      // when this Completable is subscribed, and a trailing action runs after it. An empty
      // Optional, meaning no stored request, takes a separate deferred client path.
      if (request.isPresent()) {
         SchedulingRequest value = request.get();
         value.getIntervalMillis();
         return Completable.defer(new DeferredFactory(7, this, value)).andThen(Completable.fromAction(new KindSupplier(19)));
      }
      LocationClient client = this.locationClient;
      return Completable.defer(new ValueSupplier(client, 2));
   }

   private CompletableSource createRequestCompletable(SchedulingRequest request) {
      Completable requestCompletable = this.locationClient.request(request);
      IndexedFunction errorFilter = new IndexedFunction(29);
      return new CompletableChain(2, requestCompletable, errorFilter);
   }

   private void updateRequest(SchedulingRequest request) {
      if (request != null) {
         request.getIntervalMillis();
      }

      // Optional.ofNullable turns null into empty, the same value the subject starts with.
      // Example: pushing request A, then null, then null yields A, empty, empty; the
      // distinctUntilChanged in handleEnabledState drops the second empty.
      this.requestSubject.onNext(Optional.ofNullable(request));
   }

   private void emitLocation(Location location) {
      // emitLocation, publishLocation and pushLocation all perform this same push. Under the
      // Observable contract, onNext calls must not overlap across threads, so concurrent callers
      // must be serialized.
      this.locationSubject.onNext(location);
   }

   private void publishLocation(Location location) {
      this.locationSubject.onNext(location);
   }

   private void pushLocation(Location location) {
      this.locationSubject.onNext(location);
   }

   private void resetLastLocation() {
      synchronized (this) {
         // Nulls the field under the same lock that builds it. A subscriber already holding the
         // old Maybe keeps using it; only later lookups get a new chain.
         this.lastLocation = null;
      }
   }

   private void clearCurrentLocation() {
      // Same reset rule as resetLastLocation, for the current-location cache.
      synchronized (this) {
         this.currentLocation = null;
      }
   }

   private CompletableSource storeLocation(Location location) {
      // fromAction runs the dispatch task with this location only on subscription, and the
      // error-predicate stage is chained after it.
      DeferredCompletable store = Completable.fromAction(new DispatchTask(13, this, location));
      IndexedFunction errorFilter = new IndexedFunction(26);
      return new CompletableChain(2, store, errorFilter);
   }

   private static Location newerLocation(Location left, Location right) {
      // Strictly greater wins, so on equal timestamps the left argument is kept. Example: left and
      // right both at 5_000_000 ns returns left; right at 6_000_000 ns returns right. Elapsed
      // realtime counts from boot, so wall-clock changes do not affect the choice.
      if (right.getElapsedRealtimeNanos() > left.getElapsedRealtimeNanos()) {
         return right;
      }
      return left;
   }

   private static boolean isYoungerThan(long maxAgeMillis, Location location) {
      // Strict comparison: with maxAgeMillis 5000, an age of 4999 ms passes and exactly 5000 ms
      // fails. A limit of 0 rejects any location whose age is zero or more.
      return LocationUtils.ageMillis(location) < maxAgeMillis;
   }

   private static AvailabilityState computeAvailability(Boolean isAvailable, Boolean isEnabled, Boolean isPermitted) {
      // All three true gives NONE. Otherwise an unavailable provider wins, then a disabled
      // setting, and permission is reported only when available and enabled. Example: (true,
      // false, false) gives DISABLED. A null flag throws NullPointerException on unboxing, unless
      // short-circuiting skips it: (false, null, null) returns NOT_AVAILABLE.
      if (isAvailable && isEnabled && isPermitted) {
         return AvailabilityState.NONE;
      }
      if (isAvailable) {
         if (isEnabled) {
            return AvailabilityState.MISSING_PERMISSION;
         }
         return AvailabilityState.DISABLED;
      }
      return AvailabilityState.NOT_AVAILABLE;
   }

   private static boolean isEnabledFlag(Boolean value) {
      // Unboxes directly, so a null value throws NullPointerException; isAvailableFlag behaves the
      // same.
      return value;
   }

   private static boolean isAvailableFlag(Boolean value) {
      return value;
   }

   private static boolean acceptAnyError(Throwable error) {
      // Returns true for every throwable, as do ignoreAnyError, swallowError, suppressError and
      // skipError, so none of them can tell errors apart.
      return true;
   }

   private static boolean ignoreAnyError(Throwable error) {
      return true;
   }

   private static boolean swallowError(Throwable error) {
      return true;
   }

   private static boolean suppressError(Throwable error) {
      return true;
   }

   private static boolean skipError(Throwable error) {
      return true;
   }

   private static boolean forwardError(FlowableEmitter emitter, Throwable error) {
      // Checking isCancelled first avoids calling onError on a cancelled emitter, where RxJava
      // would route the error to RxJavaPlugins.onError instead. True is returned in both cases.
      if (!emitter.isCancelled()) {
         emitter.onError(error);
      }

      return true;
   }

   /**
    * noopStart, noopStop, noopDispose and noopRequest have empty bodies; calling them has no
    * effect.
    */
   private static void noopStart() {
   }

   private static void noopStop() {
   }

   private static void noopDispose() {
   }

   private static void noopRequest() {
   }

   /**
    * ignoreValue, ignoreUpdate and ignoreChange do nothing with their argument, not even unboxing,
    * so null is accepted.
    */
   private static void ignoreValue(Boolean value) {
   }

   private static void ignoreUpdate(Boolean value) {
   }

   private static void ignoreChange(Boolean value) {
   }

   // Entry points for the callback classes.
   public static CompletableSource callDeferEnabledState(CompositeDisposable disposables, FlowableEmitter emitter, FusedLocationSource source, Boolean enabled) {
      // Each call* forwarder is public and static so that code outside this class can reach a
      // private member. Arguments are passed on unchanged, though their order can differ, as here,
      // where the composite and emitter come before the source.
      return source.deferEnabledState(disposables, emitter, enabled);
   }

   public static MaybeSource callCreateTimedLocation(FusedLocationSource source, long maxAgeMillis, Boolean enabled) {
      return source.createTimedLocation(maxAgeMillis, enabled);
   }

   public static Maybe callGetLastLocationSource(FusedLocationSource source) {
      return source.getLastLocationSource();
   }

   public static CompletableSource callCreateRequestCompletable(FusedLocationSource source, SchedulingRequest request) {
      return source.createRequestCompletable(request);
   }

   public static boolean callForwardError(FlowableEmitter emitter, Throwable error) {
      // Forwarders to private static helpers add no checks of their own.
      return forwardError(emitter, error);
   }

   public static void callIgnoreValue(Boolean value) {
      ignoreValue(value);
   }

   public static boolean callIgnoreAnyError(Throwable error) {
      return ignoreAnyError(error);
   }

   public static void callStartRequestStream(FusedLocationSource source, FlowableEmitter emitter) {
      source.startRequestStream(emitter);
   }

   public static void callRequestFusedLocation(FusedLocationSource source, CompositeDisposable disposables) {
      source.requestFusedLocation(disposables);
   }

   public static void callEmitLocation(FusedLocationSource source, Location location) {
      source.emitLocation(location);
   }

   public static Completable callResolveRequest(FusedLocationSource source, Optional request) {
      return source.resolveRequest(request);
   }

   public static boolean callIsYoungerThan(long maxAgeMillis, Location location) {
      return isYoungerThan(maxAgeMillis, location);
   }

   public static void callClearCurrentLocation(FusedLocationSource source) {
      source.clearCurrentLocation();
   }

   public static void callNoopRequest() {
      noopRequest();
   }

   public static void callPushLocation(FusedLocationSource source, Location location) {
      source.pushLocation(location);
   }

   public static MaybeSource callGetLocationIfEnabled(FusedLocationSource source, Boolean enabled) {
      return source.getLocationIfEnabled(enabled);
   }

   public static void callObserveAvailabilityChanges(FusedLocationSource source, FlowableEmitter emitter) {
      source.observeAvailabilityChanges(emitter);
   }

   public static void callNoopStop() {
      noopStop();
   }

   public static boolean callAcceptAnyError(Throwable error) {
      return acceptAnyError(error);
   }

   public static void callIgnoreUpdate(Boolean value) {
      ignoreUpdate(value);
   }

   public static void callHandleEnabledState(CompositeDisposable disposables, FlowableEmitter emitter, FusedLocationSource source, Boolean enabled) {
      // handleEnabledState takes enabled first, so this forwarder reorders its arguments.
      source.handleEnabledState(enabled, disposables, emitter);
   }

   public static void callNoopDispose() {
      noopDispose();
   }

   public static void callIgnoreChange(Boolean value) {
      ignoreChange(value);
   }

   public static void callDisposeRequest(FusedLocationSource source, CompositeDisposable disposables, EmptyCompletableObserver subscription) {
      // Takes EmptyCompletableObserver, narrower than the Disposable that disposeRequest accepts,
      // matching the cast made in observeAvailabilityChanges.
      source.disposeRequest(disposables, subscription);
   }

   public static void callUpdateRequest(FusedLocationSource source, SchedulingRequest request) {
      // Null is allowed and is stored as an empty request.
      source.updateRequest(request);
   }

   public static void callPublishLocation(FusedLocationSource source, Location location) {
      source.publishLocation(location);
   }

   public static AvailabilityState callComputeAvailability(Boolean isAvailable, Boolean isEnabled, Boolean isPermitted) {
      return computeAvailability(isAvailable, isEnabled, isPermitted);
   }

   public static void callResetLastLocation(FusedLocationSource source) {
      source.resetLastLocation();
   }

   public static MaybeSource callCreateFallbackLocation(FusedLocationSource source, Boolean enabled) {
      return source.createFallbackLocation(enabled);
   }

   public static void callNoopStart() {
      noopStart();
   }

   public static Location callNewerLocation(Location left, Location right) {
      // Argument order is preserved, so ties still favour left.
      return newerLocation(left, right);
   }

   public static boolean callSuppressError(Throwable error) {
      return suppressError(error);
   }

   public static boolean callSkipError(Throwable error) {
      return skipError(error);
   }

   public static CompletableSource callStoreLocation(FusedLocationSource source, Location location) {
      return source.storeLocation(location);
   }

   public static boolean callIsEnabledFlag(Boolean value) {
      return isEnabledFlag(value);
   }

   public static boolean callSwallowError(Throwable error) {
      return swallowError(error);
   }

   public static boolean callIsAvailableFlag(Boolean value) {
      // Throws NullPointerException for null, like callIsEnabledFlag.
      return isAvailableFlag(value);
   }
}
