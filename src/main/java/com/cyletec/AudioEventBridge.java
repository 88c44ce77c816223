/*
 * Turns AudioTrack stream-event callbacks into events on the owning player's host listener queue.
 * Each callback queues a shared singleton event with the same -1 argument and flushes right away,
 * so listeners are told synchronously on the callback thread. The size argument of onDataRequest
 * is not passed on.
 */
package com.cyletec;

import android.media.AudioTrack;

public final class AudioEventBridge extends AudioTrack.StreamEventCallback {
    public final AudioTrackOutput player;

    public AudioEventBridge(AudioTrackOutput audioTrackOutput) {
        this.player = audioTrackOutput;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        ListenerQueue listenerQueue = this.player.host.listeners;
        listenerQueue.queueEvent(-1, DataRequestEvent.INSTANCE);
        listenerQueue.flushEvents();
    }

    @Override
    public final void onPresentationEnded(AudioTrack audioTrack) {
        ListenerQueue listenerQueue = this.player.host.listeners;
        listenerQueue.queueEvent(-1, PresentationEndedEvent.INSTANCE);
        listenerQueue.flushEvents();
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        ListenerQueue listenerQueue = this.player.host.listeners;
        listenerQueue.queueEvent(-1, TearDownEvent.INSTANCE);
        listenerQueue.flushEvents();
    }
}
