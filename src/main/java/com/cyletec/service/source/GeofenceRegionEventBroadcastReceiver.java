package com.cyletec.service.source;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cyletec.ActivityTracker;
import com.cyletec.CompletableChain;
import com.cyletec.GeofenceEvent;
import com.cyletec.ServiceLock;
import io.reactivex.rxjava3.subjects.PublishSubject;
import com.cyletec.ToggleAction;
import com.cyletec.ToggleFunction;
import com.cyletec.service.VibeService;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Receiver for geofence events. */
public class GeofenceRegionEventBroadcastReceiver extends BroadcastReceiver {

  /**
   * Guarded by the class lock in getPendingIntent. Once set, it is never replaced.
   */
  private static PendingIntent cachedPendingIntent;
  private static final PublishSubject<GeofenceEvent> eventSubject = PublishSubject.create();

  public static CompletableSource createEnableCompletable(Context context, boolean enable) {
    return buildEnableCompletable(enable, context);
  }

  public static void toggleReceiver(Context context, boolean enable) {
    applyReceiverEnabled(context, enable);
  }

  /**
   * Builds a {@link PendingIntent} for this {@link BroadcastReceiver}. The same instance is
   * returned on every later call.
   *
   * @param context the context this {@link PendingIntent} would use
   * @return a {@link PendingIntent}
   */
  public static synchronized PendingIntent getPendingIntent(final Context context) {
    // The context only matters on the first call; later calls return the cached instance and
    // ignore their argument.
    if (cachedPendingIntent == null) {
      cachedPendingIntent = PendingIntent.getBroadcast(
          context,
          0,
          new Intent(context, GeofenceRegionEventBroadcastReceiver.class),
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    return cachedPendingIntent;
  }

  public static Completable createToggleSource(boolean enable) {
    Maybe<Context> contexts = ActivityTracker.contextFlowable();
    ToggleFunction toggle = new ToggleFunction(enable, 2);
    return new CompletableChain(5, contexts, toggle);
  }

  private static CompletableSource buildEnableCompletable(boolean enable, Context context) {
    return Completable.fromAction(new ToggleAction(2, context, enable));
  }

  /**
   * A subscription for geofence events.
   *
   * @return an {@link Observable} that emits the received geofence events on a background
   *     scheduler
   */
  public static Observable<GeofenceEvent> observeEvents() {
    // onReceive runs on the main thread, so observeOn moves subscriber work onto the background
    // scheduler.
    return eventSubject.hide().observeOn(Schedulers.io());
  }

  private static void applyReceiverEnabled(Context context, boolean enable) {
    setReceiverEnabled(context, enable);
  }

  /**
   * Tries to enable or disable this receiver.
   *
   * @param context the context to use
   * @param enable  if <code>true</code> try to enable it, otherwise disable it
   */
  public static void setReceiverEnabled(final Context context, final boolean enable) {
    final ComponentName receiver = new ComponentName(context,
        GeofenceRegionEventBroadcastReceiver.class);
    final PackageManager pm = context.getPackageManager();
    final int state =
        enable
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

    pm.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
  }

  @Override
  public void onReceive(final Context c, final Intent intent) {
    // The service is started on every broadcast, before parsing, so even an intent that yields no
    // event starts it.
    VibeService.ensureStarted(c);

    // The cached PendingIntent is passed, so every broadcast uses the same instance.
    final GeofenceEvent event
        = ServiceLock.getInstance(c, getPendingIntent(c)).parse(intent);
    // Intents that do not parse into an event are dropped without notice.
    if (event == null) {
      return;
    }

    eventSubject.onNext(event);
  }
}
