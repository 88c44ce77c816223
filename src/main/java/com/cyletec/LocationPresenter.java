/*
 * Ties a location stream to the place repository for the presenter's lifetime. Start subscribes to
 * an emitter-based Completable and keeps its Disposable, and stop disposes it. fetchLocation
 * builds a pipeline from the provider's location Flowable through a transform and a
 * flatMapCompletable step, observed on the io scheduler. It signals its emitter through a
 * CallbackCompletableObserver. saveLocationInternal wraps a repository refresh for one position.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.CompletableEmitter;

import android.location.Location;

import com.cyletec.model.domain.place.GeoPosition;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LocationPresenter extends BasePresenter implements LocationReporter {
    private static final String TAG = LocationReporter.class.getSimpleName();

    private final PlaceRepository2 repository;
    private final LocationSource locationProvider;
    /**
     * Non-null only between start and stop. Stop clears it, so a repeated stop does nothing.
     */
    private Disposable locationDisposable;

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

    public static void accessFetchLocation(LocationPresenter presenter, CompletableEmitter emitter) {
        presenter.fetchLocation(emitter);
    }

    public static void accessDispose(CallbackCompletableObserver observer) {
        dispose(observer);
    }

    public static boolean accessIsRecoverable(Throwable error) {
        return isRecoverable(error);
    }

    public static Completable accessSaveLocation(LocationPresenter presenter, GeoPosition geoPosition) {
        return presenter.saveLocationInternal(geoPosition);
    }

    /**
     * Returns true for every throwable, including null; isRecoverable below does the same.
     */
    private static boolean isNonFatal(Throwable error) {
        return true;
    }

    private void fetchLocation(CompletableEmitter emitter) {
        Flowable<Location> locations = locationProvider.observeLocations();
        IndexedPredicate predicate = new IndexedPredicate(16);
        Completable saveLocations = new ObservableTransform(locations, predicate, 0)
            .flatMapCompletable(
                new GeoPositionAdapter(this)
            );
        FunctionAdapter4 adapter = new FunctionAdapter4(23);
        Completable completable = new CompletableOperator(2, saveLocations, adapter)
            .observeOn(
                Schedulers.io()
            );
        // Fails fast with NullPointerException before the emitter is captured by the completion
        // action.
        Objects.requireNonNull(emitter);
        UriConsumer emitterAction = new UriConsumer(emitter, 11);
        // Pipeline errors go to RxJava's default error consumer rather than to the emitter. Only
        // completion runs emitterAction.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(Functions.ERROR_CONSUMER, emitterAction);
        completable.subscribe(observer);
        // Disposing the emitter disposes this observer, which cancels the upstream location
        // subscription.
        Action disposeAction = () -> accessDispose(observer);
        Disposable disposable = Disposable.fromAction(disposeAction);
        emitter.setDisposable(
            disposable
        );
    }


    private Completable saveLocationInternal(GeoPosition geoPosition) {
        Completable completable = repository
                .refreshLocation(
                        geoPosition
                );
        FunctionAdapter4 adapter = new FunctionAdapter4(24);
        return new CompletableOperator(2, completable, adapter);
    }

    private static boolean isRecoverable(Throwable t) {
        return true;
    }

    private static void dispose(Disposable disposable) {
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
