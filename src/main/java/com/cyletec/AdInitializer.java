/*
 * Drives a one-time adapter initialization and keeps a table of initialization statuses keyed by
 * name. initialize takes the real path only when the red-button flag is off, versionInfo.c is at
 * least the configured minimum client version, and enabled is true. Otherwise it marks the
 * MobileAds entry ready and resolves initSignal with false. On the real path it starts the
 * initializer and settings load, registers a callback on initSignal, schedules a timeout task, and
 * listens on the future from getInitFuture. Both paths check started, so calls after it is set do
 * nothing.
 */
package com.cyletec;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzbrp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdInitializer {
  public final AdConfig adConfig;

  public final Context context;

  public final WeakReference contextRef;

  public final Executor executor;

  public final ScheduledExecutorService scheduler;

  public final Executor workerExecutor;

  public final AdapterInitializer initializer;

  public final VersionInfoParcel versionInfo;

  public final InitSettings settings;

  public final EventDispatcher signalProvider;

  /**
   * Elapsed-realtime milliseconds taken at construction.
   */
  public final long startTime;

  public boolean started = false;
  public boolean fallbackEnabled = false;
  public boolean ready = false;
  public boolean enabled = true;

  public final SettableResultFuture initSignal = new SettableResultFuture();

  /**
   * Keyed by name; recordStatus replaces any earlier entry for the same name, so each name holds
   * one status.
   */
  public final ConcurrentHashMap initStatuses = new ConcurrentHashMap();

  public AdInitializer(Executor workerExecutor, Context context, WeakReference contextRef, ListeningExecutor executor, AdConfig adConfig, ScheduledExecutorService scheduler, AdapterInitializer initializer, VersionInfoParcel versionInfo, InitSettings settings, EventDispatcher signalProvider) {
    this.adConfig = adConfig;
    this.context = context;
    this.contextRef = contextRef;
    this.executor = executor;
    this.scheduler = scheduler;
    this.workerExecutor = workerExecutor;
    this.initializer = initializer;
    this.versionInfo = versionInfo;
    this.settings = settings;
    this.signalProvider = signalProvider;

    {
      // getClass() throws NullPointerException when the clock is null, so construction fails
      // before startTime is read.
      AdServices.INSTANCE.clock.getClass();
      this.startTime = SystemClock.elapsedRealtime();
    }

    // Seeds the MobileAds entry with state 0, an empty description and ready false; the fallback
    // branch later overwrites it with ready true.
    recordStatus("com.google.android.gms.ads.MobileAds", 0, "", false);
  }

  public final void initialize() {
    if (!((Boolean) AdFlags.adapterInitializationRedButton.getValue()).booleanValue() && versionInfo.c >= ((Integer) ClientFlags.shared.flags.read(ConfigKeys.minClientVersion)).intValue() && enabled) {
      if (!started) {
        synchronized (this) {
          // Checked again inside the lock so that two threads which both saw started false do not
          // start the initializer twice.
          if (!started) {
            initializer.start();
            settings.load();
            // The callback is attached to initSignal, and runs on executor, before the timeout
            // task and the settings listener below are set up.
            initSignal.callbacks.register(new MobileAdsRunnable(this, 0), executor);
            started = true;
            final CallbackFuture initFuture = getInitFuture();
            // Runs the second MobileAdsRunnable once, after the configured number of seconds;
            // nothing here cancels it if the init future resolves first.
            scheduler.schedule(new MobileAdsRunnable(this, 1), ((Long) ClientFlags.shared.flags.read(ConfigKeys.initTimeoutSeconds)).longValue(), TimeUnit.SECONDS);
            InitResultCallback listener = new InitResultCallback(this);
            initFuture.addListener(new PendingOpenRunnable(0, initFuture, listener), executor);
          }
        }
      }
    } else {
      // Fallback: records MobileAds as ready, resolves initSignal with false and turns on
      // fallbackEnabled; this branch takes no lock.
      if (!started) {
        recordStatus("com.google.android.gms.ads.MobileAds", 0, "", true);
        initSignal.set(false);
        started = true;
        fallbackEnabled = true;
      }
      return;
    }
  }

  /**
   * Builds a new list with a new status object for each entry, so callers can change the list
   * without touching initStatuses; the order follows the map's key iteration.
   */
  public final ArrayList getInitStatuses() {
    ArrayList result = new ArrayList();
    ConcurrentHashMap statuses = this.initStatuses;

    for (Object entryKey : statuses.keySet()) {
      String key = (String) entryKey;
      zzbrp status = (zzbrp) statuses.get(key);
      boolean readyFromStatus = status.b;
      int stateFromStatus = status.c;
      String descriptionFromStatus = status.d;
      // The map key becomes the name, and the arguments go in the order state, description, ready,
      // the same order that recordStatus uses.
      result.add(new zzbrp(key, stateFromStatus, descriptionFromStatus, readyFromStatus));
    }

    return result;
  }

  /**
   * Synchronized so that the settings check and the listener registration act as one step for
   * concurrent callers.
   */
  public final synchronized CallbackFuture getInitFuture() {
    AdServices services = AdServices.INSTANCE;
    String settingsJson = services.settingsStore.getSettings().getAppSettings().settingsJson;

    // Settings that are already known resolve the future right away.
    if (!TextUtils.isEmpty(settingsJson)) {
      return AppUtils2.wrapNullable(settingsJson);
    }

    // No stored settings yet: this returns an unset future and adds a SettingsListener of kind 6,
    // which holds a reference to it, to the settings' listeners.
    final SettableResultFuture future = new SettableResultFuture();
    AdSettings adSettings = services.settingsStore.getSettings();
    SettingsListener handler = new SettingsListener(6, this, future);
    adSettings.listeners.add(handler);
    return future;
  }

  public final void recordStatus(String name, int status, String description, boolean ready) {
    zzbrp wrapper = new zzbrp(name, status, description, ready);
    initStatuses.put(name, wrapper);
  }
}
