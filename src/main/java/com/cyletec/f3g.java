/*
 * Serves one media item as a timeline and hands out and releases ProgressivePeriod objects built
 * around its URI. The current erc sits behind a synchronized setter and getter, and both periods
 * and timelines read it through f(). h stores the listener and publishes a first timeline,
 * updateSourceInfo republishes whenever the duration or flags change, and b tears a period down.
 */
package com.cyletec;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class f3g extends p1g {
    public final VersionedProvider dataSourceFactory;
    public final ExtractorPolicy loadErrorHandlingPolicy;
    public final int continueLoadingInterval;
    public final DelayFactory2 drmSessionManager;

    public SessionEventListener sourceListener;
    public erc timeline2;

    public long windowDurationUs;
    public boolean pendingUpdate;
    public boolean isDynamic;
    public boolean isSeekable;
    public boolean isPrepared;

    public f3g(
            erc timeline,
            VersionedProvider dataSourceFactory,
            ExtractorPolicy loadErrorHandlingPolicy,
            RetryPolicy retryPolicy,
            int continueLoadingInterval) {
        this.timeline2 = timeline;
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.drmSessionManager = DelayFactory2.DRM_SESSION_MANAGER;
        this.continueLoadingInterval = continueLoadingInterval;
        pendingUpdate = true;
        // windowDurationUs starts at the same sentinel that updateSourceInfo swaps for the stored
        // duration. pendingUpdate starting true wraps the first timeline and forces the first
        // update through.
        windowDurationUs = -9223372036854775807L;
    }

    @Override
    public synchronized void a(erc timeline) {
        this.timeline2 = timeline;
    }

    @Override
    public synchronized erc f() {
        return timeline2;
    }

    @Override
    public void h(SessionEventListener mediaTransferListener) {
        sourceListener = mediaTransferListener;
        // getClass() throws NullPointerException when the calling thread has no Looper, so h must
        // run on a Looper thread.
        Looper.myLooper().getClass();
        g.getClass();
        refreshTimeline();
    }

    @Override
    public void j() { }

    @Override
    public void r() { }

    @Override
    public k2g c(AdResult id, RewardedAdHandler allocator, long startPositionUs) {
        DataChannel dataSource = dataSourceFactory.create();
        SessionEventListener listener = this.sourceListener;
        if (listener != null) {
            dataSource.addListener(listener);
        }
        LocalSettings settings = f().b;
        // Throws NullPointerException when f().b is null, before any period is built.
        settings.getClass();
        Uri uri = settings.uri;
        Object sharedFormat = ProgressivePeriod.SHARED_FORMAT;
        g.getClass();
        ExtractorFactory extractorFactory = (ExtractorFactory) loadErrorHandlingPolicy.factory;
        ExtractorHolder extractorHolder = new ExtractorHolder(0);
        extractorHolder.factory = extractorFactory;
        CopyOnWriteArrayList drmListeners = d.listeners;
        EventForwarder drmEvents = new EventForwarder(drmListeners, id);
        CopyOnWriteArrayList sourceListeners = this.c.listeners;
        EventForwarder sourceEvents = new EventForwarder(sourceListeners, id);
        long positionUs = TimeConversions.toMicros(-9223372036854775807L);
        return new ProgressivePeriod(uri, dataSource, extractorHolder, drmSessionManager, drmEvents, sourceEvents, this, allocator, continueLoadingInterval, positionUs);
    }

    @Override
    public void b(k2g mediaPeriod) {
        ProgressivePeriod periodImpl = (ProgressivePeriod) mediaPeriod;
        // Sample queues are reset only for a prepared period, and a queue that holds a session
        // also drops it along with its format.
        if (periodImpl.prepared) {
            for (SampleBuffer stream : periodImpl.sampleQueues) {
                stream.reset();
                if (stream.session != null) {
                    stream.session = null;
                    stream.sessionFormat = null;
                }
            }
        }

        AppServiceHub hub = periodImpl.loader;
        LoadTask loader = (LoadTask) hub.target;
        if (loader != null) {
            loader.cancel(true);
        }
        WrappingExecutor executor = (WrappingExecutor) hub.source;
        // The PeriodRunnable is handed over before shutdown(), which lets tasks already given to
        // an ExecutorService run but accepts no new ones.
        executor.execute(new PeriodRunnable(periodImpl, 0));
        ((ExecutorService) executor.delegate).shutdown();
        periodImpl.handler.removeCallbacksAndMessages(null);
        periodImpl.callback = null;
        periodImpl.released = true;
    }

    public void updateSourceInfo(long durationUs, UnboundedSeekMap seekMap, boolean windowDefaultStartPositionUnshifted) {
        // Once a non-live seek map has been seen, isPrepared stays true and later live seek maps
        // are ignored, while non-live ones are still processed.
        if (!isPrepared || !seekMap.isLive()) {
            isPrepared = !seekMap.isLive();
            if (durationUs == -9223372036854775807L) {
                durationUs = windowDurationUs;
            }
            boolean isSeekable = seekMap.isSeekable();
            // Republishes only on the first update or on a change. For example, a second call with
            // the same duration, the same seekMap.isSeekable() and the same third argument does
            // nothing. isDynamic takes the seek map's flag and isSeekable takes the third
            // argument.
            if (pendingUpdate
                    || windowDurationUs != durationUs
                    || this.isDynamic != isSeekable
                    || this.isSeekable != windowDefaultStartPositionUnshifted) {
                this.windowDurationUs = durationUs;
                isDynamic = isSeekable;
                this.isSeekable = windowDefaultStartPositionUnshifted;
                // pendingUpdate is cleared before refreshTimeline, so the published timeline is no
                // longer wrapped in WrappedTimeline.
                pendingUpdate = false;
                refreshTimeline();
            }
        }
    }

    public void refreshTimeline() {
        Object token = FixedTimeline.TOKEN;
        long l = windowDurationUs;
        erc mediaItem = f();
        // Live settings from the erc's c field are passed only when isSeekable is true, and the
        // window duration fills both duration slots.
        LiveSettings liveSettings = isSeekable ? mediaItem.c : null;

        // Create a new timeline with the provided values
        Timeline2 timeline = new FixedTimeline(l, l, isDynamic, mediaItem, liveSettings);

        if (pendingUpdate) {
            timeline = new WrappedTimeline(timeline);
        }

        k(timeline);
    }
}
