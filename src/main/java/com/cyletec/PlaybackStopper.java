/*
 * Asks a playback engine to stop by sending empty message 2 to its handler. This happens only
 * while the engine is enabled, and the listener is null-checked first.
 */
package com.cyletec;

public final class PlaybackStopper {
    public final PlaybackEngine playback;

    public PlaybackStopper(PlaybackEngine playback) {
        this.playback = playback;
    }

    public final void stopPlayback() {
        PlaybackEngine engine = this.playback;
        if (engine.enabled) {
            engine.listener.getClass();
            engine.handler.sendEmptyMessage(2);
        }
    }
}
