/*
 * Holds one SharedPreferences file for a game, obtained through a ServiceKey whose factory builds
 * the storage from a Context; get looks the storage up through that key.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;

public final class EasterEggStorage {
  public static final ServiceKey<EasterEggStorage> gameConfig;
  public final SharedPreferences prefs;

  static {
    Function1 provider = (Function1) context -> new EasterEggStorage((Context) context);
    ServiceKey event = new ServiceKey();
    event.factory = provider;
    gameConfig = event;
  }

  public static EasterEggStorage get(Context context) {
    return gameConfig.get(context);
  }

  public EasterEggStorage(Context context) {
    // Uses the application context rather than the given one; mode 0 opens the file as private to
    // the app.
    this.prefs = context.getApplicationContext()
        .getSharedPreferences("easteregg_game_1", 0);
  }
}
