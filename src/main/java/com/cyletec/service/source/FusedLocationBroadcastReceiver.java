package com.cyletec.service.source;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import com.cyletec.ActionChainHelper;
import com.cyletec.ActivityTracker;
import com.cyletec.CompletableChain;
import com.cyletec.FunctionSwitch;
import com.cyletec.ListAction;
import com.cyletec.LocationClient;
import com.cyletec.ServiceClientFactory;
import io.reactivex.rxjava3.subjects.PublishSubject;
import com.cyletec.ToggleAction;
import com.cyletec.ToggleFunction;
import com.cyletec.ValueAction;

import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Receiver for fused location updates. */
public class FusedLocationBroadcastReceiver extends BroadcastReceiver {

  /**
   * Static because each broadcast gets a new receiver instance; subscribers attach here, not to a
   * receiver.
   */
  private static final PublishSubject<List<Location>> locationSubject = PublishSubject.create();
  private static final PublishSubject<Boolean> availabilitySubject = PublishSubject.create();

  public static void toggleReceiver(final Context context, final boolean enable) {
    applyReceiverEnabled(context, enable);
  }

  public static CompletableSource createEnableCompletable(final Context context, final boolean enable) {
    return buildEnableCompletable(enable, context);
  }

  public static void publishAvailability(Boolean availability) {
    emitAvailability(availability);
  }

  public static void publishLocations(List<Location> locationList) {
    emitLocations(locationList);
  }

  public static CompletableSource createLocationSource(List<Location> locationList) {
    return createLocationEmitter(locationList);
  }

  public static CompletableSource createAvailabilitySource(Boolean availability) {
    return createAvailabilityEmitter(availability);
  }

  /**
   * Builds a {@link PendingIntent} for this {@link BroadcastReceiver}.
   *
   * @param context the context this {@link PendingIntent} would use
   * @return a {@link PendingIntent}
   */
  public static PendingIntent createPendingIntent(final Context context) {
    // FLAG_MUTABLE lets the location provider add its result extras when the intent fires. Request
    // code 0 with an explicit component makes every call match the same PendingIntent.
    return PendingIntent.getBroadcast(
        context,
        0,
        new Intent(context, FusedLocationBroadcastReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  /**
   * @param enable if <code>true</code> the receiver is enabled, otherwise disabled
   * @return a {@link Completable} that toggles the receiver when subscribing
   */
  public static Completable createToggleSource(final boolean enable) {
    Maybe<Context> contexts = ActivityTracker.contextFlowable();
    ToggleFunction toggle = new ToggleFunction(enable, 1);
    return new CompletableChain(5, contexts, toggle);
  }

  private static CompletableSource buildEnableCompletable(final boolean enable, final Context context) {
    return Completable.fromAction(new ToggleAction(1, context, enable));
  }

  /**
   * A subscription for availability.
   *
   * @return an {@link Observable} with the distinct availability updates
   */
  public static Observable<Boolean> observeAvailability() {
    // Repeated equal values are suppressed; for example, true, true, false reaches subscribers as
    // true, false.
    return availabilitySubject.hide().distinctUntilChanged();
  }

  private static void applyReceiverEnabled(final Context context, final boolean enable) {
    setReceiverEnabled(context, enable);
  }

  /**
   * Emits an availability update.
   *
   * @param availability the availability to be emitted
   */
  private static void emitAvailability(Boolean availability) {
    // A null availability fails here with NullPointerException and never reaches subscribers.
    Objects.requireNonNull(availability);
    availabilitySubject.onNext(availability);
  }

  /**
   * Emits a location list.
   *
   * @param locationList the location list to be emitted
   */
  private static void emitLocations(List<Location> locationList) {
    // A null list fails here with NullPointerException before it is published.
    locationList.size();
    synchronized (locationSubject) {
      locationSubject.onNext(locationList);
    }
  }

  private static CompletableSource createAvailabilityEmitter(Boolean status) {
    return Completable.fromAction(new ValueAction(0, status));
  }

  private static CompletableSource createLocationEmitter(List<Location> locationList) {
    return Completable.fromAction(new ListAction(locationList, 4));
  }

  /**
   * A subscription for location updates.
   *
   * @return an {@link Observable} that emits the received location updates
   */
  public static Observable<List<Location>> observeLocations() {
    return locationSubject.hide();
  }

  /**
   * Tries to enable or disable this receiver.
   *
   * @param context the context to use
   * @param enable if <code>true</code> try to enable it, otherwise disable it
   */
  public static void setReceiverEnabled(final Context context, final boolean enable) {
    final ComponentName receiver = new ComponentName(context, FusedLocationBroadcastReceiver.class);
    final PackageManager pm = context.getPackageManager();
    final int state =
        enable
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

    // DONT_KILL_APP keeps the running process alive while the component state changes.
    pm.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // Both extractions run on every broadcast, independently. One intent may yield locations,
    // availability, both or neither.
    final LocationClient locationClient =
        ServiceClientFactory.getInstance(context, createPendingIntent(context));
    Maybe<List<Location>> locations = locationClient.extractLocations(intent);
    FunctionSwitch publishLocations = new FunctionSwitch(2);
    new CompletableChain(5, locations, publishLocations).subscribeOn(Schedulers.io()).subscribe();

    // Parse update for availability
    Maybe<Boolean> availability = locationClient.extractAvailability(intent);
    FunctionSwitch publishAvailability = new FunctionSwitch(3);
    ActionChainHelper.subscribe(new CompletableChain(5, availability, publishAvailability));
  }
}
