/*
 * Turns player, load and rendering callbacks into numbered events, each carrying a PositionInfo
 * snapshot, and dispatches them through a ListenerSet. Each callback picks where its event time
 * comes from: the current media period, the reading media period, or the media period a load
 * callback reports. It then calls sendEvent, which records that time per event code and queues and
 * flushes the event. setPlayer has to come first, because the time lookups dereference the player.
 * Timeline and discontinuity callbacks recompute the period queue's current media period before
 * building their time, so their events reflect the new position.
 */
package com.cyletec;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MediaEventCollector
        implements CallbackListener, LoadEventListener, PlaybackEventCollector {

    /**
     * Used by setPlayer to create the handler and passed to the rebuilt ListenerSet; the
     * constructor rejects null through getClass.
     */
    public final CacheFactory clock;
    /**
     * Holds the queue, the per-period timeline map and the current, playing and reading media
     * period ids that the event-time helpers read.
     */
    public final PrimitiveFactory3 mediaPeriodQueue;
    /**
     * Scratch window that createEventTime passes to timeline.getWindow.
     */
    public final Timeline2Window window;
    /**
     * Scratch period shared with the queue; eventTimeFor passes it to getPeriodByUid to learn a
     * period's window index.
     */
    public final TimelineState period;
    // Last event time sent for each event code.
    public final SparseArray eventTimes;

    /**
     * Null until setPlayer. The event-time helpers call getClass on it, so every callback except
     * onNoOpEvent throws NullPointerException before a player is set.
     */
    public KeysetWrapper player;
    /**
     * Starts bound to the constructing thread and is replaced by setPlayer; sendEvent always reads
     * whichever set is current.
     */
    public ListenerSet listeners;
    public HandlerMessenger handler;
    /**
     * Cleared by onPositionDiscontinuity when its reason is 1.
     */
    public boolean pendingSeek;

    /**
     * Binds the first listener set to the calling thread's looper thread, or to the main looper's
     * thread when the caller has no looper.
     */
    public MediaEventCollector(CacheFactory clock) {
        clock.getClass();
        this.clock = clock;
        String deviceInfo = MathUtil.DEVICE_INFO;
        Looper looper = Looper.myLooper();
        Thread thread = (looper == null ? Looper.getMainLooper() : looper).getThread();
        listeners = new ListenerSet(thread);
        period = new TimelineState();
        window = new Timeline2Window();
        // The queue shares this collector's period object and starts with an empty queue and an
        // empty timeline map.
        PrimitiveFactory3 mediaPeriodQueue = new PrimitiveFactory3();
        mediaPeriodQueue.period = period;
        EmptyIterator emptyIterator = AbstractImmutableList.EMPTY_ITERATOR;
        mediaPeriodQueue.queue = RegularList.EMPTY;
        mediaPeriodQueue.timelines = TimelineMap.EMPTY;
        this.mediaPeriodQueue = mediaPeriodQueue;
        eventTimes = new SparseArray<>();
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, AdResult mediaPeriodId, AdError mediaLoadData) {
        // Load callbacks time their event from the media period they report rather than the
        // player's current one; their codes run from 1000 to 1004, with 1004 used here.
        PositionInfo eventTime = mediaPeriodEventTime(windowIndex, mediaPeriodId);
        sendEvent(
                eventTime,
                1004,
                new KindDispatcher(21, eventTime, mediaLoadData));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, AdResult mediaPeriodId, LoadError loadEventInfo, AdError mediaLoadData) {
        PositionInfo eventTime = mediaPeriodEventTime(windowIndex, mediaPeriodId);
        sendEvent(
                eventTime,
                1002,
                new LoadCanceledAction(10));
    }

    @Override
    public final void onPlaybackStateChanged(int timelineChangeReason) {
        PositionInfo eventTime = currentEventTime();
        sendEvent(
                eventTime,
                4,
                new IndexedEventAction(
                        (Object) eventTime,
                        timelineChangeReason,
                        12));
    }

    @Override
    public final void onMediaMetadataChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(
                eventTime,
                14,
                new PlayerStateAction(12));
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        PositionInfo eventTime;
        // An error carrying a media period is timed against that period; a null error, or one
        // without a period, uses the current period instead.
        if (error != null && error.mediaPeriodId != null) {
            eventTime = eventTimeFor(error.mediaPeriodId);
        } else {
            eventTime = currentEventTime();
        }
        sendEvent(
                eventTime,
                10,
                new PlayerErrorAction(27, eventTime, error));
    }

    @Override
    public final void onIsLoadingChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(
                eventTime,
                3,
                new SuppressionAction(11));
    }

    @Override
    public final void onVideoSizeChanged(ScoreBand tracks) {
        // Video size, audio, volume, surface size and skip-silence callbacks all time their events
        // from the reading media period rather than the current one.
        PositionInfo eventTime = readingEventTime();
        sendEvent(
                eventTime,
                25,
                new EventEmitter(27, eventTime, tracks));
    }

    @Override
    public final void onMediaItemTransition() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(
                eventTime,
                1,
                new DiscontinuityAction(11));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
        PositionInfo eventTime;
        // Chooses the period the same way as onPlayerError and uses the same code 10, so whichever
        // of the two runs later overwrites the other's entry in eventTimes.
        if (error != null && error.mediaPeriodId != null) {
            eventTime = eventTimeFor(error.mediaPeriodId);
        } else {
            eventTime = currentEventTime();
        }
        sendEvent(
                eventTime,
                10,
                new ReleaseAction(12));
    }

    @Override
    public final void onPlayerEvent() {
        PositionInfo eventTime = currentEventTime();
        // Code -1 is stored in eventTimes and queued like any other key.
        sendEvent(
                eventTime,
                -1,
                new PlaybackStateAction(11));
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
        // Reason 1 clears pendingSeek before the queue is updated.
        if (reason == 1) {
            pendingSeek = false;
        }
        KeysetWrapper player = this.player;
        player.getClass();
        PrimitiveFactory3 mediaPeriodQueue = this.mediaPeriodQueue;
        // The current media period is recomputed before currentEventTime, so the event carries the
        // position after the discontinuity rather than before it.
        mediaPeriodQueue.currentMediaPeriodId =
                PrimitiveFactory3.findCurrentMediaPeriod(
                        player,
                        (AbstractImmutableList) mediaPeriodQueue.queue,
                        (AdResult) mediaPeriodQueue.playingMediaPeriodId,
                        (TimelineState) mediaPeriodQueue.period);
        PositionInfo eventTime = currentEventTime();
        sendEvent(
                eventTime,
                11,
                new IndexedEventAction(
                        eventTime,
                        reason,
                        oldPosition,
                        newPosition));
    }

    @Override
    public final void onAvailableCommandsChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(
                eventTime,
                13,
                new PlayWhenReadyAction(11));
    }

    @Override
    public final void onPlayWhenReadyChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(
                eventTime,
                5,
                new TransitionAction((byte) 0, 11));
    }

    @Override
    public final void onLoadStarted(int windowIndex, AdResult adResult, LoadError loadEventInfo, AdError mediaLoadData, int dataType) {
        PositionInfo eventTime = mediaPeriodEventTime(windowIndex, adResult);
        sendEvent(
                eventTime,
                1000,
                new TransitionAction((byte) 0, 10));
    }

    @Override
    public final void onIsPlayingChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(eventTime, 7, new IsLoadingAction(11));
    }

    @Override
    public final void onTracksChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(eventTime, 2, new PlayerStateAction(11));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(eventTime, 6, new MetadataAction(11));
    }

    @Override
    public final void onLoadCompleted(int i, AdResult adResult, LoadError loadEventInfo, AdError mediaLoadData) {
        PositionInfo eventTime = mediaPeriodEventTime(i, adResult);
        sendEvent(eventTime, 1001, new MetadataAction(10));
    }

    @Override
    public final void onAudioEvent() {
        PositionInfo eventTime = readingEventTime();
        sendEvent(eventTime, 21, new PlayWhenReadyAction(12));
    }

    @Override
    public final void onLoadError(int i, AdResult adResult, LoadError evt, AdError adErr, IOException err, boolean transferEnded) {
        PositionInfo eventTime = mediaPeriodEventTime(i, adResult);
        sendEvent(eventTime, 1003, new LoadErrorAction(eventTime, evt, adErr, err, transferEnded));
    }

    @Override
    public final void onPlaybackParametersChanged() {
        PositionInfo eventTime = currentEventTime();
        sendEvent(eventTime, 12, new DiscontinuityAction(12));
    }

    /**
     * Overwrites any earlier time stored for the same code in eventTimes, then queues the action
     * under that code and flushes the listener set's pending events in the same call.
     */
    public final void sendEvent(PositionInfo eventTime, int key, EventAction collector) {
        eventTimes.put(key, eventTime);
        ListenerSet collectSet = listeners;
        collectSet.queueEvent(key, collector);
        collectSet.flushEvents();
    }

    public final PositionInfo currentEventTime() {
        return eventTimeFor((AdResult) mediaPeriodQueue.currentMediaPeriodId);
    }

    /**
     * Builds a PositionInfo that pairs the event's own timeline, window and period with a snapshot
     * of the player, and an empty timeline drops the period id. For an ad period, the event
     * position is the player's current position only when the event is in the current window and
     * both ad group and ad index match; otherwise it is 0. Content in the current window gets the
     * content position, content in another window of a non-empty timeline gets
     * MathUtil.usToMs(0L), and an empty timeline leaves 0.
     */
    public final PositionInfo createEventTime(Timeline2 timeline, int windowIndex, AdResult mediaPeriodId) {
        AdResult finalMediaPeriodId = timeline.isEmpty() ? null : mediaPeriodId;
        clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Timeline2 currentTimeline = player.getCurrentTimeline();
        boolean isInCurrentWindow = false;
        // The event counts as in the current window only when its timeline equals the player's and
        // its window index matches too.
        if (timeline.equals(currentTimeline) && windowIndex == player.getCurrentWindowIndex()) {
            isInCurrentWindow = true;
        }
        long eventPlaybackPositionMs = 0;
        if (finalMediaPeriodId != null && finalMediaPeriodId.isAd()) {
            // Take an ad event for group 1, index 0 while the player is at group 1, index 1: the
            // indices differ, so the position stays 0.
            if (isInCurrentWindow && player.getCurrentAdGroupIndex() == finalMediaPeriodId.adGroupIndex && player.getCurrentAdIndexInAdGroup() == finalMediaPeriodId.adIndexInAdGroup) {
                eventPlaybackPositionMs = player.getCurrentPosition();
            }
        } else {
            if (isInCurrentWindow) {
                eventPlaybackPositionMs = player.getContentPosition();
            } else if (!timeline.isEmpty()) {
                timeline.getWindow(windowIndex, window, 0L).getClass();
                eventPlaybackPositionMs = MathUtil.usToMs(0L);
            }
        }
        // The second half of PositionInfo always describes the player's current timeline, window,
        // media period, position and buffered duration, whatever period the event itself concerns.
        AdResult currentMediaPeriodId = (AdResult) mediaPeriodQueue.currentMediaPeriodId;
        return new PositionInfo(
                elapsedRealtime,
                timeline,
                windowIndex,
                finalMediaPeriodId,
                eventPlaybackPositionMs,
                player.getCurrentTimeline(),
                player.getCurrentWindowIndex(),
                currentMediaPeriodId,
                player.getCurrentPosition(),
                player.getTotalBufferedDuration());
    }

    /**
     * Resolves a media period id to an event time. A null id, or one with no timeline in the
     * queue's map, falls back to the player's current timeline and window with no period;
     * otherwise the period's recorded timeline is used.
     */
    public final PositionInfo eventTimeFor(AdResult nullable) {
        KeysetWrapper player = this.player;
        player.getClass();
        Timeline2 timeline;
        if (nullable == null) {
            timeline = null;
        } else {
            timeline = (Timeline2) ((TimelineMap) mediaPeriodQueue.timelines).get(nullable);
        }
        if (nullable == null || timeline == null) {
            int windowIndex = player.getCurrentWindowIndex();
            Timeline2 currentTimeline = player.getCurrentTimeline();
            // For example, window index 3 against a 2-window timeline swaps in Timeline2.EMPTY, so
            // the event never points past the last window.
            if (windowIndex >= currentTimeline.getWindowCount()) {
                currentTimeline = Timeline2.EMPTY;
            }
            return createEventTime(currentTimeline, windowIndex, null);
        }
        // The window index comes from looking the period up by uid in its own recorded timeline,
        // not from the player.
        return createEventTime(
                timeline,
                timeline.getPeriodByUid(nullable.periodUid, period).windowIndex,
                nullable);
    }

    @Override
    public final void onVolumeChanged() {
        PositionInfo eventTime = readingEventTime();
        sendEvent(eventTime, 22, new MetadataAction(9));
    }

    /**
     * Same as currentEventTime but keyed on the reading media period.
     */
    public final PositionInfo readingEventTime() {
        return eventTimeFor((AdResult) mediaPeriodQueue.readingMediaPeriodId);
    }

    /**
     * A period with a timeline in the queue's map goes through eventTimeFor, while an unknown
     * period is timed against Timeline2.EMPTY at the given window index. With no period, the
     * player's current timeline is used, swapped for the empty one when windowIndex is out of
     * range.
     */
    public final PositionInfo mediaPeriodEventTime(int windowIndex, AdResult nullableMediaPeriod) {
        KeysetWrapper player = this.player;
        player.getClass();
        if (nullableMediaPeriod != null) {
            boolean isLoadedMediaPeriod =
                    ((Timeline2) ((TimelineMap) mediaPeriodQueue.timelines).get(nullableMediaPeriod)) != null;
            return isLoadedMediaPeriod ? eventTimeFor(nullableMediaPeriod) : createEventTime(Timeline2.EMPTY, windowIndex, nullableMediaPeriod);
        }
        Timeline2 timeline = player.getCurrentTimeline();
        if (windowIndex >= timeline.getWindowCount()) {
            timeline = Timeline2.EMPTY;
        }
        return createEventTime(timeline, windowIndex, null);
    }

    @Override
    public final void onSurfaceSizeChanged() {
        PositionInfo eventTime = readingEventTime();
        sendEvent(eventTime, 24, new PlaybackStateAction(10));
    }

    @Override
    public final void onSkipSilenceChanged() {
        PositionInfo eventTime = readingEventTime();
        sendEvent(eventTime, 23, new SuppressionAction(12));
    }

    public final void setPlayer(PlayerHandle player, Looper looper) {
        // Allowed only while no player is set or the period queue is empty; checkState fails
        // otherwise.
        Checks.checkState(this.player == null || ((AbstractImmutableList) mediaPeriodQueue.queue).isEmpty());
        player.getClass();
        this.player = player;
        CacheFactory clock = this.clock;
        handler = clock.createHandler(looper, null);
        ListenerSet currentListeners = this.listeners;
        // Callback for the new listener set, built from this collector and the player.
        Result2 iterationFinished = new Result2(27, this, player);
        currentListeners.getClass();
        Thread thread = looper.getThread();
        boolean throwsOnWrongThread = currentListeners.throwsOnWrongThread;
        CopyOnWriteArraySet registered = currentListeners.listeners;
        // Keeps the listeners already registered and the wrong-thread setting, and moves dispatch
        // onto the given looper's thread with the same clock.
        this.listeners = new ListenerSet(registered, looper, thread, clock, iterationFinished, throwsOnWrongThread);
    }

    /**
     * Sends nothing and changes no state.
     */
    @Override
    public final void onNoOpEvent() {}

    @Override
    public final void handleTimelineChanged() {
        KeysetWrapper player = this.player;
        player.getClass();
        PrimitiveFactory3 mediaPeriodQueue = this.mediaPeriodQueue;
        // The current media period is recomputed before the queue takes the player's new timeline;
        // the code 0 event is then timed from the updated queue.
        mediaPeriodQueue.currentMediaPeriodId =
                PrimitiveFactory3.findCurrentMediaPeriod(
                        player,
                        (AbstractImmutableList) mediaPeriodQueue.queue,
                        (AdResult) mediaPeriodQueue.playingMediaPeriodId,
                        (TimelineState) mediaPeriodQueue.period);
        mediaPeriodQueue.updateTimeline(player.getCurrentTimeline());
        PositionInfo eventTime = currentEventTime();
        sendEvent(eventTime, 0, new ReleaseAction(11));
    }
}
