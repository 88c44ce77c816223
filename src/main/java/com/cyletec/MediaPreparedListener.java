/*
 * Marks the owning player as playing once a `MediaPlayer` finishes preparing, and starts the
 * stored player only when the owner's looping flag is set.
 */
package com.cyletec;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final GaplessAudioPlayer owner;
    public final MediaPlayer player;

    public MediaPreparedListener(GaplessAudioPlayer gaplessAudioPlayer, MediaPlayer mediaPlayer) {
        this.owner = gaplessAudioPlayer;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        GaplessAudioPlayer gaplessAudioPlayer = this.owner;
        // The playing flag is set even when looping is off, in which case the player is prepared
        // but not started here.
        gaplessAudioPlayer.isPlaying = true;
        if (gaplessAudioPlayer.isLooping) {
            this.player.start();
        }
    }
}
