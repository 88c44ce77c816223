package com.cyletec;

import com.cyletec.internal.BaseUrlInterceptor;
import com.cyletec.internal.CheckInController;
import com.cyletec.internal.ErrorSource;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.PoiRepository;
import com.cyletec.internal.ProxyResultHolder;
import com.cyletec.internal.QrScannerLauncher;
import com.cyletec.internal.RxHelper;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.UploadManager;
import com.cyletec.service.VibeService;

import java.util.concurrent.Callable;

/**
 * Holds the error and runs the mapper chosen by index only when call() is invoked.
 */
public final class ErrorMapper implements Callable {
    public final int index;
    public final Throwable error;

    public ErrorMapper(Throwable error, int index) {
        this.index = index;
        this.error = error;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Indexes are positional, so reordering cases changes which mapper existing creators
        // reach.
        return switch (this.index) {
            // Indexes 0 to 8 go to VibeService variants, 9 and 10 to NudgeRepository3, and 11 and
            // 12 to RxHelper.
            case 0 -> VibeService.mapError(this.error);
            case 1 -> VibeService.wrapError(this.error);
            case 2 -> VibeService.toError(this.error);
            case 3 -> VibeService.asError(this.error);
            case 4 -> VibeService.propagateError(this.error);
            case 5 -> VibeService.forwardError(this.error);
            case 6 -> VibeService.relayError(this.error);
            case 7 -> VibeService.passError(this.error);
            case 8 -> VibeService.supplyError(this.error);
            case 9 -> NudgeRepository3.mapError(this.error);
            case 10 -> NudgeRepository3.wrapError(this.error);
            case 11 -> RxHelper.mapError(this.error);
            case 12 -> RxHelper.wrapError(this.error);
            case 13 -> BaseUrlInterceptor.mapError(this.error);
            case 14 -> ErrorSource.mapError(this.error);
            case 15 -> CheckInController.mapError(this.error);
            case 16 -> PoiRepository.mapError(this.error);
            case 17 -> QrScannerLauncher.mapError(this.error);
            case 18 -> ProxyResultHolder.mapError(this.error);
            case 19 -> UploadManager.mapError(this.error);
            case 20 -> MonitoringStatusManager.mapError(this.error);
            // Every index above 20, and any negative index, falls through to SessionManager.
            default -> SessionManager.mapError(this.error);
        };
    }
}
