package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game preferences and the shared game configuration.
 */
public final class EasterEggStorage {
  public static final TrackingEvent gameConfig;
  public final SharedPreferences prefs;

  static {
    GameDefaults provider = GameDefaults.INSTANCE;
    TrackingEvent event = new TrackingEvent();
    event.source = provider;
    gameConfig = event;
  }

  public EasterEggStorage(Context context) {
    // Using the application context stops the preferences from holding an activity. Mode 0 is the
    // private mode.
    this.prefs = context.getApplicationContext()
        .getSharedPreferences("easteregg_game_1", 0);
  }
}
