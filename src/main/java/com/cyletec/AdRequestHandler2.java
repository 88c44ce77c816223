/*
 * Exposes an ad-loading handler backed by one AdRequestDelegate: the constructor builds the object
 * graph the delegate needs, and each later call is forwarded to the delegate or reads its state.
 * Construction wires one CallbackHolder into both the ActionHolder and the AdRequestConfig, so
 * listener callbacks, the action sink and the config's handler all share that instance. The read
 * methods lock the handler and then the delegate, and report null or false when the delegate holds
 * no response or pending load.
 */
package com.cyletec;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;

/**
 * Implementation of {@link AbstractAdRequestHandler} that delegates the logic to an underlying {@link AdRequestDelegate}.
 */
public final class AdRequestHandler2 extends AbstractAdRequestHandler {

    public final AdRequestDelegate delegate;

    public AdRequestHandler2(Context context, ClientSupplier supplier, AdRequestConfig adRequestConfig, AppConfig2 appConfig, AdListener3 listener) {
        // The client is fetched once here and bound into the CallbackHolder; the sink and the
        // config's handler reach it only through that holder.
        AdClient client = (AdClient)supplier.adClientProvider.zzb();

        ActionHolder e = new ActionHolder(0);
        e.config = appConfig;
        CallbackHolder callbacks = new CallbackHolder(client);
        e.callbacks = callbacks;
        e.sink = new ActionSink(callbacks, appConfig.sinkConfig);
        ((CallbackHolder)(e.callbacks)).listener.set(listener);

        ServiceLocator locator = new ServiceLocator();
        locator.clientSupplier = supplier;
        locator.context = context;
        locator.holder = e;
        locator.adRequestConfig = adRequestConfig;
        locator.timeouts = supplier.createTimeouts();
        // The config gets the same CallbackHolder instance that the ActionSink was built around,
        // so both report through one holder.
        adRequestConfig.handler = (CallbackHolder)(e.callbacks);

        this.delegate = new AdRequestDelegate(locator, adRequestConfig.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(zzm request) {
        // Starts a load of the given request through the delegate with iteration 1; unlike loadAd,
        // this method does not synchronize on the handler.
        delegate.load(request, 1);
    }

    /**
     * Returns whether the delegate has a pending ad load that is still in progress.
     */
    @Override
    public final synchronized boolean isLoading() {
        AdRequestDelegate delegate = this.delegate;
        boolean loading;
        synchronized (delegate) {
            // The handler's monitor is held first and the delegate's second; the null check makes
            // a missing pending load read as not loading.
            PendingAdLoad pendingLoad = (PendingAdLoad) ((ServiceLocator) delegate.locator).pendingLoad;
            loading = pendingLoad != null && pendingLoad.inProgress;
        }
        return loading;
    }

    @Override
    public final synchronized void loadAd(zzm request, int iteration) {
        delegate.load(request, iteration);
    }

    @Override
    public final synchronized String getAdUnitId() {
        AdRequestDelegate delegate = this.delegate;
        String result;
        synchronized (delegate) {
            result = null;
            try {
                // Keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                // Yields the id of the delegate's current response, or stays null when the
                // delegate's response is null.
                AdResponseInfo response = (AdResponseInfo) delegate.response;
                if (response != null) {
                    result = response.id;
                }
            } catch (RemoteException e) {
                AdLogger.warn(e, "#007 Could not call remote method.");
            }
        }
        return result;
    }

    @Override
    public final synchronized String getRequestId() {
        AdRequestDelegate delegate = this.delegate;
        String result;
        synchronized (delegate) {
            result = null;
            try {
                // Keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                // Reads the same response id as getAdUnitId under the same two locks, giving null
                // when the delegate has no response.
                AdResponseInfo response = (AdResponseInfo) delegate.response;
                if (response != null) {
                    result = response.id;
                }
            } catch (RemoteException e) {
                AdLogger.warn(e, "#007 Could not call remote method.");
            }
        }
        return result;
    }
}
