/*
 * Connects checkout UI callbacks to their fragments through one untyped target, whose expected
 * class depends on the callback. The authentication callbacks cast it to CheckoutPaymentFragment
 * and either show an error dialog or confirm the purchase. The payment-method callbacks cast it to
 * TotalPriceFragment and reach the checkout through its checkoutFragment value. Every constructor
 * stores kind, but no shown method branches on it, and apply returns its argument unchanged. Each
 * instance must be given the target type that the callback it serves expects.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import androidx.compose.runtime.State;

import androidx.core.os.BundleCompat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;


import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.Task;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TicketActionHandler implements ValueTransform, PaymentMethodsFragment2 {

    /**
     * This instance is built with the two-argument constructor, so its target stays null. Only
     * apply, which never reads target, runs on it without a NullPointerException.
     */
    public static final TicketActionHandler TWO = new TicketActionHandler(2, false);

    public final int kind;

    /**
     * Public and mutable. If a callback runs with a target of the wrong class, its cast throws
     * ClassCastException before any dialog, purchase or state change happens.
     */
    public Object target;

    public TicketActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The boolean is never read, and target is left null.
     */
    public TicketActionHandler(int kind, boolean _unused) {
        this.kind = kind;
    }

    /**
     * Every kind starts with an empty HashMap. (Kind 3, the ads registry, and kind 21, a recycler
     * deque, stand in TicketActionHandlerLibrary: nothing builds them.)
     */
    public TicketActionHandler(int kind) {
        this.kind = kind;
        this.target = new HashMap<>();
    }


    /**
     * Shows an error dialog tagged ErrorDialogFragment.TAG, whose result comes back under
     * requestKeyBiometricsAborted, with code VXA-7021 and only a settings button. Compare
     * onAuthError, which uses VXA-7020 and adds a cancel button.
     */
    public void onAuthErrorResolvable(String message) {
        CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) target;
        String tag = ErrorDialogFragment.TAG;
        FragmentUtils.addFragment(fragment,
                ErrorDialogFactory.newErrorDialog(CheckoutPaymentFragment.requestKeyBiometricsAborted,
                new UiError(new Text(ch.sbb.mobile.android.vnext.R.string.label_auth_failed_resolvable, null), new Text(message, 6, null), "VXA-7021", false,
                null, null, AlertStyle.ERROR), ch.sbb.mobile.android.vnext.R.string.label_settings, 0, 0, null, null, null, false, null, null, 8184), ErrorDialogFragment.TAG);
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodType type) {
        // Here target is a TotalPriceFragment. The chosen method goes to the checkout fragment as
        // a guest purchase, with null as the second argument.
        CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) ((TotalPriceFragment) target).checkoutFragment.getValue();
        String str = CheckoutPaymentFragment.canonicalClassName;
        fragment.purchaseAsGuest(type, null);
    }

    /**
     * Here target is a TotalPriceFragment: its credit-card row opens the card form over the
     * sheet's total price (its TOTAL_PRICE_ARG) with the checkout's allowed credit-card methods,
     * as CheckoutResultListener opens it. Without both it logs and shows nothing.
     */
    @Override
    public void onPaymentMethodClick() {
        TotalPriceFragment fragment = (TotalPriceFragment) target;
        Bundle bundle = fragment.requireArguments();
        Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, TotalPriceFragment.Companion.getTOTAL_PRICE_ARG(), PriceModel.class);
        if (parcelable != null) {
            PriceModel model = (PriceModel) parcelable;
            CheckoutPaymentFragment checkout = (CheckoutPaymentFragment) fragment.checkoutFragment.getValue();
            // If the state is null, or its data is null, the form is skipped and control reaches
            // the error log, just as with a missing price.
            DepartureTableState state = (DepartureTableState) checkout.getTicketingViewModel().allowedPaymentMethods.getValue();
            AllowedPaymentMethodsPerRole role = state != null ? (AllowedPaymentMethodsPerRole) state.getData() : null;
            if (role != null) {
                ArrayList methods = role.getCreditCardMethods();
                FragmentUtils.addFragment(fragment, CommonUtils3.newPaymentFragment(methods, model, null), CreditCardPaymentFragment2.class.getCanonicalName());
                // Returning here means the error log is reached only on the failure paths.
                return;
            }
        }
        Logger2.error("Required value was null.");
    }

    /**
     * Unlike onAuthErrorResolvable, this dialog shows both a settings and a cancel button, with
     * code VXA-7020, under the same request key.
     */
    public void onAuthError(String message) {
        CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) target;
        String tag = ErrorDialogFragment.TAG;
        FragmentUtils.addFragment(fragment,
                ErrorDialogFactory.newErrorDialog(CheckoutPaymentFragment.requestKeyBiometricsAborted,
                new UiError(new Text(ch.sbb.mobile.android.vnext.R.string.label_auth_failed, null), new Text(message, 6, null), "VXA-7020", false, null, null, AlertStyle.ERROR),
                ch.sbb.mobile.android.vnext.R.string.label_settings, ch.sbb.mobile.android.vnext.R.string.label_cancel, 0, null, null, null, false, null, null, 8176), ErrorDialogFragment.TAG);
    }

    @Override
    public Object apply(Object obj) {
        // The switch has no cases, so for any kind the input object is returned as is.
        switch (kind) {
        }

        return obj;
    }

    /**
     * Logs the biometric confirmation, then sets the checkout view model's purchase state to
     * Confirmed. Nothing is shown on screen here.
     */
    public void onAuthSucceeded() {
        InternationalCheckoutViewModel viewModel = ((CheckoutPaymentFragment) target).getCheckoutViewModel();
        viewModel.getLogger().log("PurchaseProcess: confirmPurchaseBiometrically()");
        viewModel.setPurchaseState(BaseCheckoutViewModel.PurchaseState.Confirmed.INSTANCE);
    }

}
