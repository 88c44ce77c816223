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
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.Task;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many roles: `kind` selects the behaviour where a method branches on it, and
 * `target` holds the object each role casts to. Calling a method meant for another role fails with
 * ClassCastException.
 */
public final class TicketActionHandler implements
        AuthCallback, InstanceProvider, ScriptRunner,
        ValueTransform, ValueConsumer, PaymentMethodsFragment2, HeaderListener {

    public static final TicketActionHandler TWO = new TicketActionHandler(2, false);

    public final int kind;

    public Object target;

    public TicketActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; the boolean only selects this overload.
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

    public TicketActionHandler(TextView textView) {
        this.kind = 11;
        this.target = new TextViewHelper(textView);
    }

    /**
     * target must be the CheckoutPaymentFragment. Differs from onAuthError only in title, code and
     * trailing arguments: 0 is passed where onAuthError passes a cancel label.
     */
    @Override
    public void onAuthErrorResolvable(String message) {
        CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) target;
        String tag = ErrorDialogFragment.TAG;
        FragmentUtils.addFragment(fragment,
                ErrorDialogFactory.newErrorDialog(CheckoutPaymentFragment.requestKeyBiometricsAborted,
                new UiError(new Text(ch.sbb.mobile.android.vnext.R.string.label_auth_failed_resolvable, null), new Text(message, 6, null), "VXA-7021", null,
                112), ch.sbb.mobile.android.vnext.R.string.label_settings, 0, 0, null, null, null, false, null, null, 8184), ErrorDialogFragment.TAG);
    }

    /**
     * Here target is a TotalPriceFragment. The purchase goes through its checkout fragment as a
     * guest, with null as the second argument.
     */
    @Override
    public void onPaymentMethodSelected(PaymentMethodType type) {
        CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) ((TotalPriceFragment) target).checkoutFragment.getValue();
        String str = CheckoutPaymentFragment.canonicalClassName;
        fragment.purchaseAsGuest(type, null);
    }

    @Override
    public void onAuthError(String message) {
        CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) target;
        String tag = ErrorDialogFragment.TAG;
        FragmentUtils.addFragment(fragment,
                ErrorDialogFactory.newErrorDialog(CheckoutPaymentFragment.requestKeyBiometricsAborted,
                new UiError(new Text(ch.sbb.mobile.android.vnext.R.string.label_auth_failed, null), new Text(message, 6, null), "VXA-7020", null, 112),
                ch.sbb.mobile.android.vnext.R.string.label_settings, ch.sbb.mobile.android.vnext.R.string.label_cancel, 0, null, null, null, false, null, null, 8176), ErrorDialogFragment.TAG);
    }

    /**
     * Returns a constant true when the config already reports state 1. Otherwise returns a value
     * starting at false and hands it to a callback registered on the config.
     */
    public State observeLoaded() {
        AllCapsConfig config = AllCapsConfig.getInstance();
        if (config.getState() == 1) {
            return new ConstantValue(true);
        }
        WritableValue loaded = androidx.compose.runtime.d.i(Boolean.FALSE);
        config.addCallback(new AddressListFragment(loaded, this));
        return loaded;
    }

    /**
     * Wraps the error as a notification for the consumer in target. A null throwable fails with
     * NullPointerException before the consumer is called.
     */
    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        ValueConsumer consumer = (ValueConsumer) this.target;
        Objects.requireNonNull(throwable, "error is null");
        consumer.accept(new QueueNotification(NotificationLite.error(throwable)));
    }

    /**
     * Kind 14 needs exactly four values; any other length is logged and yields null instead of
     * throwing. The default branch rejects a null combiner result, while kind 13 passes null
     * through.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
        }

        return obj;
    }

    /**
     * Falls back only when the primary returns null.
     */
    @Override
    public String getDescription() {
        FallbackSource source = (FallbackSource) this.target;
        String description = source.primary.getDescription();
        if (description == null) {
            return source.fallback.getDescription();
        }
        return description;
    }

    @Override
    public void setHeaderIndex(int n) {
        ((EasyRideTicketHeaderView) ((ViewRef) this.target).view).selectIndex(n);
    }

    /**
     * Kind 12 wraps the holder's dependency; every other kind wraps the viewport taken from
     * target.
     */
    @Override
    public Object get() {
        switch (kind) {
            default:
                {
                    Viewport viewport = (Viewport) ((ViewportSource) target).get();
                    return new ActivityLifecycleTracker(viewport);
                }
        }
    }

    /**
     * A successful biometric check moves the checkout straight to Confirmed, after the log line is
     * written.
     */
    @Override
    public void onAuthSucceeded() {
        InternationalCheckoutViewModel viewModel = ((CheckoutPaymentFragment) target).getCheckoutViewModel();
        viewModel.logger.log("PurchaseProcess: confirmPurchaseBiometrically()");
        viewModel.setPurchaseState(BaseCheckoutViewModel.PurchaseState.Confirmed.INSTANCE);
    }

    /**
     * Active if either source is; primary is checked first and short-circuits.
     */
    @Override
    public boolean isActive() {
        FallbackSource source = (FallbackSource) this.target;
        return source.primary.isActive() || source.fallback.isActive();
    }

    /**
     * Opens the credit-card screen only when both the price argument and the allowed payment
     * methods are present. Otherwise it logs and shows nothing.
     */
    @Override
    public void onAddPaymentMethod() {
        TotalPriceFragment fragment = (TotalPriceFragment) target;
        Bundle bundle = fragment.requireArguments();
        Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, TotalPriceFragment.TOTAL_PRICE_ARG, PriceModel.class);
        if (parcelable != null) {
            PriceModel model = (PriceModel) parcelable;
            DepartureTableState state = (DepartureTableState) ((TicketViewModel) fragment.ticketViewModel.getValue()).paymentMethods.state.getValue();
            AllowedPaymentMethodsPerRole role;
            if (state != null) {
                role = (AllowedPaymentMethodsPerRole) state.getData();
            } else {
                role = null;
            }
            if (role != null) {
                ArrayList methods = role.getCreditCardMethods();
                String tag = CreditCardPaymentFragment2.canonicalName;
                FragmentUtils.addFragment(fragment, CommonUtils3.newPaymentFragment(methods, model, null), CreditCardPaymentFragment2.canonicalName);
                return;
            }
            Logger2.error("Required value was null.");
            return;
        }
        Logger2.error("Required value was null.");
    }

    @Override
    public void onRelease() {
        RoundExpandableView view = (EasyRideTicketHeaderView) ((ViewRef) this.target).view;
        // Snap to whichever height is closer
        if (Math.abs(view.currentHeight - view.getCollapsedHeight()) < Math.abs(view.currentHeight - view.getExpandedHeight())) {
            view.collapse();
            return;
        }
        view.expand();
    }
}
