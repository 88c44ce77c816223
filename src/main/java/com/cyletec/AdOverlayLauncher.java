/*
 * A ResponseParser whose behaviour is picked by kind, with five captured values cast back to their
 * types inside parse. Kind 0 ignores the parse argument: it builds an intent carrying the captured
 * Uri and an OverlayLoader whose callback shares a SettableResultFuture. It fills that future with
 * an AdOverlayInfoParcel, moves the host's cooldown from state 2 to 3 and returns the loader's
 * result. Any other kind treats the argument as an AdRequestBundle. When one is present, it
 * continues from the bundle's signals, reuses a matching pending load or queues a new
 * PendingRequest, then dispatches a load. The QrCode's queue and pendingLoad are shared, so each
 * access here is synchronized on the QrCode.
 */
package com.cyletec;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzcbd;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class AdOverlayLauncher implements ResponseParser {
    /**
     * Selects the branch in parse: 0 is the overlay path, and every other value is the
     * request-loading path.
     */
    public final int kind;
    /**
     * The meaning of these captured values depends on kind; parse casts them without checks, so a
     * wrong pairing throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public AdOverlayLauncher(Object object, Object object2, Object object3, Object object4, Object object5, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
        this.fifth = object5;
    }

    @Override
    public final CallbackFuture parse(Object object) {
        switch (this.kind) {
            case 0: {
                OverlayHost host = (OverlayHost) this.first;
                Uri uri = (Uri) this.second;
                AdContext adContext = (AdContext) this.third;
                TrackingHost trackingHost = (TrackingHost) this.fourth;
                AdSettings adSettings = (AdSettings) this.fifth;
                Intent intent = (Intent) new IntentFactory(0, false).build().intent;
                intent.setData(uri);
                com.google.android.gms.ads.internal.overlay.zzc overlayIntent = new com.google.android.gms.ads.internal.overlay.zzc(intent,
                        null);
                // The same future is handed to OverlayCallback and filled with the parcel below,
                // so the callback and the parcel share one result object.
                SettableResultFuture future = new SettableResultFuture();
                OverlayRequest request = (OverlayRequest) host.request;
                LinearSolver solver = new LinearSolver(adContext, trackingHost, null);
                KindDispatcher dispatcher = new KindDispatcher(2, new OverlayCallback(host, future, trackingHost), null);
                OverlayLoader overlayLoader = new OverlayLoader(request.adUnit, request.adSlot, solver, dispatcher);
                // The overlay listener comes from the loader's event delegate, which ties overlay
                // events to this load.
                future.set(new AdOverlayInfoParcel(overlayIntent, null, (OverlayEventListener) overlayLoader.eventDelegate.value(), null,
                        new VersionInfoParcel(0, 0, false), null, null, adSettings.id));
                ((StateCooldownController) host.cooldown).transitionState(2, 3);
                // The return value is the loader's own result passed through wrapNullable, not the
                // future filled above.
                return AppUtils2.wrapNullable(overlayLoader.load());
            }
            default: {
                RequestLoader loader = (RequestLoader) this.first;
                Result2 result = (Result2) this.second;
                PendingRequest request = (PendingRequest) this.third;
                LoadConfig config = (LoadConfig) this.fourth;
                LoadOptions options = (LoadOptions) this.fifth;
                AdRequestBundle bundle = (AdRequestBundle) object;
                // A null bundle skips all reuse logic and goes straight to the dispatcher with the
                // captured result and options.
                if (bundle != null) {
                    LoadConfig loadConfig = request.loadConfig;
                    Result2 requestResult = request.result;
                    zzm adSize = request.adSize;
                    String adUnitId = request.adUnitId;
                    Executor executor = request.executor;
                    zzx requestOptions = request.requestOptions;
                    Marker49 bundleConfig = bundle.config;
                    // Copies the captured request but takes its config from the bundle; the
                    // pending-load match below compares against this config.
                    PendingRequest pendingRequest = new PendingRequest(loadConfig, requestResult, adSize, adUnitId, executor,
                            requestOptions, bundleConfig);
                    LoadContext signals = bundle.signals;
                    // When the bundle carries signals, the new request is queued, pending options
                    // are cleared and loading continues from those signals.
                    if (signals != null) {
                        loader.pending = null;
                        QrCode qrCode = (QrCode) loader.qrCode;
                        synchronized (qrCode) {
                            ((ArrayDeque) qrCode.queue).add(pendingRequest);
                        }
                        return loader.continueWith(signals, result);
                    }
                    QrCode qrCode = (QrCode) loader.qrCode;
                    LoadedResult loaded;
                    synchronized (qrCode) {
                        // Marks the QrCode state as 2 before looking for a pending load to claim.
                        qrCode.state = 2;
                        PendingLoad pendingLoad;
                        // Java monitors are re-entrant, so this nested block on the same QrCode
                        // does not block the thread already holding it.
                        synchronized (qrCode) {
                            pendingLoad = (PendingLoad) qrCode.pendingLoad;
                        }
                        if (pendingLoad == null) {
                            loaded = null;
                        } else {
                            synchronized (pendingLoad) {
                                loaded = null;
                                // Claim the pending load only when it is still open and was made for the same config
                                if (!pendingLoad.finished && !pendingLoad.claimed) {
                                    Marker49 pendingConfig = ((PendingRequest) pendingLoad.pending).config;
                                    // A pending load whose config is null is never claimed,
                                    // whatever the bundle config is.
                                    if (pendingConfig != null && pendingConfig.equals(bundleConfig)) {
                                        // Once claimed is set, the check above stops any later
                                        // bundle from taking the same load.
                                        pendingLoad.claimed = true;
                                        loaded = (LoadedResult) pendingLoad.loaded;
                                    }
                                }
                            }
                        }
                    }
                    // A claimed load is mapped through ResultMapper on the loader's executor
                    // instead of starting a new ad load.
                    if (loaded != null) {
                        loader.pending = null;
                        return AppUtils2.catchingAsync(loaded, new ResultMapper(loader, 11), (Executor) loader.executor);
                    }
                    // With nothing to reuse, the request is queued and the captured result is
                    // replaced by a kind-15 Result2 that carries the bundle's ad response.
                    synchronized (qrCode) {
                        ((ArrayDeque) qrCode.queue).add(pendingRequest);
                    }
                    AdLoadConfig adLoadConfig = (AdLoadConfig) result.loadConfig;
                    zzcbd adResponse = bundle.adResponse;
                    result = new Result2(15, adLoadConfig, adResponse, false);
                }
                CallbackFuture future = ((KindDispatcher) loader.dispatcher).loadAd(result, config, options);
                // The options are stored as pending only after the dispatcher has been called.
                loader.pending = options;
                return future;
            }
        }
    }
}
