/*
 * Implements ScannerModule on top of a BleScanner. It offers a shared stream of parsed beacons, a
 * stream of scan state built from the device's enabled and permission flags, and a probe that
 * reports whether a scan sees any advertisement within a timeout. Each raw ScanResult is turned
 * into a Beacon by trying two AltBeacon BeaconParser layouts in list order, iBeacon first and then
 * Eddystone EID. Public static methods forward to the private instance methods, which gives
 * outside classes access to them. beaconStream and stateStream are built lazily under the instance
 * lock, or set up front when the scanner reports no support.
 */
package com.cyletec.internal;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import com.cyletec.ActionDispatcher3;
import com.cyletec.BeaconFormat;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableFactory;
import com.cyletec.Defaults4;
import com.cyletec.DevicePermissionState;
import com.cyletec.DisposableAction;
import com.cyletec.DisposableCallback;
import com.cyletec.Disposables;
import com.cyletec.EnumConverter;
import com.cyletec.ErrorWrapper;
import com.cyletec.FlowableFirstElement;
import com.cyletec.FlowableOnScheduler;
import kotlin.jvm.functions.Function5;
import com.cyletec.GraphRequest;
import com.cyletec.IdFunction;
import com.cyletec.MaybeOperator;
import com.cyletec.MaybeSourceAdapter;
import com.cyletec.MaybeTransform;
import com.cyletec.MultiModeDisposable;
import com.cyletec.ScanResultAdapter;
import com.cyletec.ScanState;
import com.cyletec.ScanStartTask;
import com.cyletec.ScanTimeoutCallable;
import com.cyletec.ScannerModule;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.SingleFlatMap;
import com.cyletec.SingleStage;
import com.cyletec.SingleTransform;
import com.cyletec.SwitchConsumer;
import com.cyletec.SwitchRunnable;
import com.cyletec.SwitchedCallback;
import com.cyletec.TaskCallable2;
import com.cyletec.TaskSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.service.scanner.ScanFilterUtils;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BeaconScanner implements ScannerModule {

  private static final String NAME = "g3";

  private final BleScanner scanner;
  private final DevicePermissionState config;
  private final List<BeaconParser> parsers;

  /**
   * Both streams are created at most once: either in the constructor for an unsupported scanner,
   * or on first request inside the synchronized observe methods.
   */
  private Flowable<ScanState> stateStream;
  private Flowable<Beacon> beaconStream;

  public BeaconScanner(BleScanner scanner, DevicePermissionState config) {
    // Each parser is named by the JSON string of its BeaconFormat and given its own layout string.
    // A Beacon it parses therefore carries that format's name as its parser identifier.
    BeaconParser[] parserArray = {new BeaconParser(
        EnumConverter.toJsonString(BeaconFormat.IBEACON))
        .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"),
        new BeaconParser(
            EnumConverter.toJsonString(BeaconFormat.EDDYSTONE_EID))
            .setBeaconLayout("s:0-1=feaa,m:2-2=30," + "p:3-3:-41,i:4-11")
    };
    // The list is unmodifiable because parseScanResult relies on its order and stops at the first
    // parser that matches. requireNonNull makes construction fail if either parser is null.
    List<BeaconParser> parserList = new ArrayList<>(2);
    for (int i = 0; i < 2; i++) {
      BeaconParser parser = parserArray[i];
      Objects.requireNonNull(parser);
      parserList.add(parser);
    }
    this.parsers = Collections.unmodifiableList(parserList);
    this.scanner = scanner;
    this.config = config;

    // Both fields are filled here, so the lazy builders in observeBeacons and observeScanState
    // never run for an unsupported scanner.
    if (!scanner.isSupported()) {
      int bufferSize = Flowable.bufferSize();
      this.stateStream = Flowable.create(new IdFunction(9), BackpressureStrategy.LATEST);
      this.beaconStream = Defaults4.INSTANCE;
    }
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public synchronized Flowable<Beacon> observeBeacons() {
    if (beaconStream == null) {
      beaconStream = Flowable.create(
        new ScanResultAdapter(this),
          BackpressureStrategy.BUFFER).publish().refCount();
    }
    return beaconStream;
  }

  @Override
  public synchronized Flowable<ScanState> observeScanState() {
    // combineLatest emits only after both config sources have emitted once, then again on each
    // later change from either one. refCount shares one subscription to the two sources among all
    // subscribers of stateStream.
    if (stateStream == null) {
      Flowable combinedState = Flowable.combineLatest(
          config.observeEnabledState(), config.observePermissionState(),
              new IdFunction(12));
      stateStream = new FlowableOnScheduler(combinedState, Functions.identity(),
          ObjectHelper.equalsPredicate(), 1)
          .replayLatest().refCount();
    }
    return stateStream;
  }

  @Override
  public Single<Boolean> probeScan(long timeout, TimeUnit unit) {
    // Only the first value of the scan-active stream is used. If that stream completes without a
    // value, switchIfEmpty turns the result into false before the timed scan step runs.
    Flowable<Boolean> scanActive = observeScanActive();
    Single scanAllowed = new MaybeTransform(
        new FlowableFirstElement(scanActive, 0), new IdFunction(13), 0)
        .switchIfEmpty(Single.just(false));
    return new SingleFlatMap(scanAllowed,
        new ScanTimeoutCallable(this, timeout, unit, 4), 0);
  }

  /**
   * Permission comes before enablement: enabled=false with permission=false gives
   * MISSING_PERMISSION, enabled=false with permission=true gives DISABLED, and only true/true
   * gives NONE. A null argument throws NullPointerException when it is unboxed.
   */
  private static ScanState computeState(Boolean isEnabled,
                                        Boolean isPermissionGranted) {
    if (isEnabled && isPermissionGranted) {
      return ScanState.NONE;
    } else {
      return !isPermissionGranted ?
          ScanState.MISSING_PERMISSION :
          ScanState.DISABLED;
    }
  }

  /**
   * Accepts every result regardless of its content.
   */
  private static Boolean resultAccepted(ScanResult it) {
    return true;
  }

  private Maybe<Beacon> toBeaconOptional(ScanResult scanResult) {
    // Returning empty here is what lets parseScanResult call getScanRecord().getBytes() without a
    // null check.
    if (scanResult.getScanRecord() == null) {
      return Maybe.empty();
    }
    return new MaybeSourceAdapter(
        new SwitchedCallback(11,

            this,
            scanResult),
        1);
  }

  private void parseScanResult(ScanResult scanResult,
                               MaybeEmitter sink) {
    Beacon beacon = null;
    // Parsers are tried in list order, and the loop stops at the first non-null Beacon.
    for (BeaconParser parser : this.parsers) {
      byte[] advertisingData = scanResult.getScanRecord()
          .getBytes();
      int rssi = scanResult.getRssi();
      // Converts the result's timestamp, in nanoseconds since boot, to epoch milliseconds.
      // Example: currentTimeMillis 1,000,000 and elapsedRealtime 400,000 give a boot time of
      // 600,000; a timestamp of 350,000,000,000 ns is 350,000 ms, so the epoch time is 950,000.
      long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
      long epochTimeMillis = bootTime + scanResult.getTimestampNanos() / 1_000_000;
      beacon = parser.fromScanData(advertisingData, rssi, null,
          epochTimeMillis);
      if (beacon != null) {
        break;
      }
    }

    // When no parser matched, the Maybe completes empty, so a downstream flatMapMaybe drops the
    // result. The sink must also be a MultiModeDisposable, or the cast throws ClassCastException.
    if (beacon == null) {
      scanResult.getDevice()
          .getAddress();
      ((MultiModeDisposable) sink).onComplete();
    } else {
      ((MultiModeDisposable) sink).onSuccess(beacon);
    }
  }

  /**
   * Defers a single BLE scan that is limited by the given timeout.
   *
   * @param timeout - the timeout for the scan
   * @return the deferred scan
   */

  private Single scanOnceWithTimeout(long timeout, TimeUnit unit, Boolean isDevicePermissionGranted) {
    // defer starts a fresh scan for each subscription instead of once when the Single is
    // assembled.
    return Single.defer(() -> scanOnce(timeout, unit));
  }

  private Single scanOnce(long timeout, TimeUnit unit) {

    // Default settings with a null filter, so any advertisement counts as a sample.
    ScanSettings scanSettings = new ScanSettings.Builder().build();
    Flowable<ScanResult> scanResults = this.scanner
        .scan(null, scanSettings);

    // Only the first result is taken. If none arrives within the timeout, Maybe.timeout signals a
    // TimeoutException on the io scheduler.
    Maybe<ScanResult> firstSample = new FlowableFirstElement(scanResults, 0)
        .timeout(timeout, unit, Schedulers.io());

    // A scan that completes without a sample is turned into false by defaultIfEmpty.
    Single sampleSeen = new MaybeOperator(
        new MaybeTransform(firstSample, new IdFunction(14), 1),
        new IdFunction(10), 1)
        .defaultIfEmpty(false);
    return new SingleTransform(sampleSeen, new Function5(24), 1);
  }

  /**
   * This and the public static methods after it each forward to a private member with the same
   * arguments, reordering or casting them where the signatures differ.
   */
  public static ScanState stateOf(Boolean isEnabled, Boolean isPermissionGranted) {
    return computeState(isEnabled, isPermissionGranted);
  }

  public static Boolean alwaysTrue(ScanResult scanResult) {
    return resultAccepted(scanResult);
  }

  public static Maybe parseOptionalBeacon(BeaconScanner beaconScanner,
                                           ScanResult result) {
    return beaconScanner.toBeaconOptional(result);
  }

  public static void runNoOp() {
    doNothing();
  }

  public static void parseScanResultInto(BeaconScanner beaconScanner,
                                         ScanResult result, MultiModeDisposable e) {
    // The MultiModeDisposable passed in must also implement MaybeEmitter, or this cast throws.
    beaconScanner.parseScanResult(result, (MaybeEmitter) e);
  }

  /**
   * Declared for IllegalStateException only, but the wrapped method accepts any Throwable.
   */
  public static TrackingEvent toIllegalStateError(IllegalStateException e) {
    return toScanError(e);
  }

  public static Completable runStartScanning(CompositeDisposable scanDisp, Emitter sink,
                                          BeaconScanner beaconScanner, Boolean isPermissionGranted) {
    return beaconScanner.startScanning(isPermissionGranted, scanDisp, sink);
  }

  public static Single runScanOnceWithTimeout(BeaconScanner beaconScanner, long timeout,
                                                TimeUnit unit, Boolean isDevicePermissionGranted) {
    return beaconScanner.scanOnceWithTimeout(timeout, unit, isDevicePermissionGranted);
  }

  public static TrackingEvent makeTimeoutError() {
    return buildTimeoutError();
  }

  public static boolean runAlwaysRecover(Throwable it) {
    return alwaysRecover(it);
  }

  public static Completable emitBeaconSingle(Emitter sink, Beacon it) {
    return emitBeaconOnce(sink, it);
  }

  public static void runStartScan(BeaconScanner beaconScanner,
                               Boolean isDevicePermissionGranted, CompositeDisposable newScanDisp,
                               List list, ScanSettings scanSettings, Emitter sink) {
    beaconScanner.startScanWithSettings(isDevicePermissionGranted, newScanDisp, list, scanSettings, sink);
  }

  public static void runSubscribeToBeacons(BeaconScanner beaconScanner, FlowableEmitter emitter) {
    beaconScanner.subscribeToBeacons(emitter);
  }

  public static Completable runStartScanLoop(CompositeDisposable scanDisp, Emitter sink,
                                          BeaconScanner beaconScanner, Boolean isPermissionGranted) {
    return beaconScanner.startScanLoop(scanDisp, sink, isPermissionGranted);
  }

  public static boolean runHandleScanError(Throwable th) {
    return handleScanError(th);
  }

  public static boolean runUnboxBoolean(Boolean bool) {
    return unboxBoolean(bool);
  }

  private static void doNothing() {
    // no operation
  }

  private Completable startScanning(Boolean isDevicePermissionGranted, CompositeDisposable saveToDisp,
                                 Emitter sink) {
    // Low-latency mode, with filters built from the two parser layouts.
    ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(
        ScanSettings.SCAN_MODE_LOW_LATENCY).build();
    List<ScanFilter> list = new ScanFilterUtils().createScanFiltersForBeaconParsers(
        this.parsers);
    // fromAction runs the scan setup again on each subscription to the returned Completable.
    return Completable.fromAction(new ScanStartTask(this, isDevicePermissionGranted, saveToDisp, list, scanSettings, sink, 1));
  }

  private Completable startScanLoop(CompositeDisposable scanDisp,
                                 Emitter sinkA, Boolean isDevicePermissionGranted) {
    // defer calls the TaskSupplier anew for each subscriber.
    return Completable.defer(new TaskSupplier(this, isDevicePermissionGranted, scanDisp, sinkA,
        6));
  }

  private static TrackingEvent toScanError(Throwable t) {
    // Wraps the throwable with a fixed message and marks it as a debug metric. ErrorWrapper.wrap
    // must return an UnclassifiedErrorBuilder, or the cast fails.
    return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(t, "BLE scan test failed with error")).asDebugMetric().build();
  }

  private static Completable emitBeaconOnce(Emitter sink, Beacon beacon) {
    // The beacon is sent to the sink only when the Completable is subscribed.
    return Completable.fromAction(new SwitchRunnable(9, sink, beacon));
  }

  private static void emitNotAvailable(Emitter aSink) {
    aSink.onNext(ScanState.NOT_AVAILABLE);
  }

  public static void notifyBeacon(Emitter emitter, Beacon beacon) {
    emitBeacon(emitter, beacon);
  }

  public static void notifyNotAvailable(FlowableEmitter emitter) {
    emitNotAvailable(emitter);
  }

  private static void emitBeacon(Emitter sink, Beacon it) {
    sink.onNext(it);
  }

  private static TrackingEvent buildTimeoutError() {
    // A timeout is reported as an info message, not as an error event.
    return new InfoMessage(
        "BLE scan test failed with timeout, treating as failure indicating bad bluetooth stack state");
  }

  /**
   * Tracks a TimeoutException, and an IllegalStateException whose message ends with "app cannot be
   * registered"; any other error is not tracked. The null check keeps a message-less exception
   * from throwing. Every input returns true.
   */
  private static boolean handleScanError(Throwable th) {
    if (th instanceof TimeoutException) {
      CompletableFactory.track(
          new GraphRequest(12));
    } else if (th instanceof IllegalStateException &&
        th.getMessage() != null &&
        th.getMessage().endsWith("app cannot be registered")) {

      CompletableFactory.track(
          new TaskCallable2((IllegalStateException) th, 24));
    }
    return true;
  }

  private void startScanWithSettings(Boolean isDevicePermissionGranted,
                                     CompositeDisposable saveToDisp, List scanFilters,
                                     ScanSettings scanSettings, Emitter emitter) {
    // Without permission the container is cleared, ending anything already subscribed into it,
    // and no scan starts.
    if (!isDevicePermissionGranted) {
      // clear() disposes the held subscriptions but, unlike dispose(), leaves the container
      // usable, so a later call that has permission can add a new scan to it.
      saveToDisp.clear();
    } else {
      // Scan results are parsed through ScanResultAdapter, and those without a beacon drop out in
      // flatMapMaybe. Each beacon is handed to SwitchConsumer along with the emitter. The
      // subscription goes into saveToDisp, so clearing or disposing that container stops the scan.
      Disposables.subscribeInto(
          new CompletableChain(2,
              this.scanner
                  .scanBeacons(scanFilters,
                      scanSettings)
                  .flatMapMaybe(new ScanResultAdapter(this))
                  .flatMapCompletable(
                      new SwitchConsumer(emitter, 14)),

              new IdFunction(11)), saveToDisp);
    }
  }

  private void subscribeToBeacons(final Emitter emitter) {

    // Holds the subscription to the scan-active stream.
    CompositeDisposable totalScanDisp = new CompositeDisposable();

    // Holds the per-scan subscriptions created for each scan-active value.
    CompositeDisposable scanDisp = new CompositeDisposable();

    // For each scan-active value, ActionDispatcher3 receives scanDisp and the emitter.
    Disposables.subscribeInto(
        observeScanActive().flatMapCompletable(
            new ActionDispatcher3(this, scanDisp, emitter, 2)), totalScanDisp);

    DisposableCallback handleState = new DisposableCallback(scanDisp, totalScanDisp, 2);

    FlowableEmitter emitter3 = (FlowableEmitter) emitter;

    // setDisposable disposes the wrapper around handleState when the downstream cancels.
    // handleState holds both containers.
    emitter3.setDisposable(new DisposableAction(
        handleState, 0));
  }

  /**
   * The inner container is disposed before the outer one. Once disposed, each container also
   * disposes anything added to it later.
   */
  private static void disposeBoth(CompositeDisposable first, CompositeDisposable totalScanDisp) {
    first.dispose();
    totalScanDisp.dispose();
  }

  public static void disposeHandles(CompositeDisposable disposables, CompositeDisposable disposables2) {
    disposeBoth(disposables, disposables2);
  }

  /**
   * A null argument throws NullPointerException when it is unboxed.
   */
  private static boolean unboxBoolean(Boolean bool) {
    return bool;
  }

  /**
   * Returns true for every throwable.
   */
  private static boolean alwaysRecover(Throwable th) {
    return true;
  }
}
