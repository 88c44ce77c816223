package com.cyletec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * A single callback class whose $r8$classId picks the message logged. f$0 supplies the logger
 * target and the view model.
 */
public final class LogResultCallback implements ErrorCallback, SuccessCallback2, StringCallback {
    public final int $r8$classId;
    public final CheckInManager f$0;

    public LogResultCallback(CheckInManager checkInManager, int i) {
        this.$r8$classId = i;
        this.f$0 = checkInManager;
    }

    @Override
    public void onComplete() {
        // Id 2 is a journey cancellation and id 4 a logout. Any other id logs the app-initiated
        // checkout.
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

    @Override
    public void onError(Throwable th) {
        switch (this.$r8$classId) {
            case 0:
                // getClass() and getMessage() throw on a null throwable, so every branch requires
                // a non-null th.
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
            default: {
                EasyRideViewModel easyRideViewModel = this.f$0.viewModel;
                // Only the exact message "Already registered" stops loading without logging.
                if (Intrinsics.areEqual(th.getMessage(), "Already registered")) {
                    easyRideViewModel.setLoading(false);
                    return;
                }
                th.getMessage();
                CheckInManager.logInfo(this.f$0, "Login error: " + th, CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.ERROR}), 4);
                easyRideViewModel.setLoading(true);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast runs before the switch, so every id must receive a LoginResponse. Anything else
        // throws ClassCastException.
        LoginResponse loginResponse = (LoginResponse) obj;
        switch (this.$r8$classId) {
            case 1: {
                loginResponse.getClass();
                EasyRideViewModel easyRideViewModel = this.f$0.viewModel;
                String b = loginResponse.getId();
                PaymentPreferences paymentPreferences = easyRideViewModel.paymentPrefs;
                StateHolder mutableStateFlow = easyRideViewModel.state;
                Object value;
                // The compare-and-set loop retries until no concurrent update intervenes. It
                // stores the login id and whether a payment selection exists.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, EasyRideUserState.copyWith((EasyRideUserState) value, paymentPreferences.getState(), null, null, paymentPreferences.getSelection() != null, false, false, b, 54)));
                return;
            }
            default:
                CheckInManager.logInfo(this.f$0, StringConcat.concat("Login successful: ", loginResponse.getId()), CollectionsKt.listOf(CheckinType.SDK), 4);
                return;
        }
    }
}
