package com.cyletec;

import android.media.MediaPlayer;

/**
 * Once the next player is
 * prepared, it is chained after the current one, which hands over to the owner on completion.
 */
public final class NextPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final GaplessAudioPlayer owner;

    public NextPlayerPreparedListener(GaplessAudioPlayer gaplessAudioPlayer) {
        this.owner = gaplessAudioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer current = this.owner.currentPlayer;
        current.setNextMediaPlayer(mediaPlayer);
        current.setOnCompletionListener(this.owner);
    }
}
