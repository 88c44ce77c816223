/*
 * Lazily supplies one of several objects tied to a MainActivity, with the choice fixed by the kind
 * passed at construction. One class thus serves as several different zero-argument functions. Each
 * call repeats its lookup, passing the activity to a holder, a defaults object or a factory.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.MainActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0 {
  public final int kind;
  
  public final MainActivity activity;
  
  public ActivityProvider(MainActivity paramActivity, int paramInt) {
    this.kind = paramInt;
    this.activity = paramActivity;
  }
  
  public final Object invoke() {
    int i = this.kind;
    MainActivity activity = this.activity;
    switch (i) {
      // Kind 7 and any value outside 0 to 6 fetch the dispatcher provider only to null-check it
      // through getClass, which throws NullPointerException if the lookup gave null, and then
      // return false.
      default:
        i = MainActivity.DEFAULT_INDEX;
        ((DispatcherProvider)DispatcherProvider.holder.get(activity)).getClass();
        return Boolean.FALSE;
      case 7:
        i = MainActivity.DEFAULT_INDEX;
        ((DispatcherProvider)DispatcherProvider.holder.get(activity)).getClass();
        return Boolean.FALSE;
      case 6:
        i = MainActivity.DEFAULT_INDEX;
        return DispatcherProvider.holder.get(activity);
      case 5:
        i = MainActivity.DEFAULT_INDEX;
        return EasyRideViewModel.holder.get(activity);
      case 4:
        i = MainActivity.DEFAULT_INDEX;
        return SwissPassManager.defaults.get(activity);
      case 3:
        i = MainActivity.DEFAULT_INDEX;
        return AccountManager.HOLDER.get(activity);
      case 2:
        i = MainActivity.DEFAULT_INDEX;
        return Analytics.defaultConfig.get(activity);
      // Kind 1 goes through a static factory on MultiFunctionHandler rather than a holder's get.
      case 1:
        i = MainActivity.DEFAULT_INDEX;
        MultiFunctionHandler lock = FeatureSettings.lock;
        return MultiFunctionHandler.from(activity);
      // Kind 0 breaks out of the switch and returns the tracker lookup below.
      case 0:
        break;
    } 
    i = MainActivity.DEFAULT_INDEX;
    return Tracker.DEFAULT_CONFIG.get(activity);
  }
}
