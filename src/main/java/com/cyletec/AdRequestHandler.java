/*
 * Serves three full-screen ad formats from one class, picking the format by kind: 0 is app-open, 1
 * is interstitial and any other value is rewarded. handle starts a load on the MediationAdapter
 * held in the keyset entry. It passes the tracking payload, the parameters, the request data and a
 * callback made for that format, and it reports a RemoteException and rethrows it as
 * AdapterException. execute builds the object graph for the same format from the component in
 * target, points a callback bridge at the graph's ad event hub, registers the graph's event hubs
 * on the entry's keyData, and returns what the graph creates.
 */
package com.cyletec;

import android.content.Context;
import android.os.RemoteException;

public final class AdRequestHandler implements RequestInterceptor {
    /**
     * Read by both execute and handle, and it must match the component stored in target, because
     * each branch of execute casts target to a different component class.
     */
    public final int kind;
    public final Context context;
    /**
     * Holds an AppOpenComponent, InterstitialComponent or RewardedComponent to suit kind; only
     * execute reads it.
     */
    public final Object target;

    public AdRequestHandler(Context context, Object target, int kind) {
        this.kind = kind;

        this.context = context;
        this.target = target;
    }

    /**
     * The keyset entry carries the adapter in value, an identifier in key and the listener holder
     * in keyData. Every branch reads them in that way.
     */
    @Override
    public final Object execute(AdContext adContext, TrackingHost trackingHost, KeysetEntry keysetEntry) {

        switch (this.kind) {
            case 0: {
                // The bridge is created before the graph, but its eventHub is set only once the
                // graph exists, so it has no hub between these two steps.
                AdCallbackBridge bridge = new AdCallbackBridge(trackingHost, (MediationAdapter) keysetEntry.value, AdKind.APP_OPEN_AD);
                LoadStatus loadStatus = new LoadStatus(adContext, trackingHost, keysetEntry.key);
                KindDispatcher kindDispatcher = new KindDispatcher(2, bridge, null);
                // Only the app-open graph takes this extra TaggedValue built from the tracking
                // host's attribute; the interstitial and rewarded graphs are built without one.
                TaggedValue taggedValue = new TaggedValue(trackingHost.attribute, 5);
                AppOpenComponent component = (AppOpenComponent) this.target;
                AppOpenComponent owner = component.owner;
                AppOpenGraph graph = new AppOpenGraph(component.root, owner, loadStatus, kindDispatcher, taggedValue);
                ValueProvider adEvents = graph.adEventsProvider;
                // The same provider supplies both the bridge's hub and the AdEventHub passed to
                // the listener bundle below.
                bridge.eventHub = (AdEventHub) adEvents.get();
                ((ListenerRegistry) keysetEntry.keyData)
                        .register(new FullScreenListeners((ClickEventHub) graph.clickEventsProvider.get(), (ImpressionEventHub) graph.impressionEventsProvider.get(), (AdEventHub) adEvents.get(), (OpenEventHub) graph.openEventsProvider.get(),
                        (CloseEventHub) graph.closeEventsProvider.get(), (AppEventHub) owner.appEventsProvider.get(), (LeaveEventHub) graph.leaveEventsProvider.get(), (VideoEventHub) graph.videoEventsProvider.get(),
                        (PaidEventHub) graph.paidEventsProvider.get(), (FailureEventHub) graph.failureEventsProvider.get()));
                // Listeners are registered before create is called, so they are in place by the
                // time the created object is returned.
                return graph.create();
            }

            case 1: {
                AdCallbackBridge bridge = new AdCallbackBridge(trackingHost, (MediationAdapter) keysetEntry.value, AdKind.INTERSTITIAL);
                LoadStatus loadStatus = new LoadStatus(adContext, trackingHost, keysetEntry.key);
                KindDispatcher kindDispatcher = new KindDispatcher(2, bridge, null);
                InterstitialComponent component = (InterstitialComponent) this.target;
                InterstitialComponent owner = component.owner;
                InterstitialGraph graph = new InterstitialGraph(component.root, owner, loadStatus, kindDispatcher);
                ValueProvider adEvents = graph.adEventsProvider;
                bridge.eventHub = (AdEventHub) adEvents.get();
                ((ListenerRegistry) keysetEntry.keyData)
                        .register(new FullScreenListeners((ClickEventHub) graph.clickEventsProvider.get(), (ImpressionEventHub) graph.impressionEventsProvider.get(), (AdEventHub) adEvents.get(), (OpenEventHub) graph.openEventsProvider.get(),
                        (CloseEventHub) graph.closeEventsProvider.get(), (AppEventHub) owner.appEventsProvider.get(), (LeaveEventHub) graph.leaveEventsProvider.get(), (VideoEventHub) graph.videoEventsProvider.get(),
                        (PaidEventHub) graph.paidEventsProvider.get(), (FailureEventHub) graph.failureEventsProvider.get()));
                return graph.create();
            }

            default: {
                Object value = keysetEntry.value;
                AdCallbackBridge bridge = new AdCallbackBridge(trackingHost, (MediationAdapter) value, AdKind.REWARDED);
                String key = keysetEntry.key;
                LoadStatus loadStatus = new LoadStatus(adContext, trackingHost, key);
                // The rewarded formats use a RewardedDispatcher instead of a KindDispatcher. Their
                // listener bundle adds a RewardEventHub and takes the hubs in a different order
                // from FullScreenListeners.
                RewardedDispatcher rewardedDispatcher = new RewardedDispatcher(bridge, null, 0);
                RewardedComponent component = (RewardedComponent) this.target;
                RewardedComponent owner = component.owner;
                RewardedGraph graph = new RewardedGraph(component.root, owner, loadStatus, rewardedDispatcher);
                ValueProvider adEvents = graph.adEventsProvider;
                bridge.eventHub = (AdEventHub) adEvents.get();
                ((ListenerRegistry) keysetEntry.keyData)
                        .register(new RewardedListeners((ClickEventHub) graph.clickEventsProvider.get(), (ImpressionEventHub) graph.impressionEventsProvider.get(), (AdEventHub) adEvents.get(), (OpenEventHub) graph.openEventsProvider.get(),
                        (CloseEventHub) graph.closeEventsProvider.get(), (FailureEventHub) graph.failureEventsProvider.get(), (AppEventHub) owner.appEventsProvider.get(), (VideoEventHub) graph.videoEventsProvider.get(),
                        (LeaveEventHub) graph.leaveEventsProvider.get(), (RewardEventHub) graph.rewardEventsProvider.get(), (PaidEventHub) graph.paidEventsProvider.get()));
                return graph.create();
            }
        }
    }

    /**
     * Each branch labels the adapter with trackingHost.label before loading, and passes keyData as
     * AdapterOptions, the same object that execute casts to ListenerRegistry.
     */
    @Override
    public final void handle(AdContext adContext, TrackingHost trackingHost, KeysetEntry keysetEntry) throws AdapterException {

        switch (this.kind) {
            case 0:
                try {
                    MediationAdapter adapter = (MediationAdapter) keysetEntry.value;
                    adapter.setLabel(trackingHost.label);
                    // The app-open callback is built from the entry alone, while the interstitial
                    // and rewarded callbacks also receive this handler.
                    adapter.loadAppOpenAd(trackingHost.payload, trackingHost.parameters.toString(), ((AdConfig) adContext.source.config).requestData, new ResultCode(this.context), new AppOpenCallback(keysetEntry), (AdapterOptions) keysetEntry.keyData);
                } catch (RemoteException e) {
                    // A RemoteException from either setLabel or the load call is reported and then
                    // rethrown as AdapterException, the only checked exception the method
                    // declares.
                    AdLogger.reportError();
                    throw new AdapterException(e);
                }
                // Without this return, control would fall through into the interstitial branch and
                // start a second load.
                return;

            case 1:
                try {
                    MediationAdapter adapter = (MediationAdapter) keysetEntry.value;
                    adapter.setLabel(trackingHost.label);
                    adapter.loadInterstitialAd(trackingHost.payload, trackingHost.parameters.toString(), ((AdConfig) adContext.source.config).requestData, new ResultCode(this.context), new InterstitialCallback(this, keysetEntry), (AdapterOptions) keysetEntry.keyData);
                } catch (RemoteException e) {
                    AdLogger.reportError();
                    throw new AdapterException(e);
                }
                // Without this return, control would fall through into the rewarded branch.
                return;

            default:
                try {
                    Object value = keysetEntry.value;
                    AdapterHandle keyData = keysetEntry.keyData;
                    MediationAdapter adapter = (MediationAdapter) value;
                    adapter.setLabel(trackingHost.label);
                    AdConfig config = (AdConfig) adContext.source.config;
                    // Format type 3 selects the rewarded interstitial load; any other type loads a
                    // plain rewarded ad with the same arguments.
                    if (config.formatInfo.type == 3) {
                        adapter.loadRewardedInterstitialAd(trackingHost.payload, trackingHost.parameters.toString(), config.requestData, new ResultCode(this.context), new RewardedCallbackStub(this, keysetEntry), (AdapterOptions) keyData);
                    } else {
                        adapter.loadRewardedAd(trackingHost.payload, trackingHost.parameters.toString(), config.requestData, new ResultCode(this.context), new RewardedCallbackStub(this, keysetEntry), (AdapterOptions) keyData);
                    }
                } catch (RemoteException e) {
                    AdLogger.reportError();
                    throw new AdapterException(e);
                }
        }
    }
}
