/*
 * Keeps one ViewTracker per View in a weak map, so a tracker can be dropped once its view is no
 * longer referenced elsewhere, and relays tracker state changes to the registry's own listeners.
 * attachTracker creates and registers a tracker on first use and then sets its threshold, either
 * from an override flag or from the default. Both methods are synchronized on the registry.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewTrackerRegistry extends KeyedExecutorCache implements JsBridgeHost {
    public final Context context;
    public final TrackingHost trackingHost;
    public final WeakHashMap viewTrackers = new WeakHashMap<>(1);

    public ViewTrackerRegistry(Context context, Set set, TrackingHost trackingHost) {
        super(set);
        this.context = context;
        this.trackingHost = trackingHost;
    }

    @Override
    public final synchronized void onStateChanged(ViewStateEvent listener) {
        notifyListeners(new MultiTypeHolder(listener, 20));
    }

    public final synchronized void attachTracker(View view) {
        WeakHashMap weakHashMap = this.viewTrackers;
        ViewTracker tracker = (ViewTracker) weakHashMap.get(view);
        // A view that is seen again reuses its tracker, so repeated attach calls never register
        // the registry as a listener twice.
        if (tracker == null) {
            tracker = new ViewTracker(this.context, view);
            // Adding the registry as a listener lets it hear the tracker's changes.
            tracker.listeners.add(this);
            tracker.setState(3);
            weakHashMap.put(view, tracker);
        }
        // The threshold is set again on every call, not only on creation. The override applies
        // only when the host enables custom thresholds and THRESHOLD_OVERRIDE_ENABLED is set in
        // the flag store; otherwise DEFAULT_THRESHOLD is used.
        if (this.trackingHost.customThresholdEnabled) {
            FlagKey flagKey = Flags.THRESHOLD_OVERRIDE_ENABLED;
            ClientFlags clientFlags = ClientFlags.INSTANCE;
            if (((Boolean) clientFlags.store.get(flagKey)).booleanValue()) {
                long overrideThreshold = (Long) clientFlags.store.get(Flags.THRESHOLD_OVERRIDE);
                ThresholdHolder holder = tracker.threshold;
                synchronized (holder.lock) {
                    holder.value = overrideThreshold;
                    // Returning here skips the default assignment below; the holder's lock is
                    // released on the way out.
                    return;
                }
            }
        }
        ThresholdHolder holder = tracker.threshold;
        long defaultThreshold = ViewTracker.DEFAULT_THRESHOLD;
        synchronized (holder.lock) {
            holder.value = defaultThreshold;
        }
    }
}
