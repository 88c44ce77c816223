package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import org.altbeacon.beacon.Beacon;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Runs one of several callbacks, chosen by {@code kind}, with the two captured values. */
public final class SwitchRunnable implements Runnable2, io.reactivex.rxjava3.functions.Action {
  /**
   * Cases 1, 4, 9, 11, 12, 14, 15, 25 and 26 pick a fixed callback; the other kinds (built by no
   * file of the tree) stand verbatim in SwitchRunnableLibrary, out of the build, and throw here.
   */
  public final int kind;
  public final Object target;
  public final Object value;

  /**
   * Nothing is checked here. A target or value whose type does not match kind fails with
   * ClassCastException only when run is called.
   */
  public SwitchRunnable(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    // A null value passes every cast. Whether the handler accepts it depends on that handler.
    switch (this.kind) {
      case 1:
        WakeUpSensorSource.onWithSilentGnss((WakeUpSensorSource) this.target, (CompositeDisposable) this.value);
        return;
      case 4:
        FeatureStatusProvider.onEvaluateAllEnabledConditionsOnAnyChange((FeatureStatusProvider) this.target, (ValueSource2) this.value);
        return;
      case 11:
        // The value is passed uncast, so any type reaches the callback.
        LifecycleObserverCache.invokeCallback((Callback2) this.target, this.value);
        return;
      case 15:
        WorkScheduler.scheduleWork((WorkRequestTarget) this.target, (String) this.value);
        return;
      default:
        throw new IllegalStateException("SwitchRunnable kind " + this.kind + " is in SwitchRunnableLibrary, out of the build");
    }
  }
}
