/*
 * Handles activity recognition broadcasts: each one starts VibeService. A Bridge then extracts an
 * ActivityResult and a supplemental ItemListHolder, each pushed into its own PublishSubject. Two
 * shared Flowables with LATEST backpressure expose those subjects. The subscribe*Stream methods
 * forward subject items to a FlowableEmitter on the io scheduler and tie cancellation to the
 * emitter. The receiver component is switched on or off through PackageManager.
 */
package com.cyletec.service.source;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cyletec.ActivityResult;
import com.cyletec.ActivityTracker;
import com.cyletec.Bridge;
import com.cyletec.BridgeProvider;
import com.cyletec.CompletableChain;
import io.reactivex.rxjava3.disposables.Disposable;
import com.cyletec.EmitterCallback;
import com.cyletec.FunctionSwitch;
import com.cyletec.ItemListHolder;
import com.cyletec.ToggleAction;
import com.cyletec.ToggleFunction;
import com.cyletec.service.VibeService;

import java.util.Arrays;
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

/** Broadcast receiver for activity recognition results. */
public class GmsActivityRecognitionBroadcastReceiver extends BroadcastReceiver {

  /**
   * Neither subject buffers; results broadcast before any subscription are dropped.
   */
  private static final PublishSubject<ActivityResult> activitySubject = PublishSubject.create();
  private static final PublishSubject<ItemListHolder> supplementalSubject = PublishSubject.create();
  private static final Flowable<ActivityResult> activityBuffer;
  private static final Flowable<ItemListHolder> supplementalBuffer;

  static {
    FunctionSwitch subscribeActivities = new FunctionSwitch(4);
    // LATEST keeps only the newest undelivered item when a subscriber lags, discarding older ones.
    BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    // publish().refCount() shares one upstream subscription and drops it when the last subscriber
    // leaves; unlike the replay(1) used for scans, late subscribers receive no earlier item.
    activityBuffer = Flowable.create(subscribeActivities, strategy).publish().refCount();
    supplementalBuffer = Flowable.create(new FunctionSwitch(5), strategy).publish().refCount();
  }

  public static void subscribeSupplemental(final FlowableEmitter<ItemListHolder> emitter) {
    subscribeSupplementalStream(emitter);
  }

  public static CompletableSource createEnableCompletable(Context context, boolean enable) {
    return buildEnableCompletable(enable, context);
  }

  public static void subscribeActivity(final FlowableEmitter<ActivityResult> emitter) {
    subscribeActivityStream(emitter);
  }

  public static void toggleReceiver(Context context, boolean enable) {
    setReceiverEnabled(context, enable);
  }

  /**
   * Unlike the geofence receiver, this builds the PendingIntent each call, but request code 0 and
   * the explicit Intent make every call yield the same one.
   */
  public static PendingIntent createPendingIntent(Context context) {
    return PendingIntent.getBroadcast(
        context,
        0,
        new Intent(context, GmsActivityRecognitionBroadcastReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  public static Completable createToggleSource(boolean enable) {
    Maybe<Context> contexts = ActivityTracker.contextFlowable();
    // 3 matches the ToggleAction index in buildEnableCompletable.
    ToggleFunction toggle = new ToggleFunction(enable, 3);
    return new CompletableChain(5, contexts, toggle);
  }

  private static CompletableSource buildEnableCompletable(boolean enable, Context context) {
    return Completable.fromAction(new ToggleAction(3, context, enable));
  }

  public static Flowable<ActivityResult> getActivityBuffer() {
    return activityBuffer;
  }

  private static void setReceiverEnabled(Context context, boolean enable) {
    setComponentEnabled(context, enable);
  }

  private static void subscribeActivityStream(Emitter<ActivityResult> emitter) {
    Observable<ActivityResult> activities = activitySubject.hide();
    Scheduler scheduler = Schedulers.io();
    // subscribeOn subscribes to the subject on io, and observeOn delivers each item on an io
    // thread, off the broadcast thread.
    Observable<ActivityResult> scheduled = activities.observeOn(scheduler).subscribeOn(scheduler);
    // A null emitter fails here with NullPointerException before any subscription is made.
    Objects.requireNonNull(emitter);
    // The second callback is the onError consumer; both streams pass 6 for it and differ only in
    // the onNext callback.
    Disposable disposable =
        scheduled.subscribe(new EmitterCallback(emitter, 28), new EmitterCallback(emitter, 6));
    ((FlowableEmitter<ActivityResult>) emitter).setDisposable(disposable);
  }

  public static Flowable<ItemListHolder> getSupplementalBuffer() {
    return supplementalBuffer;
  }

  public static void setComponentEnabled(Context context, boolean enable) {
    ComponentName receiver =
        new ComponentName(context, GmsActivityRecognitionBroadcastReceiver.class);
    PackageManager pm = context.getPackageManager();
    int state =
        enable
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    pm.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
  }

  /**
   * Same sequence as subscribeActivityStream, applied to the supplemental subject.
   */
  private static void subscribeSupplementalStream(Emitter<ItemListHolder> emitter) {
    Observable<ItemListHolder> supplementals = supplementalSubject.hide();
    Scheduler scheduler = Schedulers.io();
    Observable<ItemListHolder> scheduled =
        supplementals.observeOn(scheduler).subscribeOn(scheduler);
    Objects.requireNonNull(emitter);
    Disposable disposable =
        scheduled.subscribe(new EmitterCallback(emitter, 1), new EmitterCallback(emitter, 6));
    ((FlowableEmitter<ItemListHolder>) emitter).setDisposable(disposable);
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    intent.getAction();
    if (intent.getExtras() != null) {
      Arrays.toString(intent.getExtras().keySet().toArray());
    }
    // The service is started on every broadcast, before extraction, including broadcasts that
    // yield no result.
    VibeService.ensureStarted(context);

    // The Bridge receives the same PendingIntent that createPendingIntent returns to any other
    // caller.
    final Bridge bridge =
        BridgeProvider.getInstance(context, createPendingIntent(context));
    // Main job: Get activity from Intent
    final ActivityResult result = bridge.extractActivity(intent);
    // The two extractions are independent, so one broadcast can publish to both subjects, either
    // one, or neither.
    if (result != null) {
      activitySubject.onNext(result);
    }

    // Queue supplemental activity
    final ItemListHolder supplemental = bridge.extractSupplemental(intent);
    if (supplemental != null) {
      Arrays.toString(supplemental.getItems().toArray());
      supplementalSubject.onNext(supplemental);
    }
  }
}
