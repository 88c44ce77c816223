package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.place.GeoPosition;

import java.util.Objects;

public class LocationPresenter extends BasePresenter implements LocationReporter {
    private static final String TAG = LocationReporter.class.getSimpleName();

    private final PlaceRepository2 repository;
    private final LocationSource locationProvider;
    private Disposable3 locationDisposable;

    public LocationPresenter(
        PresenterContext view,
        PlaceRepository2 repository,
        LocationSource locationProvider
    ) {
        super(view);
        this.repository = repository;
        this.locationProvider = locationProvider;
    }

    // Entry points used by the callback classes to reach the private members
    public static boolean accessIsNonFatal(Throwable error) {
        return isNonFatal(error);
    }

    public static void accessFetchLocation(LocationPresenter presenter, CompletableEmitterImpl emitter) {
        presenter.fetchLocation(emitter);
    }

    public static void accessDispose(CallbackObserver observer) {
        dispose(observer);
    }

    public static boolean accessIsRecoverable(Throwable error) {
        return isRecoverable(error);
    }

    public static Completable2 accessSaveLocation(LocationPresenter presenter, GeoPosition geoPosition) {
        return presenter.saveLocationInternal(geoPosition);
    }

    private static boolean isNonFatal(Throwable error) {
        return true;
    }

    private void fetchLocation(CompletableEmitter2 emitter) {
        Observable2<Location> locations = locationProvider.observeLocations();
        IndexedPredicate predicate = new IndexedPredicate(16);
        Completable2 saveLocations = new ObservableTransform(locations, predicate, 0)
            .flatMapCompletable(
                new GeoPositionAdapter(this)
            );
        FunctionAdapter4 adapter = new FunctionAdapter4(23);
        Completable2 completable = new CompletableOperator(2, saveLocations, adapter)
            .observeOn(
                Schedulers2.background
            );
        Objects.requireNonNull(emitter);
        UriConsumer emitterAction = new UriConsumer(emitter, 11);
        CallbackObserver observer = new CallbackObserver(0, Functions2.errorConsumer, emitterAction);
        completable.subscribeObserver(observer);
        DisposeAction disposeAction = new DisposeAction(observer, 0);
        WrappedDisposable disposable = new WrappedDisposable(disposeAction, 0);
        DisposableRefs.set(
            (CompletableEmitterImpl) emitter,
            disposable
        );
    }


    private Completable2 saveLocationInternal(GeoPosition geoPosition) {
        Completable2 completable = repository
                .refreshLocation(
                        geoPosition
                );
        FunctionAdapter4 adapter = new FunctionAdapter4(24);
        return new CompletableOperator(2, completable, adapter);
    }

    private static boolean isRecoverable(Throwable t) {
        return true;
    }

    private static void dispose(Disposable3 disposable) {
        disposable.dispose();
    }

    @Override
    public void start() {
        locationDisposable = new CompletableCreate2(
                        new GeoPositionAdapter(this),
                        0
                )
                .subscribe();
    }

    @Override
    public void stop() {
        if (locationDisposable != null) {
            locationDisposable.dispose();
            locationDisposable = null;
        }
    }
}
