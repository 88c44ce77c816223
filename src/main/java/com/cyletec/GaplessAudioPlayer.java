/*
 * Keeps a current MediaPlayer on one Uri and prepares a spare on the same Uri in advance. On
 * completion the finished player is released, the spare becomes current and a new spare is
 * created, so each completion swaps exactly one player. The first player is prepared with
 * MediaPreparedListener and each spare with NextPlayerPreparedListener; what happens after
 * preparation is up to those listeners.
 */
package com.cyletec;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Two preloaded MediaPlayers used alternately for gapless playback.
 */
public final class GaplessAudioPlayer implements MediaPlayer.OnCompletionListener {
   public final Context context;

   public final Uri uri;

   public MediaPlayer currentPlayer;

   public MediaPlayer nextPlayer;

   public boolean isPlaying;

   public boolean isLooping;

   public GaplessAudioPlayer(Context context, Uri uri) {
      // Throws NullPointerException on a null Uri before any player is created.
      uri.getClass();
      this.context = context;
      this.uri = uri;
      MediaPlayer mp = new MediaPlayer();
      mp.setAudioAttributes(
         new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
      );
      mp.setOnPreparedListener(new MediaPreparedListener(this, mp));
      // Only a player whose source opened is prepared: one whose source cannot be opened stays
      // unprepared and silent, as a prepare without a source throws.
      try {
         mp.setDataSource(context, uri);
         mp.prepareAsync();
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.currentPlayer = mp;
      // The spare is created after currentPlayer is set, so both players prepare asynchronously
      // from here on.
      this.nextPlayer = createPlayer();
   }

   public final MediaPlayer createPlayer() {
      MediaPlayer mp = new MediaPlayer();
      mp.setAudioAttributes(
         new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
      );
      mp.setOnPreparedListener(new NextPlayerPreparedListener(this));
      // As in the constructor, an IOException is only printed and the unprepared player is still
      // returned, so nextPlayer can hold a player that never prepares.
      try {
         mp.setDataSource(this.context, this.uri);
         mp.prepareAsync();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return mp;
   }

   @Override
   public final void onCompletion(MediaPlayer completedPlayer) {
      completedPlayer.getClass();
      MediaPlayer mediaPlayer = completedPlayer;
      // The finished player is released before the swap and must not be used again. The spare that
      // becomes current may still be preparing.
      mediaPlayer.release();
      this.currentPlayer = this.nextPlayer;
      this.nextPlayer = this.createPlayer();
   }
}
