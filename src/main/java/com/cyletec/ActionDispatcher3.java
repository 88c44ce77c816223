/*
 * Bundles a case number and three captured values into one object that can serve as several RxJava
 * and app callback types. Each callback method reads the captured values, casts them to the types
 * its target expects and forwards them, followed by the callback's own argument, to one static
 * method. In every method the switch on caseId has only a default branch, so the number does not
 * change which target is called. A dispatcher must be used through the interface whose casts match
 * the values it was built with, or the casts throw ClassCastException.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.timeline.Waypoint;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class ActionDispatcher3 implements SubscriberAdapter, io.reactivex.rxjava3.core.FlowableOnSubscribe, ValueTransform, ResultCallback8, CompletableObserverAdapter
{
  public final /* synthetic */ int caseId;
  public final /* synthetic */ Object receiver;
  public final /* synthetic */ Object arg1;
  public final /* synthetic */ Object arg2;

  /**
   * Arguments map in order to receiver, arg1 and arg2, and the trailing int is stored as caseId.
   */
  public /* synthetic */ ActionDispatcher3(Object target, Object first, Object second, int i)
  {
    this.caseId = i;
    this.receiver = target;
    this.arg1 = first;
    this.arg2 = second;
  }

  @Override
  public Object apply(Object value)
  {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      default:
        // The value being mapped arrives last, as a List, after the three captured values.
        return GeofenceMonitor.buildSingle((String[]) target, (GeofenceStore) first, (TransitionType) second, (List) value);
    }
  }

  @Override
  public void accept(CompletableEmitter sink) throws IOException {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      default:
        DiskImageCache.accessWriteBitmap((DiskImageCache) target, (String) first, (Bitmap) second, sink);
        return;
    }
  }

  @Override
  public void run(MultiModeDisposable multiModeDisposable) {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      default:
        // The Context and Intent come from arg1 and arg2, and the disposable handed to run is
        // passed last.
        CyleTecConfigProvider.requestConfigBroadcast((CyleTecConfigProvider) target, (Context) first, (Intent) second, multiModeDisposable);
        return;
    }
  }

  @Override
  public void dispatch(SingleEmitter emitter) {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      default:
        // The receiver goes through uncast, with arg1 as a reflective Method and arg2 as its
        // argument array.
        com.cyletec.internal.ProxyResultHolder.invokeAndEmit(target, (Method) first, (Object[]) second, emitter);
        return;
    }
  }

  @Override
  public void subscribe(FlowableEmitter emitter3) {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      default:
        ActivityMonitor.subscribeOnSensor((ActivityMonitor) target, (StationArea) first, (MonitoringMode) second, emitter3);
    }
  }
}
