/*
 * Receives fragment results for the wallet screen and routes them into its
 * PaymentMethodsViewModel. One class serves several request keys: handlerType, fixed at
 * construction, chooses the branch, and invoke receives the request key and the result Bundle.
 * Depending on the branch, it reloads the list, puts a returned PaymentMethodsDto straight into
 * uiState, replaces the load job with a delete-then-load coroutine, or starts a coupon coroutine.
 * The static helpers register listeners through FragmentResults or build a vertically scrolling
 * modifier.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FragmentResultHandler implements Function2 {

    /**
     * Selects the branch. 0 and 4 reload on result code 1, 1 and 2 take a returned payment-method
     * list, 3 handles a confirmed delete, 5 a returned coupon, and any other value a confirmed
     * coupon delete.
     */
    public final int handlerType;

    public final WalletFragment walletFragment;

    public FragmentResultHandler(WalletFragment walletFragment, int handlerType) {
        this.handlerType = handlerType;
        this.walletFragment = walletFragment;
    }

    @Override // com.cyletec.Function22
    public final Object invoke(Object first, Object second) {
        int type = this.handlerType;
        // invoke returns Unit from every branch except one: a confirmed coupon delete whose coupon
        // is absent returns null.
        Unit unit = Unit.INSTANCE;
        WalletFragment walletFragment = this.walletFragment;
        String requestKey = (String) first;
        Bundle result = (Bundle) second;
        switch (type) {
            case 0: {
                String prefix = WalletFragment.Companion.getRequestKeyPrefix();
                // Only result code 1 triggers the reload; any other code does nothing.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                    PaymentMethodsViewModel viewModel = walletFragment.getViewModel();
                    PaymentMethodsViewModel.applyFlags(viewModel, 2);
                    break;
                }
                break;
            }
            case 1: {
                String prefix = WalletFragment.Companion.getRequestKeyPrefix();
                // A list returned by the add screen replaces the UI state directly, with no
                // reload. The analytics credit-card count is updated from the same list first. If
                // no list is returned, nothing changes.
                PaymentMethodsDto paymentMethodsDto = BundleCompat.getParcelable(result, PaymentMethodAddFragment.RESULT_PAYMENT_METHODS, PaymentMethodsDto.class);
                if (paymentMethodsDto != null) {
                    PaymentMethodsViewModel viewModel = walletFragment.getViewModel();
                    viewModel.analytics.updateCreditCardCount(paymentMethodsDto);
                    viewModel.uiState.setValue(new CachedOutcome(paymentMethodsDto));
                    break;
                }
                break;
            }
            case 2: {
                String prefix = WalletFragment.Companion.getRequestKeyPrefix();
                // Unlike case 1, a missing list is not ignored; the else branch reloads instead.
                PaymentMethodsDto paymentMethodsDto = BundleCompat.getParcelable(result, ManagePaymentMethodDialog.Companion.getRESULT_PAYMENT_METHODS(), PaymentMethodsDto.class);
                if (paymentMethodsDto != null) {
                    PaymentMethodsDto methods = paymentMethodsDto;
                    PaymentMethodsViewModel viewModel = walletFragment.getViewModel();
                    viewModel.analytics.updateCreditCardCount(methods);
                    viewModel.uiState.setValue(new CachedOutcome(methods));
                    break;
                } else {
                    // The manage dialog answers its rename and delete with the key alone: the
                    // wallet loads its list again.
                    PaymentMethodsViewModel.applyFlags(walletFragment.getViewModel(), 2);
                    break;
                }
            }
            case 3: {
                String prefix = WalletFragment.Companion.getRequestKeyPrefix();
                // Continues only when the dialog result equals ResourceIds.delete and an extra
                // bundle is attached. Otherwise the result is dropped silently.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT") == ResourceIds.delete) {
                    Bundle bundle = result.getBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT");
                    if (bundle != null) {
                        PaymentMethodsViewModel viewModel = walletFragment.getViewModel();
                        String paymentMethodId = BundleUtils.requireString("EXTRA_KEY_PAYMENT_METHOD_ID", bundle);
                        // The payment method id goes through requireString, whereas the role id is
                        // read with getString.
                        String roleId = bundle.getString("EXTRA_KEY_ROLE_ID");
                        // Cancelling the running load before starting the new one keeps loadJob
                        // pointing at the latest job. It also stops two coroutines from writing
                        // state at the same time.
                        Job job = viewModel.loadJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // Runs on IoScheduler inside the view model's scope, so the work is
                        // cancelled once the view model is cleared.
                        viewModel.loadJob = CoroutineBuilders.startCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), IoScheduler.INSTANCE, null, new LoadPaymentMethodsContinuation2(viewModel, paymentMethodId, roleId, null), 2);
                        break;
                    }
                }
                break;
            }
            case 4: {
                String prefix = WalletFragment.Companion.getRequestKeyPrefix();
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                    PaymentMethodsViewModel viewModel = walletFragment.getViewModel();
                    PaymentMethodsViewModel.applyFlags(viewModel, 2);
                    break;
                }
                break;
            }
            case 5: {
                String prefix = WalletFragment.Companion.getRequestKeyPrefix();
                CouponResponseDto couponResponseDto = BundleCompat.getParcelable(result, "RESULT_KEY_COUPON", CouponResponseDto.class);
                if (couponResponseDto != null) {
                    PaymentMethodsViewModel viewModel = walletFragment.getViewModel();
                    // Starts the coupon coroutine with selector 0; the default branch uses 1 for a
                    // confirmed delete. This job is not stored, so a later result does not cancel
                    // it.
                    CoroutineBuilders.startCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new CouponRequestCoroutine(viewModel, couponResponseDto, null, 0), 3);
                    break;
                }
                break;
            }
            default: {
                String prefix = WalletFragment.Companion.getRequestKeyPrefix();
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT") == ResourceIds.delete) {
                    // Unlike case 3, this branch reads the extra bundle with requireBundle rather
                    // than a null-checked getBundle.
                    CouponResponseDto couponResponseDto = BundleCompat.getParcelable(BundleUtils.requireBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", result), "EXTRA_KEY_COUPON", CouponResponseDto.class);
                    if (couponResponseDto != null) {
                        CouponResponseDto coupon = couponResponseDto;
                        PaymentMethodsViewModel viewModel = walletFragment.getViewModel();
                        CoroutineBuilders.startCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new CouponRequestCoroutine(viewModel, coupon, null, 1), 3);
                        break;
                    } else {
                        // Logs the missing coupon and sets the return value to null instead of
                        // Unit.
                        Logger5.warn("Required value was null.");
                        unit = null;
                        break;
                    }
                }
                break;
            }
        }
        return unit;
    }

    /**
     * Each of the six listener helpers forwards unchanged to FragmentResults.setResultListener,
     * casting the wildcard-typed function to a raw Function2.
     */
    public static void setListener(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, ?> listener) {
        FragmentResults.setResultListener(fragment, requestKey, (Function2) listener);
    }

    public static void setResultListener(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, ?> listener) {
        FragmentResults.setResultListener(fragment, requestKey, (Function2) listener);
    }

    public static void setFragmentResultListener(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, ?> listener) {
        FragmentResults.setResultListener(fragment, requestKey, (Function2) listener);
    }

    public static void registerResultListener(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, ?> listener) {
        FragmentResults.setResultListener(fragment, requestKey, (Function2) listener);
    }

    public static void listen(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, ?> listener) {
        FragmentResults.setResultListener(fragment, requestKey, (Function2) listener);
    }

    public static void addResultListener(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, ?> listener) {
        FragmentResults.setResultListener(fragment, requestKey, (Function2) listener);
    }

    public static ScrollState rememberItems(Composer composer) {
        // Remembers a scroll state that starts at offset 0 and survives recomposition; it must be
        // called during composition with the current composer.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier applyThemeModifiers(Modifier modifier, ScrollState scrollState) {
        // Scrolling is enabled, uses the default fling behaviour and is not reversed.
        return ScrollKt.verticalScroll(modifier, scrollState, true, null, false);
    }
}
