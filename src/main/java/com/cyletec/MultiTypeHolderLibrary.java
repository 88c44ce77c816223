package com.cyletec;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library half of MultiTypeHolder (the ads SDK's provider combiner, web view, signal and timer
 * kinds, play-services module install and code scanner, uCrop gestures, a swipe-dismiss callback, digest,
 * spline interpolator and immutable-list kinds), moved out of it as it stands; nothing in the app builds
 * these kinds, so this file stays out of the build.
 */
final class MultiTypeHolderLibrary implements Callback4, Listener5, Handler54, ItemProvider, Processor6, PairConsumer, Converter3, ResultSupplier2, ResultCallback9, VersionedProvider, TaskProvider2, Writable, AdWebComponent, Transformer4, Reporter8, Provider7, Sink2, Filter3 {
    public final int holderType;
    public Object payload;

    public MultiTypeHolderLibrary(ClientSupplier clientSupplier) {
        this.holderType = 16;
        this.payload = new ProviderCombiner(clientSupplier.rootProvider, clientSupplier.parentProvider, new ComponentFactory6(clientSupplier.factorySource, 21), clientSupplier.stateProvider, clientSupplier.valueProvider, 9);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        ConnectionHolder connectionHolder = (ConnectionHolder) obj;
        ResultListener2 resultListener2 = (ResultListener2) obj2;
        ListenerStub listenerStub = new ListenerStub(0, resultListener2);
        ServiceStub serviceStub = (ServiceStub) connectionHolder.getService();
        ApiFeatureRequest apiFeatureRequest = (ApiFeatureRequest) this.payload;
        // Write order is interface token, then listener binder, then request. The receiving side
        // reads in that order, and transaction code 1 selects the call.
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(serviceStub.descriptor);
        ParcelWriter.writeBinder(parcelObtain, listenerStub);
        ParcelWriter.writeParcelable(parcelObtain, apiFeatureRequest);
        serviceStub.transact(parcelObtain, 1);
    }

    @Override
    public Object execute(Object obj) {
        SqlAction sqlAction = (SqlAction) this.payload;
        Settings2.apply((SQLiteDatabase) obj, sqlAction);
        return null;
    }

    @Override
    public TimedInterpolator get(int i) {
        return ((Interpolator2[]) this.payload)[i];
    }

    public AtomicReference getOrCreateReference(String str) {
        // Creation happens under the lock, so concurrent callers with the same key receive the
        // same AtomicReference.
        synchronized (this) {
            HashMap map = (HashMap) this.payload;
            if (!map.containsKey(str)) {
                map.put(str, new AtomicReference());
            }
            return (AtomicReference) map.get(str);
        }
    }

    @Override
    public ComponentBuilder createBuilder(BuilderKey builderKey) {
        return ((BuilderFactory) this.payload).create(builderKey);
    }

    public JSONObject buildViewState(View view) {
        JSONObject jSONObject = JsonFactory.rect(0, 0, 0, 0);
        UiModeManager uiModeManager = UiModeHolder.uiModeManager;
        DeviceType deviceType;
        if (uiModeManager != null) {
            int currentModeType = uiModeManager.getCurrentModeType();
            // Mode type 1 (normal) maps to MOBILE, 4 (television) maps to CTV, and everything else
            // maps to OTHER.
            deviceType = currentModeType != 1 ? currentModeType != 4 ? DeviceType.OTHER : DeviceType.CTV : DeviceType.MOBILE;
        } else {
            deviceType = DeviceType.OTHER;
        }
        // Non-CTV devices use state 2, giving stateIndex 1 and noOutputDevice false. On CTV, state
        // 1 yields true, and state 0 throws NullPointerException.
        int state = deviceType != DeviceType.CTV ? 2 : DisplayUtils.outputDeviceState;
        int stateIndex = state - 1;
        if (state == 0) {
            throw null;
        }
        try {
            jSONObject.put("noOutputDevice", stateIndex == 0);
        } catch (JSONException e) {
        }
        return jSONObject;
    }

    @Override
    public ImmutableList buildList(int i, IndexedSource indexedSource, int[] iArr) {
        ReadOnlyIterator readOnlyIterator = AbstractImmutableList.EMPTY_ITERATOR;
        // Starts at capacity 4 and grows through expandedCapacity. iArr must have at least
        // indexedSource.count entries, one per item.
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int i2 = 0;
        for (int i3 = 0; i3 < indexedSource.count; i3++) {
            ItemHolder itemHolder = new ItemHolder(i, indexedSource, i3, (ItemContext) this.payload, iArr[i3]);
            int length = objArr.length;
            int i4 = i2 + 1;
            int expandedCapacity = ArrayBasedBuilder.expandedCapacity(length, i4);
            if (expandedCapacity > length) {
                objArr = Arrays.copyOf(objArr, expandedCapacity);
            }
            objArr[i2] = itemHolder;
            i2 = i4;
        }
        return AbstractImmutableList.fromArray(i2, objArr);
    }

    @Override
    public CallbackFuture fetchResult() {
        AdsService adsService = (AdsService) this.payload;
        try {
            return (CallbackFuture) adsService.requestSignals(adsService.requestContext, null, AdFormat.BANNER.name(), null, null, new Bundle()).future.unwrap();
        } catch (NullPointerException e) {
            return AppUtils2.failedFuture(e);
        }
    }

    @Override
    public void markShown(Object obj) {
        ((Flagged) obj).shown = true;
        ((CommunityEventReceiver) this.payload).notifier.notifyChanged();
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onWebError(String str, int i, String str2, boolean z) {
        AdWebView adWebView = (AdWebView) this.payload;
        adWebView.hideOverlay();
        adWebView.getVideoState().onLoadError();
    }

    @Override
    public void onRelease() {
        // Acts only when paused. A timer is rescheduled only if it had time left and its future
        // was cancelled. The -1 written by onPause means there is nothing to restore.
        TimerState timerState = ((TimerHolder) this.payload).timerState;
        synchronized (timerState) {
            if (timerState.paused) {
                if (timerState.firstRemaining > 0) {
                    Future future = timerState.firstFuture;
                    if (future != null) {
                        if (future.isCancelled()) {
                            timerState.scheduleFirst(timerState.firstRemaining);
                        }
                    }
                }
                if (timerState.secondRemaining > 0) {
                    Future future2 = timerState.secondFuture;
                    if (future2 != null) {
                        if (future2.isCancelled()) {
                            timerState.scheduleSecond(timerState.secondRemaining);
                        }
                    }
                }
                timerState.paused = false;
            }
        }
    }

    @Override
    public void onPause() {
        // Stores each running timer's remaining milliseconds as deadline minus elapsedRealtime.
        // Example: deadline 10000, now 7500, stores 2500. Absent or already cancelled timers store
        // -1.
        TimerState timerState = ((TimerHolder) this.payload).timerState;
        synchronized (timerState) {
            if (!timerState.paused) {
                Future future = timerState.firstFuture;
                if (future == null || future.isCancelled()) {
                    timerState.firstRemaining = -1L;
                } else {
                    // cancel(false) lets a task that is already running finish.
                    timerState.firstFuture.cancel(false);
                    long firstDeadline = timerState.firstDeadline;
                    timerState.clock.getClass();
                    timerState.firstRemaining = firstDeadline - SystemClock.elapsedRealtime();
                }
                Future future2 = timerState.secondFuture;
                if (future2 == null || future2.isCancelled()) {
                    timerState.secondRemaining = -1L;
                } else {
                    timerState.secondFuture.cancel(false);
                    long secondDeadline = timerState.secondDeadline;
                    timerState.clock.getClass();
                    timerState.secondRemaining = secondDeadline - SystemClock.elapsedRealtime();
                }
                // A deadline already passed leaves a remaining time of 0 or less, which onRelease
                // does not reschedule.
                timerState.paused = true;
            }
        }
    }

    @Override
    public void onReset() {
        ((UCropActivity) this.payload).I.k();
    }

    @Override
    public void onReady() {
        ((UCropActivity) this.payload).I.setImageToWrapCropBounds(true);
    }

    @Override
    public void onResult2(Object obj) {
        // holderType decides both the payload type and the argument type for each case.
        int i = this.holderType;
        switch (i) {
            case 14:
                Holder5 holder5 = (Holder5) this.payload;
                EncoderContext encoderContext = (EncoderContext) obj;
                holder5.getClass();
                AdWebView adWebView = encoderContext.webView;
                if (adWebView == null || adWebView.isDestroyed()) {
                    // State 1 is set when the web view is missing or destroyed; otherwise nothing
                    // changes.
                    holder5.state = 1;
                    break;
                }
                break;
            case 18:
                ((ClientSink) obj).deliverError((com.google.android.gms.ads.internal.client.zze) this.payload);
                break;
            case 19:
                ((AdEventListener5) obj).onCompleteEvent((zzcbd) this.payload);
                break;
            case 20:
                ((JsBridgeHost) obj).dispatch((BridgeMessage) this.payload);
                break;
            default:
                EventPair eventPair = (EventPair) this.payload;
                ((AdListener) obj).onEvent((EventKey) eventPair.key, eventPair.value);
                break;
        }
    }

    @Override
    public Serializer provideSerializer() {
        AtomicInteger atomicInteger = Counters.counter;
        return new ByteArrayDataSource((byte[]) this.payload);
    }

    @Override
    public boolean onDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.payload;
        if (!swipeDismissBehavior.w(view)) {
            return false;
        }
        // Layout direction 1 is right-to-left. Together with e it picks the sign of a full-width
        // shift, and the view is then made fully transparent.
        boolean z = view.getLayoutDirection() == 1;
        int i = swipeDismissBehavior.e;
        int offset = ((i != 0 || !z) && (i != 1 || z)) ? view.getWidth() : -view.getWidth();
        WeakHashMap weakHashMap = ViewRegistry.views;
        view.offsetLeftAndRight(offset);
        view.setAlpha(0.0f);
        CompositeHandler compositeHandler = swipeDismissBehavior.b;
        if (compositeHandler != null) {
            compositeHandler.hide(view);
        }
        return true;
    }

    @Override
    public Task requestScan(Object obj) {
        boolean z;
        ScannerHolder scannerHolder = (ScannerHolder) this.payload;
        // The scan path is taken only if a is set and an activity in the Play services package
        // resolves the scan action. Otherwise the install path runs.
        if (((ModuleAvailabilityResponse) obj).a) {
            PackageManager packageManager = scannerHolder.context.getApplicationContext().getPackageManager();
            z = new Intent().setPackage("com.google.android.gms").setAction("com.google.android.gms.mlkit.ACTION_SCAN_BARCODE").resolveActivity(packageManager) != null;
        } else {
            z = false;
        }
        synchronized (ScannerHolder.LOCK) {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            long jCurrentTimeMillis = System.currentTimeMillis();
            if (z) {
                AtomicReference atomicReference = ScannerHolder.pendingScan;
                // Any pending scan is cancelled and replaced, so at most one is held at a time.
                Pair pair = (Pair) atomicReference.getAndSet(null);
                if (pair != null) {
                    ((ResultHolder) pair.second).cancel();
                }
                ResultHolder resultHolder = new ResultHolder();
                ResultListener2 resultListener2 = new ResultListener2(resultHolder.token);
                atomicReference.set(new Pair(resultListener2, resultHolder));
                Intent intent = new Intent(scannerHolder.context, GmsBarcodeScanningDelegateActivity.class);
                intent.putExtra("extra_supported_formats", scannerHolder.options.formats);
                scannerHolder.options.getClass();
                intent.putExtra("extra_allow_manual_input", false);
                intent.putExtra("extra_enable_auto_zoom", scannerHolder.options.autoZoomEnabled);
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, needed because the start comes from a
                // plain Context.
                intent.setFlags(268435456);
                scannerHolder.context.startActivity(intent);
                Task zzwVar = resultListener2.task;
                zzwVar.addOnCompleteListener(new ScanCallback(scannerHolder, jElapsedRealtime, jCurrentTimeMillis));
                return zzwVar;
            }
            // The static flag limits install requests to one per process. Every call on this path
            // still logs code 200 and returns a failed task.
            if (!ScannerHolder.installRequested) {
                ModuleInstaller.requestInstall(scannerHolder.context);
                ScannerHolder.installRequested = true;
            }
            scannerHolder.logEvent(200, jElapsedRealtime, jCurrentTimeMillis);
            return DisplayUtils.failedTask(new BarcodeError("Waiting for the Barcode UI module to be downloaded.", 200));
        }
    }

    @Override
    public CallbackFuture loadAd(zzcbd zzcbdVar) {
        return ((AdLoader) ((ServiceHolder) ((Value) this.payload).loaderProvider).provide()).load(zzcbdVar, Binder.getCallingUid());
    }

    @Override
    public void onScroll(float f) {
        UCropActivity uCropActivity = (UCropActivity) this.payload;
        GestureCropImageView gestureCropImageView = uCropActivity.I;
        if (f > 0.0f) {
            float currentScale = gestureCropImageView.getCurrentScale();
            // Each scroll unit changes scale by (max - min) / 15000. Example: max 10 and min 1
            // give 0.0006, so f = 500 adds 0.3.
            float minScale = (uCropActivity.I.getMaxScale() - uCropActivity.I.getMinScale()) / 15000.0f;
            float f2 = (f * minScale) + currentScale;
            RectF rectF = gestureCropImageView.u;
            gestureCropImageView.o(f2, rectF.centerX(), rectF.centerY());
            return;
        }
        float currentScale2 = gestureCropImageView.getCurrentScale();
        float minScale2 = (uCropActivity.I.getMaxScale() - uCropActivity.I.getMinScale()) / 15000.0f;
        float f3 = (f * minScale2) + currentScale2;
        RectF rectF2 = gestureCropImageView.u;
        float fCenterX = rectF2.centerX();
        float fCenterY = rectF2.centerY();
        // A step that would go below the minimum scale is dropped entirely rather than clamped.
        if (f3 >= gestureCropImageView.getMinScale()) {
            gestureCropImageView.m(f3 / gestureCropImageView.getCurrentScale(), fCenterX, fCenterY);
        }
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value leaves the digest unchanged; the key bytes are added only for a non-null
        // value.
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        // The shared 4-byte buffer is locked and rewound, so concurrent calls cannot mix their
        // integers. Bytes are big-endian, the ByteBuffer default.
        synchronized ((ByteBuffer) this.payload) {
            ((Buffer) (ByteBuffer) this.payload).position(0);
            messageDigest.update(((ByteBuffer) this.payload).putInt(num.intValue()).array());
        }
    }

    public MultiTypeHolderLibrary(byte b, int i) {
        this.holderType = i;
        // Type 4 leaves payload null. Type 7 gets the 4-byte buffer used by updateDigest, and 13
        // gets the map used by getOrCreateReference. Every other type gets a Region.
        switch (i) {
            case 4:
                return;
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            default:
                this.payload = new Region();
                return;
            case 7:
                this.payload = ByteBuffer.allocate(4);
                return;
            case 13:
                this.payload = new HashMap();
                return;
        }
    }

    /**
     * Builds one interpolator per spline point, all sharing the same f. get(i) indexes this array.
     */
    public MultiTypeHolderLibrary(float f, Spline spline) {
        this.holderType = 6;
        int pointCount = spline.pointCount();
        Interpolator2[] interpolator2Arr = new Interpolator2[pointCount];
        for (int i = 0; i < pointCount; i++) {
            interpolator2Arr[i] = new Interpolator2(f, spline.pointAt(i));
        }
        this.payload = interpolator2Arr;
    }

    public MultiTypeHolderLibrary(ModuleClient moduleClient, ApiFeatureRequest apiFeatureRequest) {
        this.holderType = 9;
        // accept() later writes this request into the service parcel.
        this.payload = apiFeatureRequest;
    }
}
