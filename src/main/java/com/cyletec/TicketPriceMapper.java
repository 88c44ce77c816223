/*
 * Combines a view state, an updating flag, the selected ticket variant, a loading flag and a
 * PriceDisplay into the price shown for a ticket, as a Kotlin suspend lambda of arity six whose
 * last argument is the continuation. invoke copies the five values into a fresh instance and runs
 * invokeSuspend at once, so no state carries over between calls.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TicketPriceMapper extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public ViewState viewState;
    public boolean updating;
    public TicketVariantDto ticketVariant;
    public boolean loading;
    public PriceDisplay priceDisplay;

    public TicketPriceMapper(Continuation co) {
        super(6, co);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        ViewState viewState = (ViewState) obj;
        boolean updating = (Boolean) obj2;
        TicketVariantDto ticketVariantDto = (TicketVariantDto) obj3;
        boolean loading = (Boolean) obj4;
        PriceDisplay priceDisplay = (PriceDisplay) obj5;
        TicketPriceMapper ticketPriceMapper = new TicketPriceMapper((Continuation) obj6);
        ticketPriceMapper.viewState = viewState;
        ticketPriceMapper.updating = updating;
        ticketPriceMapper.ticketVariant = ticketVariantDto;
        ticketPriceMapper.loading = loading;
        ticketPriceMapper.priceDisplay = priceDisplay;
        return ticketPriceMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState viewState = this.viewState;
        boolean updating = this.updating;
        TicketVariantDto ticketVariantDto = this.ticketVariant;
        boolean loading = this.loading;
        PriceDisplay priceDisplay = this.priceDisplay;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; otherwise that value is ignored and
        // the result depends only on the fields.
        ResultKt.throwOnFailure(obj);
        // Loading or updating hides the price whatever the other inputs are.
        if (loading || updating) {
            return HiddenPrice.INSTANCE;
        }
        // EnabledPrice needs three things: the Success state, a non-null variant and purchasable
        // set. For example, Success with purchasable false falls through to DisabledPrice, as do
        // other view states or a missing variant.
        if (Intrinsics.areEqual(viewState, ViewState.Success.instance) && ticketVariantDto != null) {
            PriceDto priceDto = ticketVariantDto.price;
            if (ticketVariantDto.purchasable) {
                return new EnabledPrice(priceDto.getAmount(), priceDto.getCurrency(), priceDisplay.label);
            }
        }
        return DisabledPrice.INSTANCE;
    }
}
