/*
 * Keeps stored user settings in step with check-in state through reactive streams that the
 * constructor subscribes to. Each boolean from the settings stream either starts scheduled work
 * plus a tick subscription that rebuilds the checked-in state, or clears those ticks and cancels
 * the work. A second stream reads monitoring settings from the store, combines five device sources
 * with them, and writes each combined result back as a store edit. A third stream saves every
 * check-in status from the artifact source. The public methods return Completables that read the
 * first setting value and then fetch, sync, refresh or clear the store.
 */
package com.cyletec;

import com.cyletec.internal.LocationSettings;
import com.cyletec.internal.SensingSettings;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CheckInManager2 implements CheckInSource {
  private static final String TAG = CheckInSource.class.getSimpleName();

  /**
   * Holds the subscriptions that the constructor starts, which run for the life of this object.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Holds only the tick subscriptions started while checked in. Keeping them apart lets
   * onCheckInChanged clear them without touching the constructor subscriptions in disposables.
   */
  private final CompositeDisposable timerDisposables = new CompositeDisposable();
  private final Options api;
  private final CloudSync store;

  public CheckInManager2(Options api, SensingSettings sensingSettings, LocationSource locationSource,
                         ClockSource2 clockSource, TaskProvider taskProvider, VehicleSource vehicleSource,
                         BatteryStateProvider batteryProvider, ArtifactSource artifactSource,
                         CloudSync store, WorkScheduler workScheduler) {

    this.api = api;
    this.store = store;

    // Every boolean that api.settings() emits becomes one Completable, and that Completable calls
    // onCheckInChanged when it is subscribed.
    Completable checkInChanges = api.settings()
            .flatMapCompletable(isCheckedIn -> scheduleCheckInChange(workScheduler, clockSource, isCheckedIn));
    Action noOp;
    // The subscription callback, error consumer and the four actions are all no-ops. The chain is
    // subscribed on the io scheduler, so onCheckInChanged runs off the caller's thread.
    disposables.add(new CompletableCallbacks(checkInChanges, CheckInManager2::ignoreSubscription,
            Callbacks.EMPTY_CONSUMER, noOp = Callbacks.EMPTY_ACTION, noOp, noOp, noOp)
            .subscribeOn(Schedulers.io())
            .subscribe());

    Single<UserSettings> userSettings = store.observeMdbState();
    // Narrows the stored user settings to their monitoring section. That section supplies the
    // fallback values for combineStates.
    SingleOperator monitoringSettings = new SingleOperator(userSettings, UserSettings::getMonitoringSettings, 1);
    Mapper toStateUpdates = given -> combineStates(sensingSettings, locationSource, taskProvider, vehicleSource,
            batteryProvider, store, (MonitoringSettings) given);
    // The error hook is a no-op, so failures are not logged here.
    disposables.add(new CompletableOperator(6, monitoringSettings, toStateUpdates)
            .doOnError(CheckInManager2::ignoreError)
            .subscribe());

    // Every status the artifact source emits is written into the stored notification settings
    // through loadCheckInSafe.
    Disposables.addTo(
            artifactSource.observeStatus()
                    .flatMapCompletable(checkIn -> loadCheckInSafe(store, checkIn)),
            disposables);
  }

  /**
   * The settings argument is not read. Every call applies the same UserSettingsEdits(2) update.
   */
  private CompletableSource clearStore(UserSettings settings) {
    return store
            .edit()
            .update(new UserSettingsEdits(2))
            .apply();
  }

  private static CompletableSource combineStates(SensingSettings sensingSettings, LocationSource locationSource,
                                                 TaskProvider taskProvider, VehicleSource vehicleSource,
                                                 BatteryStateProvider batteryStateProvider, CloudSync store,
                                                 MonitoringSettings monitoringSettings) {
    // Drops the DEFAULT journey instance, so only real journeys drive updates. combineLatest emits
    // nothing until each of its five sources has produced a value.
    Flowable sensorStatus = sensingSettings.getSensorStatus()
            .filter(CheckInManager2::hasJourney);
    Scheduler io = Schedulers.io();
    // If a source completes without emitting, defaultIfEmpty substitutes the stored monitoring
    // value, or the type's DEFAULT or EMPTY sentinel when nothing is stored. applyPrefsFields
    // later turns those sentinels back into null. The first timeout argument errors the stream if
    // no combined edit arrives within 500 ms; for example, a first edit at 600 ms gives a
    // TimeoutException. After the first item the per-item timeout is Flowable.never(), so later
    // gaps never time out. Each edit is applied as it arrives.
    return Flowable.combineLatest(sensorStatus.subscribeOn(io),
                    locationSource.getStatus()
                            .defaultIfEmpty(
                                    monitoringSettings.getLocation() == null ?
                                            LocationSettings.DEFAULT : monitoringSettings.getLocation())
                            .subscribeOn(io),
                    taskProvider.provideTask()
                            .defaultIfEmpty(
                                    monitoringSettings.getPermission() == null ?
                                            PermissionStatus.EMPTY :
                                            monitoringSettings.getPermission()
                            )
                            .subscribeOn(io),
                    vehicleSource.observeVehicle()
                            .defaultIfEmpty(
                                    monitoringSettings.getVehicle() == null ?
                                            VehicleInfo.DEFAULT : monitoringSettings.getVehicle())
                            .subscribeOn(io),
                    batteryStateProvider.observeBattery()
                            .defaultIfEmpty(
                                    monitoringSettings.getBattery() == null ?
                                            BatteryConfig.DEFAULT :
                                            monitoringSettings.getBattery())
                            .subscribeOn(io)
                    , (journey, location, permission, vehicle, battery) ->
                            buildStoreEdit(store, journey, location, permission, vehicle, battery))
            .timeout(Flowable.timer(500L, TimeUnit.MILLISECONDS), edit -> Flowable.never())
            .flatMapCompletable(CloudSync.LocalStoreEditor::apply);
  }

  /**
   * Saves the given check in info into the stored user settings.
   *
   * @param store     the database
   * @param checkedIn the check in info to store
   * @return a completable source for the storing operation
   */
  private static CompletableSource saveCheckIn(CloudSync store, CheckInInfo checkedIn) {
    // Copies only enteredAt and checkedAt from checkedIn into the notification section of the
    // stored settings.
    return store
            .edit()
            .setField(builder -> putCheckInInfo(checkedIn, builder))
            .apply();
  }

  private CompletableSource scheduleCheckInChange(WorkScheduler workScheduler, ClockSource2 clockSource,
                                                  Boolean isCheckedIn) {
    // fromAction delays onCheckInChanged until subscription, and isCheckedIn must not be null
    // because it is unboxed there.
    return Completable.fromAction(() -> onCheckInChanged(isCheckedIn, workScheduler, clockSource));
  }

  private static CloudSync.LocalStoreEditor buildStoreEdit(CloudSync store,
                                                           JourneyCheckIn journey,
                                                           LocationSettings location,
                                                           PermissionStatus permission,
                                                           VehicleInfo vehicle,
                                                           BatteryConfig battery) {
    // Returns the editor without applying it. combineStates applies it in its flatMapCompletable.
    return store
            .edit()
            .setField(builder -> writeSession(journey, location, permission, vehicle, battery, builder));
  }

  private static void ignoreSubscription(Disposable disposable) {
  }

  static void ignoreEvent(Disposable disposable) {
    ignoreSubscription(disposable);
  }

  /**
   * Compares by reference with JourneyCheckIn.DEFAULT, so an equal but distinct default object
   * still counts as a journey.
   */
  static boolean isNotDefault(JourneyCheckIn journey) {
    return hasJourney(journey);
  }

  private static void putCheckInInfo(CheckInInfo checkInInfo, UserSettings.Builder settings) {
    settings.configureNotification(checkIn -> copyCheckInInfo(checkInInfo, checkIn));
  }

  private static void copyCheckInInfo(CheckInInfo checkedIn, CheckInInfo.Builder checkedInCopy) {
    checkedInCopy
            .setEnteredAt(checkedIn.getEnteredAt())
            .setCheckedAt(checkedIn.getCheckedAt());
  }

  /**
   * The policy is copied whenever it is non-null, whether or not the journey is active. An active
   * journey stores each value but writes null for a sentinel. For example, location DEFAULT with a
   * real vehicle stores location null and keeps the vehicle. An inactive journey disables
   * monitoring and clears all four values.
   */
  private static void applyPrefsFields(JourneyCheckIn journey, LocationSettings location, PermissionStatus permission, VehicleInfo vehicle, BatteryConfig battery, MonitoringSettings.Builder settings) {
    if (journey.getPolicy() != null) {
      settings.setPolicy(journey.getPolicy());
    }
    if (journey.isActive()) {
      settings
              .setEnabled(true)
              .setLocation(location == LocationSettings.DEFAULT ? null : location)
              .setPermission(permission == PermissionStatus.EMPTY ? null : permission)
              .setVehicle(vehicle == VehicleInfo.DEFAULT ? null : vehicle)
              .setBattery(battery == BatteryConfig.DEFAULT ? null : battery);
    } else {
      settings
              .setEnabled(false)
              .setLocation(null)
              .setPermission(null)
              .setVehicle(null)
              .setBattery(null);
    }
  }

  private static void writeSession(JourneyCheckIn journey, LocationSettings location, PermissionStatus permission, VehicleInfo vehicle, BatteryConfig battery, UserSettings.Builder settings) {
    // A null or empty push token leaves the stored token unchanged instead of erasing it.
    if (StringUtil.isNotEmpty(journey.getPushToken())) {
      settings.setPushToken(journey.getPushToken());
    }

    settings.configureMonitoring(monitoringSettings ->
            applyPrefsFields(journey, location, permission, vehicle, battery, monitoringSettings));
  }

  /**
   * When the value is true, the checked-in state is built only after workScheduler.onReady()
   * completes. A tick subscription is also added to timerDisposables, and each tick rebuilds the
   * state through refreshOnTick. When the value is false, the ticks stop and the scheduled work is
   * cancelled. A null argument throws on unboxing.
   */
  private void onCheckInChanged(Boolean isCheckedIn, WorkScheduler workScheduler, ClockSource2 clockSource) {

    if (isCheckedIn) {
      Completable ready = workScheduler.onReady();
      Completable checkedInState = buildCheckedInState();
      ActionChainHelper.runChainedAction(ready.andThen(
              new CompletableOperator(2, checkedInState, Callbacks.ALWAYS_TRUE)));

      CompositeDisposable timers = this.timerDisposables;
      Flowable<Instant> ticks = clockSource.observeTicks();
      Disposables.addTo(new FlowableCallbacks(ticks, CheckInManager2::onTick, Callbacks.EMPTY_CONSUMER,
              Callbacks.EMPTY_ACTION)
              .flatMapCompletable(this::refreshOnTick), timers);
      return;
    }
    // clear disposes the tick subscriptions but keeps the container usable, so a later true value
    // can add new ones.
    this.timerDisposables.clear();
    ActionChainHelper.runChainedAction(workScheduler.cancel());
  }

  private static boolean hasJourney(JourneyCheckIn journey) {
    return JourneyCheckIn.DEFAULT != journey;
  }

  /**
   * Unboxing means a null value throws NullPointerException. The same holds for isEnabled and
   * isCheckedIn.
   */
  private static boolean isTrue(Boolean value) {
    return value;
  }

  private static boolean isNetworkErrorSafe(Throwable err) {
    return true;
  }

  static boolean isRecent(Instant instant) {
    // True only when the instant is strictly later than now minus 23 hours. For example, a sync 22
    // hours ago passes, while one 24 hours ago, or exactly 23 hours ago, fails.
    return instant.isAfter(Instant.now().minus(23L, ChronoUnit.HOURS));
  }

  private static CompletableSource loadCheckInSafe(CloudSync store, CheckInInfo checkedInfo) {
    // defer builds the store edit only when the result is subscribed, and again for each
    // subscriber.
    return Completable.defer(() -> saveCheckIn(store, checkedInfo));
  }

  /**
   * The enabled argument is not read.
   */
  private CompletableSource refreshState(Boolean enabled) {
    return buildCheckedInState();
  }

  private CompletableSource fallbackOnError(Throwable error) {
    // The error is not inspected. clearRetry is wrapped with a predicate that returns true for
    // every Throwable.
    Completable clear = store.clearRetry();
    return new CompletableOperator(2, clear, CheckInManager2::isNetworkErrorSafe);
  }

  // Computes the time passed since the given instant; the result is not used.
  private static void measureElapsed(Instant instant) {
    // The duration is negative if the instant lies in the future.
    Duration duration = Duration.between(instant, Instant.now());
    duration.toHoursPart();
    duration.toMinutesPart();
  }

  private static CompletableSource checkElapsed(Instant instant) {
    return Completable.fromAction(() -> measureElapsed(instant));
  }

  static boolean isEnabled(Boolean enabled) {
    return enabled;
  }

  private static boolean isIgnorable(Throwable err) {
    return true;
  }

  private CompletableSource fetchAvailability(Boolean checkedIn) {
    return store.syncCompletable();
  }

  private static void ignoreError(Throwable err) {
  }

  private static void onTick(Instant instant) {
  }

  private CompletableSource refreshOnTick(Instant instant) {
    Completable refresh = buildCheckedInState();
    return new CompletableOperator(2, refresh, Callbacks.ALWAYS_TRUE);
  }

  private static boolean isCheckedIn(Boolean checkedIn) {
    return checkedIn;
  }

  private CompletableSource fetchDevice(Boolean available) {
    return store.fetch();
  }

  private CompletableSource loadStoredState() {

    // store.loadLocal() is called while the chain is being built, but it is subscribed only after
    // fetch completes. If fetch errors, the local load never runs.
    return store.fetch()
            .andThen(store.loadLocal()
            );
  }

  @Override
  public Completable observeCheckOut() {
    // firstOrError fails if the settings stream completes empty. observeCheckIn and observeBeOut
    // instead fall back to false through first(Boolean.FALSE).
    Single firstSetting = api.settings().firstOrError();
    SingleFilter enabled = new SingleFilter(firstSetting, CheckInManager2::isTrue, 0);
    // fetchAvailability ignores its boolean and returns the store's sync Completable.
    return new CompletableOperator(5, enabled, this::fetchAvailability);
  }

  @Override
  public Completable observeStatus() {
    return store.loadLatest();
  }

  @Override
  public Completable observeCheckIn() {
    Single firstSetting = api.settings().first(Boolean.FALSE);
    SingleFilter enabled = new SingleFilter(firstSetting, CheckInManager2::isEnabled, 0);
    // fetchDevice ignores its boolean and returns store.fetch().
    return new CompletableOperator(5, enabled, this::fetchDevice);
  }

  @Override
  public Completable observeBeOut() {
    Single firstSetting = api.settings().first(Boolean.FALSE);
    SingleFilter enabled = new SingleFilter(firstSetting, CheckInManager2::isCheckedIn, 0);
    // The Boolean-to-Completable step is refreshState, which rebuilds the checked-in state.
    return new CompletableOperator(5, enabled, this::refreshState);
  }

  @Override
  public Completable observeDevices() {
    Single<UserSettings> settings = store.observeMdbState();
    // Each observed user settings value is mapped to clearStore. fallbackOnError, a mapping from
    // Throwable to Completable, is passed to the outer operator.
    CompletableOperator cleared = new CompletableOperator(6, settings, this::clearStore);
    return new CompletableOperator(3, cleared, this::fallbackOnError);
  }

  /**
   * Reloads the stored state when the last sync time is missing or older than 23 hours.
   *
   * @return a completable result of the interaction
   */
  public Completable buildCheckedInState() {
    Maybe<Instant> lastSync = store.observeInstants();
    // A missing last-sync instant and a stale one (one that fails isRecent) both leave this Maybe
    // empty. For example, a sync 30 hours ago is filtered out here.
    Maybe recentSync = new MaybeFilter(lastSync, CheckInManager2::isRecent, 0);
    // defer keeps loadStoredState, and with it the eager loadLocal call, from running unless the
    // empty branch is taken.
    Completable reload = Completable.defer(this::loadStoredState);
    Maybe withFallback = recentSync.switchIfEmpty(
            new CompletableOperator(2, reload, CheckInManager2::isIgnorable).toMaybe());
    // checkElapsed receives the instant that passed the filter.
    return new CompletableOperator(5, withFallback, CheckInManager2::checkElapsed);
  }
}
