/*
 * A five-argument suspend lambda that turns a start place, end place, travel date and travel class
 * into the list of filters for ticket offers. The filters are chosen by the view model's offer
 * type. invoke builds a fresh instance bound to the continuation in p5, stores the four values in
 * its fields and runs invokeSuspend at once. invokeSuspend never suspends and returns the built
 * list, or null when the offer type matches no branch.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.cyletec.Assertions;
import kotlin.coroutines.Continuation;
import com.cyletec.ListBuilders;
import com.cyletec.MutableItemList;
import com.cyletec.PlacesFilter;
import kotlin.jvm.functions.Function5;
import com.cyletec.SplitPosition;
import com.cyletec.StartPlace;
import com.cyletec.TravelDateFilter;
import kotlin.Unit;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class OfferTicketingLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
	/**
	 * These four fields hold the arguments of a single invocation. Each call to invoke writes them
	 * on its own new instance, so calls do not share them.
	 */
	public StartPlace startPlace;
	public SplitPosition endPlace;
	public LocalDate travelDate;
	public TravelClass travelClass;

	/**
	 * The same view model is handed to every copy that invoke creates, and its offerType is read
	 * on each run.
	 */
	public final TicketOffersViewModel viewModel;

	public OfferTicketingLambda(TicketOffersViewModel ticketOffersViewModel, Continuation continuation) {
		super(5, continuation);
		viewModel = ticketOffersViewModel;
	}

	@Override
	public Object invoke(final Object p1, final Object p2, final Object p3, final Object p4, final Object p5) {
		final OfferTicketingLambda offerTicketingLambda = new OfferTicketingLambda(viewModel, (Continuation) p5);
		offerTicketingLambda.startPlace = (StartPlace) p1;
		offerTicketingLambda.endPlace = (SplitPosition) p2;
		offerTicketingLambda.travelDate = (LocalDate) p3;
		offerTicketingLambda.travelClass = (TravelClass) p4;
		return offerTicketingLambda.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(final Object obj) {
		final StartPlace superSafeStartPlace = startPlace;
		final SplitPosition superSafeEndPlace = endPlace;
		final LocalDate superSafeTravelDate = travelDate;
		final TravelClass superSafeTravelClass = travelClass;
		final CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Throws if obj carries a failure result. invoke always passes Unit, so this check passes.
		ResultKt.throwOnFailure(obj);
		final MutableItemList filters = CollectionsKt.createListBuilder();
		final OfferType offerType = viewModel.offerType;
		if (offerType instanceof OfferType.Connection) {
			// For a Connection offer, the start place is dropped when fixedTripType is true and
			// the end place is dropped whenever a travel class is set. For example, fixedTripType
			// true with a non-null travelClass adds no PlacesFilter, and the result is an empty
			// list.
			final StartPlace filterStartPlace = ((OfferType.Connection) offerType).fixedTripType ? null : superSafeStartPlace;
			final SplitPosition filterEndPlace = superSafeTravelClass != null ? null : superSafeEndPlace;
			final PlacesFilter placesFilter = (filterStartPlace != null || filterEndPlace != null) ? new PlacesFilter(filterStartPlace, filterEndPlace) : null;
			if (placesFilter != null) {
				filters.add(placesFilter);
			}
		} else if (offerType instanceof OfferType.Station) {
			filters.add(new PlacesFilter(superSafeStartPlace, superSafeEndPlace));
		} else if (offerType instanceof OfferType.Product) {
			// For a Product offer, a missing travel date falls back to today's date, and the
			// places filter never carries a start place.
			filters.add(new TravelDateFilter(Objects.requireNonNull(superSafeTravelDate != null ? superSafeTravelDate : LocalDate.now())));
			filters.add(new PlacesFilter(null, superSafeEndPlace));
		} else if (offerType instanceof OfferType.International) {
			PlacesFilter endPlaceFilter = null;
			// For an International offer, only an end-place filter is added, and only when no
			// travel class is set.
			final SplitPosition filterEndPlace = superSafeTravelClass != null ? null : superSafeEndPlace;
			if (filterEndPlace != null) {
				endPlaceFilter = new PlacesFilter(null, filterEndPlace);
			}
			if (endPlaceFilter != null) {
				filters.add(endPlaceFilter);
			}
		} else {
			// This branch is reached only if offerType is none of the four handled types, for
			// example when it is null.
			Assertions.noWhenBranchMatched();
			return null;
		}
		return CollectionsKt.build(filters);
	}
}
