/*
 * A suspend lambda that combines the screen state, the time-range pricing state and the tariff
 * info into the price display for the park-and-rail screen. invoke creates a new instance with
 * arity 4 bound to the continuation in p4, stores the three values and evaluates at once without
 * suspending. A price is shown only in the Offer state with pricing present, and every other case
 * yields the hidden singleton.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.cyletec.ParkAndRailPriceHidden;
import com.cyletec.ParkAndRailPriceShown;
import com.cyletec.TariffInfo;
import kotlin.Unit;

public final class ParkAndRailPriceCombineLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

	public ParkAndRailOfferViewModel.ScreenState screenState;
	public ParkAndRailOfferViewModel.TimeRangePricingUiState pricingState;
	public TariffInfo tariffInfo;

	/**
	 * p1 is the arity handed to SuspendLambda, and invoke passes 4.
	 */
	public ParkAndRailPriceCombineLambda(final int p1, final Continuation continuation) {
		super(p1, continuation);
	}

	@Override
	public Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
		final ParkAndRailPriceCombineLambda priceCombineLambda = new ParkAndRailPriceCombineLambda(4, (Continuation) p4);
		priceCombineLambda.screenState = (ParkAndRailOfferViewModel.ScreenState) p1;
		priceCombineLambda.pricingState = (ParkAndRailOfferViewModel.TimeRangePricingUiState) p2;
		priceCombineLambda.tariffInfo = (TariffInfo) p3;
		return priceCombineLambda.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(final Object obj) {
		ParkAndRailOfferViewModel.ScreenState superSafeScreenState = screenState;
		ParkAndRailOfferViewModel.TimeRangePricingUiState superSafePricingState = pricingState;
		TariffInfo superSafeTariffInfo = tariffInfo;
		CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// The screen state is compared to Offer.INSTANCE with equals, so Loading, NumberPlateInput
		// and Error all lead to the hidden result, as does a null pricing state.
		if (Intrinsics.areEqual(superSafeScreenState, ParkAndRailOfferViewModel.ScreenState.Offer.INSTANCE) && superSafePricingState != null) {
			// tariffInfo must be non-null whenever this branch runs, because its label is read
			// without a check. The price and currency come straight from the pricing state.
			return new ParkAndRailPriceShown(superSafePricingState.price, superSafePricingState.currency, superSafeTariffInfo.label);
		} else {
			return ParkAndRailPriceHidden.INSTANCE;
		}
	}
}
