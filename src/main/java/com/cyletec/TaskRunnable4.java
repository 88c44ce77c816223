package com.cyletec;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.widget.Button;
import android.widget.ProgressBar;

import ch.datatrans.payment.bottomsheet.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import org.altbeacon.beacon.powersave.BackgroundPowerSaverInternal;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Point;

public final class TaskRunnable4 implements Runnable {
    public final Object target;
    public final int type;

    public TaskRunnable4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public TaskRunnable4(MapSnapshotter snapshotter, String label) {
        this.type = 26;
        this.target = snapshotter;
    }

    private final void noOp() {}

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.type;
        if (taskType == 0) {
            RxBridgeHandler.Invocation.removeCall((RxBridgeHandler.Invocation) this.target);
        } else if (taskType == 8) {
            ((CarouselLayoutManager) this.target).p0();
        } else if (taskType == 10) {
            ((DeferredComponent) this.target).refresh(true);
        } else if (taskType == 11) {
            PendingTask pending = (PendingTask) this.target;
            Runnable runnable = pending.action;
            if (runnable != null) {
                runnable.run();
                pending.action = null;
            }
        } else if (taskType != 12) {
            if (taskType == 13) {
                ConnectionOverviewBinding binding = (ConnectionOverviewBinding) this.target;
                String tag = ScreenTags.TAG;
                binding.root.setTransitionGroup(true);
            } else if (taskType == 14) {
                Function0 callback = (Function0) ((AnimationStateHolder) this.target).callback;
                if (callback != null) {
                    callback.invoke();
                }
            } else if (taskType == 15) {
                ViewVisibilityUtils.setVisibility((ArrayList) this.target, 4);
            } else if (taskType == 17) {
                ((DepDestInputLayout) this.target).editText.requestFocus();
            } else if (taskType == 18) {
                DepDestView.hideProgress((ProgressBar) this.target);
            } else if (taskType == 19) {
                ModulePresenter modulePresenter = (ModulePresenter) this.target;
                boolean isPopupShowing = modulePresenter.autoCompleteView.isPopupShowing();
                modulePresenter.onPopupVisibilityChanged(isPopupShowing);
                modulePresenter.popupShowing = isPopupShowing;
            } else if (taskType == 20) {
                EasterEggView.doHandleGameOver((EasterEggView) this.target);
            } else if (taskType != 23) {
                if (taskType == 24) {
                    // Touches every pending entry; a null entry fails here
                    for (PendingOperation operation : (ArrayList<PendingOperation>) ((androidx.fragment.app.FragmentManager) this.target).o) {
                        operation.getClass();
                    }
                } else if (taskType == 25) {
                    FlowHolder flowHolder = (FlowHolder) this.target;
                    if (flowHolder != null) {
                        flowHolder.cancel(null);
                    }
                } else if (taskType == 26) {
                    // Snapshotter tasks need no work here
                }
            }
        } else {
            DelayedTrigger.fire((DelayedTrigger) this.target);
        }
    }
}
