/*
 * Base class for a media source that several listeners can prepare at once. It tracks four things:
 * who has prepared the source, which of them are enabled, the looper it was first prepared on, and
 * the last timeline it published. The first prepareSource call records the looper and starts
 * subclass preparation. Later calls receive the cached timeline at once, if one exists. Subclasses
 * publish timelines through setSourceInfo. removeSourceListener undoes a preparation and releases
 * the source once nobody is left.
 */
package com.cyletec;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource {
    public Looper looper;
    public Timeline2 timeline;
    public LogSessionHolder playerId;
    /**
     * Listeners that have prepared and not yet been removed; being an ArrayList, a listener added
     * twice must be removed twice.
     */
    public final ArrayList sourceListeners = new ArrayList(1);
    /**
     * Subset of prepared listeners that are enabled; onEnabled and onDisabled fire only when this
     * set turns non-empty or empty.
     */
    public final HashSet enabledListeners = new HashSet(1);
    public final EventDispatcher mediaSourceEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), null);
    public final EventDispatcher drmEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), null);

    public abstract void setMediaItem(TrackRenderer mediaItem);

    public abstract void releasePeriod(SequenceableLoader mediaPeriod);

    public abstract SequenceableLoader createPeriod(AdResult mediaPeriodId, RewardedAdHandler handler, long startPositionUs);

    public void onPrepared() {
    }

    public void onReleased() {
    }

    public abstract TrackRenderer getMediaItem();

    public void onEnabled() {
    }

    public abstract void prepareSourceInternal(SessionEventListener mediaTransferListener);

    public void onDisabled() {
    }

    public abstract void releaseSourceInternal();

    /**
     * The timeline is stored before listeners are notified, so a listener that prepares later gets
     * it straight from prepareSource.
     */
    public final void setSourceInfo(Timeline2 timeline) {
        this.timeline = timeline;
        ArrayList arrayList = this.sourceListeners;
        int size = arrayList.size();
        for (int i10 = 0; i10 < size; i10++) {
            ((SourceInfoListener) arrayList.get(i10)).onSourceInfoChanged(this, timeline);
        }
    }

    /**
     * Matches by identity (==), not equals, and removes every holder wrapping that listener.
     */
    public final void removeEventListener(MediaEventListener eventListener) {
        Iterator it = this.mediaSourceEventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            if (listenerHolder.listener == eventListener) {
                this.mediaSourceEventDispatcher.listeners.remove(listenerHolder);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventListener drmListener) {
        Iterator it = this.drmEventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            SourceHolder sourceHolder = (SourceHolder) it.next();
            if (sourceHolder.source == drmListener) {
                this.drmEventDispatcher.listeners.remove(sourceHolder);
            }
        }
    }

    public final void prepareSource(SourceInfoListener mediaSourceListener, SessionEventListener mediaTransferListener, LogSessionHolder playerId) {
        Looper looperMyLooper = Looper.myLooper();
        Looper looper = this.looper;
        // A source may only be prepared from a single looper thread
        Checks.checkArgument(looper == null || looper == looperMyLooper);
        this.playerId = playerId;
        // Read before this listener is added, so it reflects what was published to earlier
        // listeners.
        Timeline2 timeline2 = this.timeline;
        this.sourceListeners.add(mediaSourceListener);
        // First preparation: this listener is enabled directly without an onEnabled call, and the
        // subclass starts preparing.
        if (this.looper == null) {
            this.looper = looperMyLooper;
            this.enabledListeners.add(mediaSourceListener);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline2 != null) {
            enableInternal(mediaSourceListener);
            mediaSourceListener.onSourceInfoChanged(this, timeline2);
        }
    }

    public final void enableInternal(SourceInfoListener mediaSourceListener) {
        // Throws NullPointerException if the source was never prepared.
        this.looper.getClass();
        HashSet hashSet = this.enabledListeners;
        boolean zIsEmpty = hashSet.isEmpty();
        hashSet.add(mediaSourceListener);
        if (zIsEmpty) {
            onEnabled();
        }
    }

    public final void disableInternal(SourceInfoListener mediaSourceListener) {
        HashSet hashSet = this.enabledListeners;
        boolean zIsEmpty = hashSet.isEmpty();
        hashSet.remove(mediaSourceListener);
        // onDisabled runs only on the transition from non-empty to empty, e.g. {A} minus A fires
        // it, while {A,B} minus A and {} minus A do not.
        if (zIsEmpty || !hashSet.isEmpty()) {
            return;
        }
        onDisabled();
    }

    public final void removeSourceListener(SourceInfoListener mediaSourceListener) {
        ArrayList arrayList = this.sourceListeners;
        arrayList.remove(mediaSourceListener);
        // Last listener gone: state is reset so a later prepareSource may record a new looper, and
        // the source is released without an onDisabled call.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            releaseSourceInternal();
            return;
        }
        disableInternal(mediaSourceListener);
    }

    public abstract void releaseInternal();
}
