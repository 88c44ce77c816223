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
import ch.sbb.mobile.android.vnext.featureeasyride.views.CircularProgressBar;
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

/**
 * Library half of TaskRunnable4: the androidx activity-recreate step (kind 1), the Compose
 * semantics accessibility and content-capture steps (kinds 2, 3) and the frame animation handler
 * step (kind 4), the beacon power saver (6), the material slider (7), the fragment special-effects
 * controller (16) and the map view refresh (27); also the map annotation manager's source update (5),
 * the payment SDK's error view and relay-activity steps (21, 22), the emoji font loader (23) and the
 * payment SDK / material button steps (28 and above). Same target/type shape.
 */
public final class TaskRunnable4Library implements Runnable {
    public final Object target;
    public final int type;

    public TaskRunnable4Library(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.type;
        if (taskType < 1) {
            return;
        } else if (taskType == 1) {
            Activity activity = (Activity) this.target;
            if (!activity.isFinishing()) {
                Handler handler = RecreateHelper.mainHandler;
                Method method = RecreateHelper.relaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28) {
                    activity.recreate();
                } else {
                    if ((sdkInt != 26 && sdkInt != 27 || method != null) && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
                        try {
                            Object rawHandler = RecreateHelper.tokenField.get(activity);
                            if (rawHandler != null) {
                                Object mActivities = RecreateHelper.activityThreadField.get(activity);
                                if (mActivities != null) {
                                    Application application = activity.getApplication();
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new PendingOpenRunnable(2, callbacks, rawHandler));
                                    boolean isApi26Or27 = true;
                                    if (sdkInt != 26 && sdkInt != 27) {
                                        isApi26Or27 = false;
                                    }
                                    try {
                                        if (isApi26Or27) {
                                            method.invoke(mActivities, rawHandler, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new PendingOpenRunnable(3, (Object) application, (Object) callbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                            // Falls back to a plain recreate below
                        }
                    }
                    activity.recreate();
                }
            }
        } else if (taskType == 2) {
            SemanticsAccessibilityDelegate delegate = (SemanticsAccessibilityDelegate) this.target;
            Trace.beginSection("measureAndLayout");
            try {
                delegate.view.measureAndLayout(true);
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("checkForSemanticsChanges");
            try {
                delegate.checkForSemanticsChanges();
            } finally {
                Trace.endSection();
            }
            delegate.semanticsCheckPending = false;
        } else if (taskType == 3) {
            ContentCaptureController controller = (ContentCaptureController) this.target;
            boolean enabled = controller.isCaptureEnabled();
            ComposeHostView view = controller.view;
            if (enabled) {
                Trace.beginSection("ContentCapture:changeChecker");
                try {
                    view.measureAndLayout(true);
                    PackedIntSet nodeIds = controller.previousNodeIds;
                    int[] elements = nodeIds.elements;
                    long[] metadata = nodeIds.metadata;
                    int lastGroup = metadata.length - 2;
                    // Walks the packed set: each metadata word covers 8 slots, a byte below 0x80 marks a used slot
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        int id = elements[(group << 3) + slot];
                                        if (!controller.currentSemanticsNodes().containsKey(id)) {
                                            controller.bufferedEvents.add(new CaptureEvent(id, controller.snapshotTimestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                            controller.eventChannel.trySend(EmptySignal.INSTANCE);
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    Trace.beginSection("ContentCapture:sendAppearEvents");
                    try {
                        controller.sendAppearEvents(view.getSemanticsOwner().getRootNode(), controller.previousRoot);
                    } finally {
                        Trace.endSection();
                    }
                    controller.checkPropertyChanges(controller.currentSemanticsNodes());
                    controller.updateSemanticsCopy();
                    controller.checkPending = false;
                } finally {
                    Trace.endSection();
                }
            }
        } else if (taskType == 4) {
            FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) this.target).callbackProvider.handler;
            long frameTime = SystemClock.uptimeMillis();
            ArrayList animations = handler.animations;
            long currentTime = SystemClock.uptimeMillis();
            for (int index = 0; index < animations.size(); index++) {
                PhysicsAnimation animation = (PhysicsAnimation) animations.get(index);
                if (animation != null) {
                    ArrayMapCompat delayedStartTimes = handler.delayedStartTimes;
                    Long startTime = (Long) delayedStartTimes.get(animation);
                    if (startTime != null) {
                        if (startTime >= currentTime) {
                            continue;
                        }
                        delayedStartTimes.remove(animation);
                    }
                    long lastFrameTime = animation.lastFrameTime;
                    if (lastFrameTime == 0L) {
                        animation.lastFrameTime = frameTime;
                        animation.setPropertyValue(animation.value);
                    } else {
                        animation.lastFrameTime = frameTime;
                        float durationScale = PhysicsAnimation.getHandler().durationScale;
                        long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                        boolean skipToEnd = animation.skipToEndRequested;
                        float pendingPosition = animation.pendingFinalPosition;
                        boolean finished;
                        if (skipToEnd) {
                            if (pendingPosition != Float.MAX_VALUE) {
                                animation.spring.finalPosition = pendingPosition;
                                animation.pendingFinalPosition = Float.MAX_VALUE;
                            }
                            animation.value = (float) animation.spring.finalPosition;
                            animation.velocity = 0.0F;
                            animation.skipToEndRequested = false;
                            finished = true;
                        } else {
                            SpringModel spring = animation.spring;
                            float value = animation.value;
                            float velocity = animation.velocity;
                            if (pendingPosition != Float.MAX_VALUE) {
                                // Half the step on the old target, half on the new one
                                long halfDelta = deltaTime / 2L;
                                MassState state = spring.updateValues(value, velocity, halfDelta);
                                SpringModel updatedSpring = animation.spring;
                                updatedSpring.finalPosition = animation.pendingFinalPosition;
                                animation.pendingFinalPosition = Float.MAX_VALUE;
                                MassState next = updatedSpring.updateValues(state.value, state.velocity, halfDelta);
                                animation.value = next.value;
                                animation.velocity = next.velocity;
                            } else {
                                MassState state = spring.updateValues(value, velocity, deltaTime);
                                animation.value = state.value;
                                animation.velocity = state.velocity;
                            }
                            animation.value = Math.max(animation.value, animation.minValue);
                            animation.value = Math.min(animation.value, animation.maxValue);
                            float clamped = animation.value;
                            float currentVelocity = animation.velocity;
                            SpringModel currentSpring = animation.spring;
                            if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold) || !(Math.abs(clamped - (float) currentSpring.finalPosition) < currentSpring.valueThreshold)) {
                                finished = false;
                            } else {
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0F;
                                finished = true;
                            }
                        }
                        animation.value = Math.min(animation.value, animation.maxValue);
                        animation.value = Math.max(animation.value, animation.minValue);
                        animation.setPropertyValue(animation.value);
                        if (finished) {
                            ArrayList listeners = animation.endListeners;
                            animation.running = false;
                            FrameAnimationHandler animationHandler = PhysicsAnimation.getHandler();
                            animationHandler.delayedStartTimes.remove(animation);
                            ArrayList handlerAnimations = animationHandler.animations;
                            int indexOf = handlerAnimations.indexOf(animation);
                            if (indexOf >= 0) {
                                handlerAnimations.set(indexOf, null);
                                animationHandler.listDirty = true;
                            }
                            animation.lastFrameTime = 0L;
                            animation.startValueSet = false;
                            for (int i = 0; i < listeners.size(); i++) {
                                if (listeners.get(i) != null) {
                                    SeekEndListener listener = (SeekEndListener) listeners.get(i);
                                    float endValue = animation.value;
                                    TransitionSeekState seekState = listener.controller;
                                    TransitionEvent endEvent = TransitionEvent.END;
                                    TransitionGroup transition = seekState.transition;
                                    if (endValue < 1.0F) {
                                        long totalDuration = transition.totalDuration;
                                        TransitionBase first = transition.getChild(0);
                                        TransitionBase cloneParent = first.cloneParent;
                                        first.cloneParent = null;
                                        transition.setPlayTime(-1L, seekState.currentPlayTime);
                                        transition.setPlayTime(totalDuration, -1L);
                                        seekState.currentPlayTime = totalDuration;
                                        Runnable endAction = seekState.onEndAction;
                                        if (endAction != null) {
                                            endAction.run();
                                        }
                                        transition.runningAnimators.clear();
                                        if (cloneParent != null) {
                                            cloneParent.notifyListeners(cloneParent, endEvent, true);
                                        }
                                    } else {
                                        transition.notifyListeners(transition, endEvent, false);
                                    }
                                }
                            }
                            for (int i = listeners.size() - 1; i >= 0; i--) {
                                if (listeners.get(i) == null) {
                                    listeners.remove(i);
                                }
                            }
                        }
                    }
                }
            }
            if (handler.listDirty) {
                for (int index = animations.size() - 1; index >= 0; index--) {
                    if (animations.get(index) == null) {
                        animations.remove(index);
                    }
                }
                if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                    handler.durationScaleListener.unregister();
                }
                handler.listDirty = false;
            }
            if (animations.size() > 0) {
                ChoreographerHolder scheduler = handler.frameScheduler;
                TaskRunnable4 frameRunnable = handler.frameRunnable;
                ((Choreographer) scheduler.choreographer).postFrameCallback(new AnimationFrameCallback(frameRunnable));
            }
        } else if (taskType == 6) {
            BackgroundPowerSaverInternal.a((BackgroundPowerSaverInternal) this.target);
        } else if (taskType == 9) {
            CircularProgressBar.refreshProgress((CircularProgressBar) this.target);
        } else if (taskType == 7) {
            Slider slider = (Slider) this.target;
            slider.setActiveThumbIndex(-1);
            slider.invalidate();
            } else if (taskType == 16) {
                androidx.fragment.app.g controller = (androidx.fragment.app.g) this.target;
                for (CompletionEntry entry : (ArrayList<CompletionEntry>) controller.c) {
                    entry.callback.onComplete(controller);
                }
                } else if (taskType == 27) {
                    MapView mapView = (MapView) this.target;
                    int i = MapView.t;
                    mapView.post(new org.maplibre.android.maps.h(mapView));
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
            } else if (taskType == 21) {
                ErrorView.a((ErrorView) this.target);
            } else if (taskType == 22) {
                ((ExternalProcessRelayActivity) this.target).finish();
            } else if (taskType == 23) {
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
                } else if (taskType != 28) {
                    O1.a((Button) this.target);
                } else {
                    MaterialButton.a((MaterialButton) this.target);
        }
    }

    /**
     * The kinds of TaskRunnable4 that no file of the set or the build builds (all but 17,
     * DepDestInputLayout's focus request, and the no-op 26), as they stood in its run(), with this
     * read as self.
     */
    static void runMoved(final TaskRunnable4 self) {
        int taskType = self.type;
        if (taskType == 0) {
            RxBridgeHandler.Invocation.removeCall((RxBridgeHandler.Invocation) self.target);
        } else if (taskType == 8) {
            ((CarouselLayoutManager) self.target).p0();
        } else if (taskType == 10) {
            ((DeferredComponent) self.target).refresh(true);
        } else if (taskType == 11) {
            PendingTask pending = (PendingTask) self.target;
            Runnable runnable = pending.action;
            if (runnable != null) {
                runnable.run();
                pending.action = null;
            }
        } else if (taskType != 12) {
            if (taskType == 13) {
                ConnectionOverviewBinding binding = (ConnectionOverviewBinding) self.target;
                String tag = ScreenTags.TAG;
                binding.root.setTransitionGroup(true);
            } else if (taskType == 14) {
                Function0 callback = (Function0) ((AnimationStateHolder) self.target).callback;
                if (callback != null) {
                    callback.invoke();
                }
            } else if (taskType == 15) {
                ViewVisibilityUtils.setVisibility((ArrayList) self.target, 4);
            } else if (taskType == 17) {
                ((DepDestInputLayout) self.target).editText.requestFocus();
            } else if (taskType == 18) {
                DepDestView.hideProgress((ProgressBar) self.target);
            } else if (taskType == 19) {
                ModulePresenter modulePresenter = (ModulePresenter) self.target;
                boolean isPopupShowing = modulePresenter.autoCompleteView.isPopupShowing();
                modulePresenter.onPopupVisibilityChanged(isPopupShowing);
                modulePresenter.popupShowing = isPopupShowing;
            } else if (taskType == 20) {
                EasterEggView.doHandleGameOver((EasterEggView) self.target);
            } else if (taskType != 23) {
                if (taskType == 24) {
                    // Touches every pending entry; a null entry fails here
                    for (PendingOperation operation : (ArrayList<PendingOperation>) ((androidx.fragment.app.FragmentManager) self.target).o) {
                        operation.getClass();
                    }
                } else if (taskType == 25) {
                    FlowHolder flowHolder = (FlowHolder) self.target;
                    if (flowHolder != null) {
                        flowHolder.cancel(null);
                    }
                } else if (taskType == 26) {
                    // Snapshotter tasks need no work here
                }
            }
        } else {
            DelayedTrigger.fire((DelayedTrigger) self.target);
        }
    }
}
