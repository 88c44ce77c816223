package com.cyletec;

import androidx.recyclerview.widget.DiffUtil;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDataDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyStatus;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideCommunityTriggerType;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.easyride.LastJourneyDetailModel;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ExploreTimeChipHeaderView;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.views.ExploreConnectionTitleView;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.views.ExploreDepDestView;
import com.google.android.material.button.MaterialButton;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

/*
 * Kind 23 of SuspendUiAction (kotlinx-coroutines' runInterruptible body: the block runs on the
 * current thread, interruptible by the job, over InterruptibleThreadState), moved out of it as it
 * stands; only StreamSyncTask (out of the set) builds it, so this file stays out of the build.
 */
final class SuspendUiActionLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int caseIndex;
  public Object value;
  public final Object receiver;

  SuspendUiActionLibrary(Object obj, Continuation continuation, int i) {
    super(2, continuation);
    this.caseIndex = i;
    this.receiver = obj;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Object obj2 = this.receiver;
    switch (this.caseIndex) {
      case 23:
        SuspendUiAction suspendUiAction19 = new SuspendUiAction((Function0) obj2, continuation, 23);
        suspendUiAction19.value = obj;
        return suspendUiAction19;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.caseIndex) {
      case 23:
        return ((SuspendUiAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object obj2 = this.receiver;
      switch (this.caseIndex) {
        case 23: {
          ResultKt.throwOnFailure(obj);
          CoroutineContext context = ((CoroutineScope) this.value).getCoroutineContext();
          Function0 block = (Function0) obj2;
          try {
            // never runs; lets the compiler accept the catch of the checked exception below
            if (false) {
              throw (InterruptedException) null;
            }
            // Branch 23 runs the block on the current thread. The handle registered on the
            // context's job can interrupt that thread when the job completes.
            InterruptibleThreadState threadState = new InterruptibleThreadState();
            threadState.cancelHandle = Jobs.invokeOnCompletion(Jobs.job(context), true, threadState);
            AtomicIntegerFieldUpdater stateUpdater = InterruptibleThreadState.STATE_UPDATER;
            while (true) {
              int state = stateUpdater.get(threadState);
              if (state != 0) {
                // Only states 0, 2 and 3 lead on to the block. Any other value is rejected as
                // invalid.
                if (state != 2 && state != 3) {
                  InterruptibleThreadState.invalidState(state);
                  throw null;
                }
              } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                continue;
              }
              // The interrupt state is cleared whether the block returns or throws. The block's
              // result is the return value of the branch.
              try {
                return block.invoke();
              } finally {
                threadState.clearInterrupt();
              }
            }
          } catch (InterruptedException e) {
            // An interrupt from the job is surfaced as cancellation, with the interrupt kept as
            // its cause.
            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                .initCause(e);
          }
        }
        default:
          throw new IllegalStateException();
      }
  }
}
