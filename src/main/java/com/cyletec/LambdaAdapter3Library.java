package com.cyletec;
import io.reactivex.rxjava3.functions.BiFunction;

import com.cyletec.internal.ProxyResultHolder;
import com.cyletec.internal.UploadManager;
import com.cyletec.model.api.VibeState;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The kinds of LambdaAdapter3 that no file of the tree builds (SDK-engine and library callbacks), moved out of it as
 * they stand; nothing in the app builds these kinds, so this file stays out of the build.
 * Moved here as they stand: the kinds 17 (no file of the set or the build builds them), and
 * LambdaAdapter3's remaining engine roles: accept's 17/default, test's default (case -1 here); apply(obj, obj2) was here.
 */
final class LambdaAdapter3Library implements Consumer, Interface, Combiner, BiFunction, io.reactivex.rxjava3.functions.Function {
    public final int type;

    LambdaAdapter3Library(int i10) {
        this.type = i10;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ProxyResultHolder.fromObservable((Observable2) obj);
            case 3:
                return UploadManager.callOptionalStateId((JourneyCheckIn) obj);
            case 4:
                return ((LocationConfig) obj).snapshot();
            case 5:
                return UploadManager.awaitUpload((Completable) obj);
            case 8:
                return VibeStateController.currentTimeSeconds((Long) obj);
            case 10:
                return VibeStateController.asStateSource((Observable2) obj);
            case 14:
                return VibeStateController.findMonitoringEntityFor((MonitoringMode) obj);
            case 19:
                return ItemSync.observeItems((Observable2) obj);
            case 20:
                return ItemSync.toItem((ItemModel) obj);
            case 21:
                return ItemSync.recoverFromError((Throwable) obj);
            case 22:
                return ((ResultHolder) obj).getResult();
            default:
                throw new IllegalArgumentException("kind " + this.type);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return UploadManager.combineWithConfig((UploadBatch) obj, (LocationConfig) obj2);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 9:
                VibeStateController.onLastSeenStatic((Instant) obj);
                return;
            case 11:
                VibeStateController.onFallbackUpdatedStatic((Instant) obj);
                return;
            case 12:
                VibeStateController.handleRefreshFlag((Boolean) obj);
                return;
            case 13:
                VibeStateController.onMonitoringReady((MonitoringMode) obj);
                return;
            case 15:
                VibeStateController.onRefreshRequestedFor((Boolean) obj);
                return;
            case 16:
                VibeStateController.onInstantUpdatedFor((Instant) obj);
                return;
            case 17:
            // default of the original class
            case -1:
                VibeStateController.logVibeState((VibeState) obj);
                return;
            default:
                throw new IllegalArgumentException("kind " + this.type);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 1:
                return SyncErrorFilter.isRecoverable((Throwable) obj);
            case 2:
                return UploadManager.hasPendingItems((ItemSource) obj);
            case 6:
                return UploadManager.isRetryable((Throwable) obj);
            case 18:
                return ItemSync.isRelevant((ItemChange) obj);
            case 23:
                return ItemSync.isValid((ItemModel) obj);
            case 25:
                return FusedLocationSource.callIsAvailableFlag((Boolean) obj);
            case 26:
                return FusedLocationSource.callAcceptAnyError((Throwable) obj);
            case 27:
                return FusedLocationSource.shouldIgnoreError((Throwable) obj);
            case 28:
                return FusedLocationSource.isRetryableError((Throwable) obj);
            // default of the original class
            case -1:
                return FusedLocationSource.ignoreThrowable((Throwable) obj);
            default:
                throw new IllegalArgumentException("kind " + this.type);
        }
    }
}
