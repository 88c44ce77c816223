/*
 * Publishes, as one shared Flowable, whether the device is inside or outside an area, or UNKNOWN.
 * Each enabled flag is forwarded through a subject; a true flag is forwarded only after a
 * last-known-location request. Each forwarded true starts a stream that fetches a filter on every
 * change signal and tests each device location against it. Each forwarded false emits UNKNOWN. The
 * stream starts with UNKNOWN, is throttled to 50 ms and replays the latest area. transformValue
 * and transform reuse the filter to test arbitrary values through a position.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;

import com.cyletec.model.domain.place.DeviceLocation;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.DisposableHandle;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Single;

public class DeviceStatusTracker implements PageLoader {

    private final SessionGateway locationSource;
    /**
     * Shared upstream: replay(1).refCount() gives every subscriber the latest area and disposes
     * the location subscriptions when the last subscriber leaves.
     */
    private final Flowable<StationArea> status;

    public DeviceStatusTracker(
        final VibeStateProvider geoTriggerUseCase,
        final DeviceLocationSource deviceLocationSource,
        final SessionGateway geoTriggerLocationSource
    ) {
        locationSource = geoTriggerLocationSource;
        // LATEST backpressure keeps only the newest area when the consumer lags; startWithItem
        // gives subscribers UNKNOWN before any location arrives, and throttleLatest limits output
        // to about one area per 50 ms, keeping the newest.
        Flowable throttled = Flowable.create(
            emitter -> subscribeStatus(geoTriggerUseCase, geoTriggerLocationSource, deviceLocationSource, emitter),
            BackpressureStrategy.LATEST
        ).startWithItem(StationArea.UNKNOWN).throttleLatest(50L, TimeUnit.MILLISECONDS);
        io.reactivex.rxjava3.functions.LongConsumer onRequest = Functions.EMPTY_LONG_CONSUMER;
        io.reactivex.rxjava3.functions.Consumer onSubscribe = Functions.emptyConsumer();
        Flowable observed = throttled.doOnLifecycle(onSubscribe, onRequest, Functions.EMPTY_ACTION);
        io.reactivex.rxjava3.functions.Consumer onError = Functions.ERROR_CONSUMER;
        io.reactivex.rxjava3.functions.Action onComplete = Functions.EMPTY_ACTION;
        // ignoreStatus is passed as the per-item callback, and errors go to the standard RxJava
        // error consumer.
        status = new EventDispatcher(observed, value -> ignoreStatus((StationArea) value), onError, onComplete)
            .replay(1).refCount();
    }

    @Override public Flowable<StationArea> getStatus() {
        return status;
    }

    @Override public <T> Maybe<T> transformValue(final T value, final ValueTransform transformer) {
        Maybe<PrefixFilter> filters = locationSource.getFilter();
        // Throws NullPointerException at once if getFilter returned null, rather than at
        // subscription.
        filters.getClass();
        // Each filter the Maybe yields is passed to mapPosition together with the original value
        // and transformer.
        return new OptionalResultOperator(filters, filter -> mapPosition(value, transformer, filter), 0);
    }

    private MaybeSource applyMapper(final ValueTransform transformer, final Object previous) {
        return transformValue(previous, transformer);
    }

    @Override public <T> Flowable<T> transform(final Flowable<T> previous, final ValueTransform transformer) {
        // Each upstream value goes through transformValue; values whose Maybe completes empty are
        // dropped, so the output can be shorter than the input.
        return previous.flatMapMaybe(value -> applyMapper(transformer, value));
    }

    private static MaybeSource mapPosition(final Object previous, final ValueTransform transformer,
        final PrefixFilter value) {
        // The transformer must return a GeoPosition for the value, or the cast throws
        // ClassCastException.
        return value.observeFor(previous, (GeoPosition) transformer.apply(previous));
    }

    private static StationArea toStatus(final Boolean inside) {
        // Unboxing means a null flag would throw NullPointerException here.
        if (inside) {
            return StationArea.INSIDE;
        }
        return StationArea.OUTSIDE;
    }

    private static Flowable buildPositionStream(final DeviceLocationSource deviceLocationSource,
        final PrefixFilter geoTriggerUseCase) {
        // flatMapSingle with unbounded concurrency runs one range check per location, so results
        // can arrive out of location order when checks finish at different times.
        Flowable insideUpdates = deviceLocationSource.observeLocation()
            .flatMapSingle(location -> isWithinRange(geoTriggerUseCase, location), false, Integer.MAX_VALUE);
        return new MappedFlow(insideUpdates, inside -> toStatus((Boolean) inside), 0);
    }

    private Flowable<Boolean> observeLocationFlow(final VibeStateProvider geoTriggerUseCase,
        final SessionGateway geoTriggerLocationSource) {
        // A true flag is re-emitted only after the last-known-location request finishes; a false
        // flag passes through at once.
        return geoTriggerUseCase.observeEnabled()
            .flatMapSingle(enabled -> checkLocationEnabled(geoTriggerLocationSource, enabled), false, Integer.MAX_VALUE);
    }

    private static SingleSource checkLocationEnabled(final SessionGateway geoTriggerLocationSource,
        final Boolean enabled) {
        if (enabled) {
            DeferredCompletion request = Completable.defer(geoTriggerLocationSource::requestLastKnownLocation);
            // The request is wrapped with a predicate that accepts every error; TRUE is emitted
            // only after the wrapped completion completes.
            return new ErrorFilteringCompletion(2, request, error -> alwaysRetry(error))
                .andThen(Single.just(Boolean.TRUE));
        }
        return Single.just(Boolean.FALSE);
    }

    private static SingleSource isWithinRange(final PrefixFilter geoTriggerUseCase, final DeviceLocation deviceLocation) {
        Maybe position = geoTriggerUseCase.observeFor(deviceLocation, deviceLocation.getPosition());
        position.getClass();
        // Any position the filter yields becomes TRUE, and FALSE is given as the default, so a
        // location the filter does not match reports OUTSIDE downstream.
        return new OptionalResultOperator(position, location -> constantTrue(location), 1).orDefault(Boolean.FALSE);
    }

    private MaybeSource fetchStatusAt(final Instant timestamp) {
        Maybe<PrefixFilter> filters = locationSource.getFilter();
        return RxFunctions.compose(new OperatorFunction(13), filters);
    }

    private Flowable<StationArea> observeStatusChanges(final DeviceLocationSource deviceLocationSource) {
        // Every change signal fetches a filter; a signal whose fetch completes empty starts no new
        // position stream.
        Flowable changes = locationSource.observeChanges().flatMapMaybe(timestamp -> fetchStatusAt(timestamp));
        int bufferSize = Flowable.bufferSize();
        // switchMap cancels the earlier position stream when a new filter arrives and replaces
        // it.
        return changes.switchMap(filter -> buildPositionStream(deviceLocationSource, filter), bufferSize);
    }

    private static Boolean constantTrue(final DeviceLocation ignored) {
        return Boolean.TRUE;
    }

    private CompletableSource createStatusStream(final DeviceLocationSource deviceLocationSource,
        final FlowableEmitter emitter, final Boolean hasLocationPermission) {
        // Deferred so the status stream is built only when this completion is subscribed, once per
        // forwarded flag.
        return Completable.defer(
            () -> streamIfEnabled(hasLocationPermission, deviceLocationSource, emitter));
    }

    private static void emitValue(final io.reactivex.rxjava3.subjects.PublishSubject<Boolean> onLocationEnabledSubject,
        final Boolean locationEnabled) {
        onLocationEnabledSubject.onNext(locationEnabled);
    }

    private static CompletableSource deferEmit(final io.reactivex.rxjava3.subjects.PublishSubject<Boolean> onLocationEnabledSubject,
        final Boolean locationEnabled) {
        return Completable.fromAction(
            () -> emitValue(onLocationEnabledSubject, locationEnabled));
    }

    private CompletableSource streamIfEnabled(final Boolean locationEnabled,
        final DeviceLocationSource deviceLocationSource, final FlowableEmitter emitter) {
        if (locationEnabled) {
            // Every computed area is pushed straight into the outer emitter; this completion ends
            // only when the change stream ends.
            return observeStatusChanges(deviceLocationSource).flatMapCompletable(area -> deferStatus(emitter, area));
        }
        // A false flag emits a single UNKNOWN and completes.
        return Completable.fromAction(() -> emitUnknown(emitter));
    }

    private static void disposeBoth(final io.reactivex.rxjava3.disposables.Disposable languageSubscription,
        final io.reactivex.rxjava3.disposables.Disposable languageJobDisposable) {
        languageSubscription.dispose();
        languageJobDisposable.dispose();
    }

    private static void emitUnknown(final FlowableEmitter emitter) {
        emitter.onNext(StationArea.UNKNOWN);
    }

    private void subscribeStatus(final VibeStateProvider geoTriggerUseCase,
        final SessionGateway geoTriggerLocationSource,
        final DeviceLocationSource deviceLocationSource, final FlowableEmitter emitter) {
        // The subject links the enabled-flag pipeline to the status pipeline; it does not replay,
        // so the status side below must subscribe before any flag is emitted.
        final io.reactivex.rxjava3.subjects.PublishSubject<Boolean> onLocationEnabledSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
        Completable enabledUpdates = observeLocationFlow(geoTriggerUseCase, geoTriggerLocationSource)
            .flatMapCompletable(enabled -> deferEmit(onLocationEnabledSubject, enabled));
        io.reactivex.rxjava3.core.Scheduler scheduler = Schedulers.io();
        // Subscribed first so that no flag pushed by the io-thread pipeline is missed.
        final io.reactivex.rxjava3.disposables.Disposable statusSubscription = onLocationEnabledSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMapCompletable(enabled -> createStatusStream(deviceLocationSource, emitter, enabled))
            .subscribe();
        // The enabled-flag pipeline, including the last-known-location request, subscribes on the
        // io scheduler, so the caller that subscribes the emitter is not blocked by it.
        final io.reactivex.rxjava3.disposables.Disposable enabledSubscription = enabledUpdates.subscribeOn(scheduler).subscribe();
        // Disposing the emitter, which refCount does when the last subscriber leaves, disposes
        // both subscriptions.
        DisposableAction disposeAction =
            new DisposableAction((Runnable2) () -> disposeBoth(statusSubscription, enabledSubscription), 0);
        ((FlowableEmitter) emitter).setDisposable(disposeAction);
    }

    private static void emitStatus(final FlowableEmitter emitter,
        final StationArea area) {
        emitter.onNext(area);
    }

    private static void ignoreStatus(final StationArea ignored) {
        // do nothing
    }

    private static CompletableSource deferStatus(final FlowableEmitter emitter,
        final StationArea area) {
        return Completable.fromAction(
            () -> emitStatus(emitter, area));
    }

    public static CompletableSource deferStatusPublic(io.reactivex.rxjava3.core.Emitter emitter,
        final StationArea area) {
        // Callers must pass a FlowableEmitter; any other Emitter fails the cast with
        // ClassCastException.
        return deferStatus((FlowableEmitter) emitter, area);
    }

    private static boolean alwaysRetry(final Throwable ignored) {
        return true;
    }

    private static void noop() {
    }
}
