package com.cyletec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The login roles of LogResultCallback (the login error of its onError default and both onSuccess
 * kinds, over LoginResponse, EasyRideViewModel.paymentPrefs / state / setLoading and
 * EasyRideUserState.copyWith, which stand in no version here), moved out as they stand:
 * CheckInManager and CheckInWithTimeout build only kinds 0, 2, 3 and 6, none of them a login. Stays
 * out of the build.
 */
final class LogResultCallbackLibrary {
    public final int $r8$classId;
    public final CheckInManager f$0;

    LogResultCallbackLibrary(CheckInManager checkInManager, int i) {
        this.$r8$classId = i;
        this.f$0 = checkInManager;
    }

    public void onError(Throwable th) {
        switch (this.$r8$classId) {
            default: {
                EasyRideViewModel easyRideViewModel = this.f$0.viewModel;
                // Only the exact message "Already registered" stops loading without logging.
                if (Intrinsics.areEqual(th.getMessage(), "Already registered")) {
                    easyRideViewModel.setLoading(false);
                    return;
                }
                th.getMessage();
                CheckInManager.logInfo(this.f$0, "Login error: " + th, CollectionsKt.listOf(new CheckinType[]{CheckinType.SDK, CheckinType.ERROR}), 4);
                easyRideViewModel.setLoading(false);
                return;
            }
        }
    }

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
