/*
 * Receives Bluetooth LE scan broadcasts and republishes them as ScanResults on a static
 * PublishSubject, either as a result list with an optional callback type or as an error code.
 * Consumers read them through getScanBuffer, a shared Flowable that keeps the latest item for late
 * subscribers. subscribeScanStream enables this receiver before forwarding subject items to a
 * FlowableEmitter on the io scheduler. On cancellation, disposeOf disposes that chain and then
 * disables the receiver. The receiver's on/off state is set through PackageManager, either with a
 * given Context or with one from ActivityTracker.
 */
package com.cyletec.service.source;

import android.app.PendingIntent;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cyletec.ActionChainHelper;
import com.cyletec.ActivityTracker;
import com.cyletec.CallbackSwitch;
import com.cyletec.CollectionUtils2;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableSubscription;
import com.cyletec.Disposable;
import com.cyletec.DisposableAction;
import com.cyletec.DisposeCallback;
import com.cyletec.EmitAction;
import com.cyletec.SwitchConsumer;
import com.cyletec.ObservableDispatch;
import com.cyletec.ScanResults;
import com.cyletec.ToggleAction;
import com.cyletec.ToggleFunction;

import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BleScanBroadcastReceiver extends BroadcastReceiver {
  /**
   * PublishSubject stores nothing, so a broadcast that arrives while no chain is subscribed is
   * lost; onReceive is the only producer shown.
   */
  private static final PublishSubject<ScanResults> scanSubject = PublishSubject.create();
  /**
   * BUFFER queues every item downstream has not requested yet. replay(1) gives each new subscriber
   * the most recent ScanResults. refCount connects upstream on the first subscriber and
   * disconnects when the last one leaves.
   */
  private static final Flowable<ScanResults> scanBuffer =
      Flowable.create(new CallbackSwitch(16), BackpressureStrategy.BUFFER)
          .replay(1)
          .refCount();

  public static void toggleReceiver(Context context, boolean enable) {
    setReceiverEnabled(context, enable);
  }

  public static boolean isIgnorableError(Throwable error) {
    return ignoreError(error);
  }

  public static void onScanCancelled(CompletableSubscription subscription) {
    disposeOf(subscription);
  }

  public static CompletableSource createEmitScan(Emitter<ScanResults> emitter, ScanResults scanResults) {
    return emitScanCompletable(emitter, scanResults);
  }

  public static void emitScan(Emitter<ScanResults> emitter, ScanResults scanResults) {
    emitScanResult(emitter, scanResults);
  }

  public static CompletableSource createEnableCompletable(Context context, boolean enable) {
    return buildEnableCompletable(enable, context);
  }

  public static void subscribeScans(FlowableEmitter<ScanResults> emitter) {
    subscribeScanStream(emitter);
  }

  /**
   * Request code 0 plus an explicit component Intent yield the same PendingIntent on each call,
   * and FLAG_UPDATE_CURRENT keeps it. FLAG_MUTABLE lets the system add the scan extras that
   * onReceive reads.
   */
  public static PendingIntent createScanPendingIntent(Context context) {
    return PendingIntent.getBroadcast(
        context,
        0,
        new Intent(context, BleScanBroadcastReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  public static Completable createToggleCompletable(boolean enable) {
    Maybe<Context> contexts = ActivityTracker.contextFlowable();
    // The second argument, 0, matches the ToggleAction in buildEnableCompletable; the other
    // receivers pass 1, 2 and 3.
    ToggleFunction toggle = new ToggleFunction(enable, 0);
    return new CompletableChain(5, contexts, toggle);
  }

  private static CompletableSource buildEnableCompletable(boolean enable, Context context) {
    return Completable.fromAction(new ToggleAction(0, context, enable));
  }

  public static Flowable<ScanResults> getScanBuffer() {
    return scanBuffer;
  }

  private static void setReceiverEnabled(Context context, boolean enable) {
    setComponentEnabled(context, enable);
  }

  /**
   * The scan chain is disposed first, and only then is a separate chain started to disable the
   * receiver; the caller does not wait for that disable to finish.
   */
  private static void disposeOf(Disposable disposable) {
    disposable.dispose();
    Completable toggle = createToggleCompletable(false);
    CallbackSwitch ignoreErrors = new CallbackSwitch(17);
    ActionChainHelper.subscribe(new CompletableChain(2, toggle, ignoreErrors));
  }

  private static void subscribeScanStream(Emitter<ScanResults> emitter) {
    Completable toggle = createToggleCompletable(true);
    Observable<ScanResults> scans = scanSubject.hide();
    Objects.requireNonNull(scans, "next is null");
    // Enables the receiver first, then forwards the scan results
    Observable<ScanResults> chained = new ObservableDispatch(0, toggle, scans);
    // observeOn moves each ScanResults onto an io thread before SwitchConsumer turns it into a
    // Completable for the emitter.
    Scheduler scheduler = Schedulers.io();
    Disposable disposable =
        chained
            .observeOn(scheduler)
            .flatMapCompletable(new SwitchConsumer(emitter, 0))
            .z(scheduler)
            .w();
    // The cast requires the returned Disposable to be a CompletableSubscription, otherwise
    // ClassCastException.
    DisposeCallback disposeCallback =
        new DisposeCallback((CompletableSubscription) disposable, 0);
    // Registering on the emitter ties cancellation of the Flowable to this chain. The cast needs a
    // FlowableEmitter, which subscribeScans supplies, and a later setDisposable on the same
    // emitter disposes this one.
    DisposableAction cancelAction = new DisposableAction(disposeCallback, 0);
    ((FlowableEmitter<ScanResults>) emitter).setDisposable(cancelAction);
  }

  private static void emitScanResult(Emitter<ScanResults> emitter, ScanResults scanResults) {
    emitter.onNext(scanResults);
  }

  /**
   * Returns true for every Throwable, null included.
   */
  private static boolean ignoreError(Throwable error) {
    // Return true for all in order to ignore anything.
    return true;
  }

  private static CompletableSource emitScanCompletable(Emitter<ScanResults> emitter, ScanResults scanResults) {
    return Completable.fromAction(new EmitAction(10, emitter, scanResults));
  }

  /**
   * The setting persists across restarts; while disabled the system delivers no broadcasts here,
   * and DONT_KILL_APP keeps the process alive on change.
   */
  public static void setComponentEnabled(Context context, boolean enable) {
    ComponentName receiver = new ComponentName(context, BleScanBroadcastReceiver.class);
    PackageManager pm = context.getPackageManager();
    int state =
        enable
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    pm.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    int apiVersion = Build.VERSION.SDK_INT;
    if (intent.hasExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)) {
      List<ScanResult> scanResults;
      // API 33 and later use the type-checked overload; older versions use the untyped one.
      if (apiVersion >= Build.VERSION_CODES.TIRAMISU) {
        scanResults =
            intent.getParcelableArrayListExtra(
                BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, ScanResult.class);
      } else {
        scanResults =
            intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
      }
      // A list that CollectionUtils2.isNotEmpty rejects produces no emission at all.
      if (CollectionUtils2.isNotEmpty(scanResults)) {
        if (intent.hasExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE)) {
          // -1 is returned only if the extra exists but is not an int.
          int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
          scanResults.size();
          scanSubject.onNext(new ScanResults(scanResults, callbackType));
        } else {
          scanResults.size();
          scanSubject.onNext(new ScanResults(scanResults));
        }
      }
    } else if (intent.hasExtra(BluetoothLeScanner.EXTRA_ERROR_CODE)) {
      int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
      scanSubject.onNext(new ScanResults(errorCode));
    }
  }
}
