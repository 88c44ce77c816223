/*
 * Logs the outcome of SDK operations such as journey cancellation, logout and app-initiated
 * check-out through CheckInManager.logInfo, choosing message and tags by the kind number given at
 * construction. One instance can serve as completion, error or success callback, and a kind
 * without a branch in a method throws IllegalStateException there.
 */
package com.cyletec;

import kotlin.collections.CollectionsKt;

public final class LogResultCallback implements ErrorCallback, SuccessCallback2, StringCallback {
    /**
     * Kind selector: onComplete treats 2 and 4 specially and sends every other kind to the
     * check-out message, while onError handles only 0, 3, 5, 6 and 8.
     */
    public final int $r8$classId;
    public final CheckInManager f$0;

    public LogResultCallback(CheckInManager checkInManager, int i) {
        this.$r8$classId = i;
        this.f$0 = checkInManager;
    }

    /**
     * Example: a callback built with kind 7 logs "RequestAppInitiatedCheckOut successful" here,
     * tagged SDK and CHECKOUT, because 7 falls to the default branch.
     */
    @Override
    public void onComplete() {
        switch (this.$r8$classId) {
            case 2:
                CheckInManager.logInfo(this.f$0, "Requested JourneyCancellation successfully", CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.CHECKOUT}), 4);
                return;
            case 4:
                CheckInManager.logInfo(this.f$0, "Logout successful", CollectionsKt.listOf(CheckinType.SDK), 4);
                return;
            default:
                CheckInManager.logInfo(this.f$0, "RequestAppInitiatedCheckOut successful", CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.CHECKOUT}), 4);
                return;
        }
    }

    /**
     * Each handled branch dereferences th before building the message, so a null throwable raises
     * NullPointerException instead of being logged; every error message also carries the ERROR
     * tag.
     */
    @Override
    public void onError(Throwable th) {
        switch (this.$r8$classId) {
            case 0:
                th.getClass();
                CheckInManager.logInfo(this.f$0, "UpdateVibeServiceNotification error: " + th, CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.ERROR}), 4);
                return;
            case 3:
                th.getClass();
                th.getMessage();
                CheckInManager.logInfo(this.f$0, "Request JourneyCancellation error: " + th, CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.CHECKOUT, CheckinType.ERROR}), 4);
                return;
            case 5:
                th.getClass();
                th.getMessage();
                CheckInManager.logInfo(this.f$0, "Logout failed: " + th, CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.ERROR}), 4);
                return;
            case 6:
                th.getClass();
                th.getMessage();
                CheckInManager.logInfo(this.f$0, "CheckOut error: " + th, CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.CHECKOUT, CheckinType.ERROR}), 4);
                return;
            case 8:
                th.getMessage();
                CheckInManager.logInfo(this.f$0, "RequestAppInitiatedCheckOut failed: " + th, CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.CHECKOUT, CheckinType.ERROR}), 4);
                return;
            default:
                // Kinds 1, 2, 4, 7 and any other unlisted value land here, so using a completion
                // kind as an error callback fails loudly instead of logging.
                throw new IllegalStateException("LogResultCallback kind " + this.$r8$classId + " (the login error) is in LogResultCallbackLibrary");
        }
    }

    /** The login results (kinds 1 and the default) stand in LogResultCallbackLibrary; no built kind is a login. */
    @Override
    public void onSuccess(Object obj) {
        throw new IllegalStateException("LogResultCallback kind " + this.$r8$classId + " (a login result) is in LogResultCallbackLibrary");
    }
}
