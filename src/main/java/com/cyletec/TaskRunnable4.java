/*
 * Runnable whose behaviour is picked by an integer type fixed at construction: type 17 treats the
 * target as a DepDestInputLayout and moves focus to its edit text, type 26 does nothing, and any
 * other type throws IllegalStateException when run. The generic constructor accepts any target
 * with any type, so a mismatch shows up only when run executes.
 */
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

    /**
     * Nothing is checked here; if type 17 is paired with a target that is not a
     * DepDestInputLayout, the cast in run throws ClassCastException.
     */
    public TaskRunnable4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The label argument is discarded and only the snapshotter is kept; type 26 makes run return
     * without touching it.
     */
    public TaskRunnable4(MapSnapshotter snapshotter, String label) {
        this.type = 26;
        this.target = snapshotter;
    }

    private final void noOp() {}

    /**
     * Only kind 17 (DepDestInputLayout's focus request) and the snapshotter's no-op kind 26 are
     * built in the app; the other kinds stand as they were in TaskRunnable4Library.runMoved.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.type;
        if (taskType == 17) {
            ((DepDestInputLayout) this.target).getEditText().requestFocus();
        } else if (taskType != 26) {
            throw new IllegalStateException("TaskRunnable4 kind " + taskType + " is in TaskRunnable4Library");
        }
    }
}
