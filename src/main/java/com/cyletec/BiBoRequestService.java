/*
 * Adapts BiBoMonitorService to the callback-style BiBoApi. Commands (token requests, starting and
 * stopping monitoring, showing a notification) call the backend and pass the returned result to
 * CallbackBridge, which routes it to the success and error callbacks. Three LifecycleObserverCache
 * instances serve region state, timestamps and ready state. Each is fed by a BackendSupplier over
 * the same backend. Each can be consumed either as a subscription handle or bound to a
 * LifecycleOwner.
 */
package com.cyletec;

import android.app.Notification;
import androidx.lifecycle.LifecycleOwner;

import com.cyletec.BiBoReadyState;

import java.util.Map;
import java.util.Objects;

public class BiBoRequestService implements BiBoApi {
    private final BiBoMonitorService backend;
    private final LifecycleObserverCache<RegionState> primaryStore;
    private final LifecycleObserverCache<TypedTimestamp2> secondaryStore;
    private final LifecycleObserverCache<BiBoReadyState> readyStateStore;

    /**
     * The backend is fetched once and shared by every command and all three caches. If
     * BiBoServices returns null, requireNonNull makes construction fail with NullPointerException.
     */
    public BiBoRequestService() {
        backend = BiBoServices.monitorService();
        Objects.requireNonNull(backend);
        // The selector 0, 1 or 2 pairs each supplier with the cache whose element type it feeds,
        // so the selector and the cache's type parameter must stay in step.
        BackendSupplier regionStateSupplier = new BackendSupplier(backend, 0);
        primaryStore = new LifecycleObserverCache<RegionState>(regionStateSupplier);
        BackendSupplier timestampSupplier = new BackendSupplier(backend, 1);
        secondaryStore = new LifecycleObserverCache<TypedTimestamp2>(timestampSupplier);
        BackendSupplier readySupplier = new BackendSupplier(backend, 2);
        readyStateStore = new LifecycleObserverCache<BiBoReadyState>(readySupplier);
    }

    @Override
    public void requestToken(Map<String, String> parameters, SuccessCallback2<String> successCallback, ErrorCallback errorCallback) {
        // The success callback receives the token string, and failures go to errorCallback.
        CallbackBridge.subscribeResult(backend.requestToken(parameters), successCallback, errorCallback);
    }

    /**
     * Has no effect beyond the call itself, which forces this class to be loaded and initialized.
     */
    public static void warmUp() {
        doNothing();
    }

    private static void doNothing() {
    }

    @Override
    public void startMonitoring(StringCallback successCallback, ErrorCallback errorCallback) {
        CallbackBridge.subscribeAction(backend.startMonitoring(), successCallback, errorCallback);
    }

    @Override
    public void stopMonitoring(StringCallback successCallback, ErrorCallback errorCallback) {
        CallbackBridge.subscribeAction(backend.stopMonitoring(), successCallback, errorCallback);
    }

    @Override
    public void startMonitoringWith(Map<String, String> parameters, StringCallback successCallback, ErrorCallback errorCallback) {
        CallbackBridge.subscribeAction(backend.startMonitoringWith(parameters), successCallback, errorCallback);
    }

    @Override
    public void stopMonitoringWith(Map<String, String> parameters, StringCallback successCallback, ErrorCallback errorCallback) {
        CallbackBridge.subscribeAction(backend.stopMonitoringWith(parameters), successCallback, errorCallback);
    }

    @Override
    public void showNotification(Notification notification, ErrorCallback errorCallback) {
        // No success callback is accepted here, so a FunctionAdapter4 built with 25 fills that
        // slot and the caller hears only about errors.
        CallbackBridge.subscribeAction(backend.showNotification(notification), new FunctionAdapter4(25), errorCallback);
    }

    @Override
    public Observable2 timestampStream(Callback2<TypedTimestamp2> callback) {
        // timestampStream and observeTimestamps share secondaryStore, so both read the same
        // supplier.
        return secondaryStore.getSubscription(callback);
    }

    @Override
    public void observeTimestamps(LifecycleOwner lifecycleSource, Callback2<TypedTimestamp2> callback) {
        secondaryStore.observeLifecycle(lifecycleSource, callback);
    }

    @Override
    public Observable2 readyStateStream(Callback2<BiBoReadyState> callback) {
        return readyStateStore.getSubscription(callback);
    }

    @Override
    public void observeReadyState(LifecycleOwner lifecycleSource, Callback2<BiBoReadyState> callback) {
        readyStateStore.observeLifecycle(lifecycleSource, callback);
    }

    /**
     * Region state lives in primaryStore, so this pair and observeRegionState read the selector-0
     * supplier.
     */
    @Override
    public Observable2 regionStateStream(Callback2<RegionState> callback) {
        return primaryStore.getSubscription(callback);
    }

    @Override
    public void observeRegionState(LifecycleOwner lifecycleSource, Callback2<RegionState> callback) {
        primaryStore.observeLifecycle(lifecycleSource, callback);
    }
}
