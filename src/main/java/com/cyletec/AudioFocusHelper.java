/*
 * Requests or gives up Android audio focus so that focus is held only while playback is wanted,
 * focus has not been lost and volume is above zero. updateFocus compares that wanted state with
 * hasFocus and calls the AudioManager only when they disagree. onAudioFocusChange records focus
 * changes sent by the system. Both paths notify the listener afterwards, so it can read hasFocus
 * again.
 */
package com.cyletec;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public boolean hasFocus;
    public final AudioFocusListener listener;
    public boolean playWhenReady;
    public boolean wasFocusLost;
    public float volume = 1.0f;

    @Override
    public final void onAudioFocusChange(int i) {
        boolean z;
        // Positive focus-change codes count as having focus; zero and negative codes count as
        // losing it.
        if (i > 0) {
            z = true;
        } else {
            z = false;
        }
        this.hasFocus = z;
        this.listener.onFocusChanged();
    }

    public final void updateFocus() {
        if (!(this.playWhenReady && !this.wasFocusLost && this.volume > 0.0f)) {
            if (this.hasFocus) {
                AudioManager audioManager2 = this.audioManager;
                // Without an AudioManager, hasFocus stays as it was but the listener is still
                // notified.
                if (audioManager2 != null) {
                    // Focus is kept only if abandoning it failed
                    this.hasFocus = audioManager2.abandonAudioFocus(this) == 0;
                }
                this.listener.onFocusChanged();
            }
        } else if (!this.hasFocus) {
            AudioManager audioManager3 = this.audioManager;
            if (audioManager3 != null) {
                // Asks for STREAM_MUSIC with AUDIOFOCUS_GAIN_TRANSIENT; focus counts as held only
                // when the result is AUDIOFOCUS_REQUEST_GRANTED.
                this.hasFocus = audioManager3.requestAudioFocus(this, 3, 2) == 1;
            }
            this.listener.onFocusChanged();
        }
    }

    public AudioFocusHelper(Context context, AudioFocusListener audioFocusListener) {
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.listener = audioFocusListener;
    }
}
