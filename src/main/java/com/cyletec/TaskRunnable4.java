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

import ch.datatrans.payment.ExternalProcessRelayActivity;
import ch.datatrans.payment.O1;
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
        } else if (taskType == 5) {
            PoiAnnotationManager manager = (PoiAnnotationManager) this.target;
            manager.updateScheduled.set(true);
            if (manager.style.fullyLoaded) {
                AnnotationArray annotations = manager.annotations;
                ArrayList<Feature> list = new ArrayList<>();
                for (int i = 0; i < annotations.size(); i++) {
                    PoiAnnotation annotation = (PoiAnnotation) annotations.valueAt(i);
                    Point geometry = annotation.geometry;
                    JsonObject properties = annotation.properties;
                    if (geometry == null) {
                        AnnotationChecks.onMissingGeometry();
                        return;
                    }
                    list.add(Feature.fromGeometry(geometry, properties));
                    PoiAnnotationManager owner = annotation.manager;
                    if (!(properties.get("symbol-sort-key") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("symbol-sort-key");
                    }
                    if (!(properties.get("icon-size") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-size");
                    }
                    if (!(properties.get("icon-image") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-image");
                    }
                    if (!(properties.get("icon-rotate") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-rotate");
                    }
                    if (!(properties.get("icon-offset") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-offset");
                    }
                    if (!(properties.get("icon-anchor") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-anchor");
                    }
                    if (!(properties.get("text-field") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-field");
                    }
                    if (!(properties.get("text-font") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-font");
                    }
                    if (!(properties.get("text-size") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-size");
                    }
                    if (!(properties.get("text-max-width") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-max-width");
                    }
                    if (!(properties.get("text-letter-spacing") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-letter-spacing");
                    }
                    if (!(properties.get("text-justify") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-justify");
                    }
                    if (!(properties.get("text-radial-offset") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-radial-offset");
                    }
                    if (!(properties.get("text-anchor") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-anchor");
                    }
                    if (!(properties.get("text-rotate") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-rotate");
                    }
                    if (!(properties.get("text-transform") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-transform");
                    }
                    if (!(properties.get("text-offset") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-offset");
                    }
                    if (!(properties.get("icon-opacity") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-opacity");
                    }
                    if (!(properties.get("icon-color") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-color");
                    }
                    if (!(properties.get("icon-halo-color") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-halo-color");
                    }
                    if (!(properties.get("icon-halo-width") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-halo-width");
                    }
                    if (!(properties.get("icon-halo-blur") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("icon-halo-blur");
                    }
                    if (!(properties.get("text-opacity") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-opacity");
                    }
                    if (!(properties.get("text-color") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-color");
                    }
                    if (!(properties.get("text-halo-color") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-halo-color");
                    }
                    if (!(properties.get("text-halo-width") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-halo-width");
                    }
                    if (!(properties.get("text-halo-blur") instanceof JsonNull)) {
                        owner.enableDataDrivenProperty("text-halo-blur");
                    }
                }
                manager.geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(list));
            }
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
            } else if (taskType == 21) {
                ErrorView.a((ErrorView) this.target);
            } else if (taskType == 22) {
                ((ExternalProcessRelayActivity) this.target).finish();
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
                } else if (taskType != 28) {
                    O1.a((Button) this.target);
                } else {
                    MaterialButton.a((MaterialButton) this.target);
                }
            } else {
                EmojiFontLoader loader = (EmojiFontLoader) this.target;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.fetchFont();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    FlowScope metadata;
                    try {
                        Method method2 = TraceHelper.traceMethod;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontInfo[] fonts = new FontInfo[]{fontInfo};
                        TypefaceBuilder builder = TypefaceFactory.IMPL;
                        Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = builder.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = TimedStateBase.mapFontFile(loader.context, fontInfo.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new FlowScope(typeface, EmojiMetadataReader.read(buffer));
                        } catch (Throwable th) {
                            Method method3 = TraceHelper.traceMethod;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        Method method4 = TraceHelper.traceMethod;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    synchronized (loader.lock) {
                        ExtensionRegistryLoader extensionRegistryLoader = loader.callback;
                        if (extensionRegistryLoader != null) {
                            extensionRegistryLoader.onResult(metadata);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th2) {
                    synchronized (loader.lock) {
                        ExtensionRegistryLoader extensionRegistryLoader2 = loader.callback;
                        if (extensionRegistryLoader2 != null) {
                            extensionRegistryLoader2.onError(th2);
                        }
                    }
                    loader.cleanUp();
                }
            }
        } else {
            DelayedTrigger.fire((DelayedTrigger) this.target);
        }
    }
}
