package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.transition.TransitionManager;
import androidx.transition.Fade;
import androidx.viewbinding.ViewBinding;

/**
 * One class backs seven coroutine lambdas, chosen by variant. 0 shows the terms dialog, 1 sets
 * loading visibility, 2 opens the travel card chooser, 3 binds the header, 4 handles a purchase
 * step, 5 updates payment methods, and any other variant updates the buy button. L$0 holds the
 * emitted value. Only variant 1 stands here (PurchaseProcess2 builds it); the others stand in
 * PurchaseUiUpdaterLibrary, out of the build.
 */
public final class PurchaseUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final int variant;
    public final TicketOffersFragment $tmp0;

    public PurchaseUiUpdater(TicketOffersFragment ticketOffersFragment, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$tmp0 = ticketOffersFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        TicketOffersFragment fragment = this.$tmp0;
        switch (variant) {
            case 1:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 1);
                    updater.L$0 = obj;
                    return updater;
                }
            default:
                // The other variants (terms dialog, travel card chooser, header, purchase step, payment
                // methods, buy button of TicketOffersFragment): nothing of the tree builds them; they stand in
                // PurchaseUiUpdaterLibrary.
                throw new IllegalStateException("PurchaseUiUpdater variant " + variant + " is in PurchaseUiUpdaterLibrary, out of the build");
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 1:
                {
                    ((PurchaseUiUpdater) create((PurchaseLoadState) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            default:
                // The other variants (terms dialog, travel card chooser, header, purchase step, payment
                // methods, buy button of TicketOffersFragment): nothing of the tree builds them; they stand in
                // PurchaseUiUpdaterLibrary.
                throw new IllegalStateException("PurchaseUiUpdater variant " + variant + " is in PurchaseUiUpdaterLibrary, out of the build");
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Object result = null;
        TicketOffersFragment fragment = this.$tmp0;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 1:
                {
                    PurchaseLoadState loadState = (PurchaseLoadState) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // The loading view is visible only for LOADING; every other state hides it.
                    ViewVisibility.setVisible(loadState == PurchaseLoadState.LOADING, fragment.getParentScreen().loadingView, null);
                    return unit;
                }
            default:
                // The other variants (terms dialog, travel card chooser, header, purchase step, payment
                // methods, buy button of TicketOffersFragment): nothing of the tree builds them; they stand in
                // PurchaseUiUpdaterLibrary.
                throw new IllegalStateException("PurchaseUiUpdater variant " + variant + " is in PurchaseUiUpdaterLibrary, out of the build");
        }
    }
}
