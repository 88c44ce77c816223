package com.cyletec;

import androidx.annotation.NonNull;

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * List view model for international connections. It turns each InternationalConnectionDto into a
 * RouteOfferItem and forwards load requests to the controller.
 */
public final class InternationalConnectionViewModel extends ConnectionListViewModel implements TicketOverviewViewModel
{
	public final ConnectionSearchViewModel controller;

	public InternationalConnectionViewModel(final ConnectionSearchViewModel controller, final LocalDateTime departureTime)
	{
		super(controller, departureTime);
		this.controller = controller;
	}

	/**
	 * Dispatch is by enum ordinal: ordinal 1 loads outward details, ordinal 2 loads return
	 * details, and any other value does nothing. Reordering the LoadDirection constants silently
	 * changes this mapping.
	 */
	@Override
	public final void onAction(@NonNull final TripPhase direction)
	{
		switch (direction.ordinal())
		{
			case 1:
				controller.loadOutwardsDetails();
				break;
			case 2:
				controller.loadReturnDetails();
				break;
			default:
				break;
		}
	}

	@Override
	public final ConnectionItem toConnectionItem(final InternationalConnectionDto connection)
	{
		final InternationalConnectionSectionAnchorDto departure = connection.getFirstSection().getDeparture();
		// The connection arrives where its last section arrives (as getConnectionData reads it).
		final InternationalConnectionSectionAnchorDto arrival = CollectionsKt.last(connection.getSegments()).getArrival();

		// pick the offer with the lowest amount; on equal amounts the earlier one wins; a class
		// without a starting price is skipped
		final Iterator iterator = ArraysKt.filterNotNull(new PriceDto[] { connection.getOffer().getFirstClassStartingPrice(), connection.getOffer().getSecondClassStartingPrice() }).iterator();
		PriceDto cheapestOffer = null;
		if (iterator.hasNext())
		{
			cheapestOffer = (PriceDto) iterator.next();
			if (iterator.hasNext())
			{
				BigDecimal lowestAmount = cheapestOffer.getAmount();
				do
				{
					final PriceDto candidate = (PriceDto) iterator.next();
					final BigDecimal amount = candidate.getAmount();
					// compareTo ignores scale, so 80.0 and 80.00 count as equal and the
					// first-class price stays. With 120.00 first and 80.50 second, the second
					// wins.
					if (lowestAmount.compareTo(amount) > 0)
					{
						cheapestOffer = candidate;
						lowestAmount = amount;
					}
				}
				while (iterator.hasNext());
			}
		}

		// The platform label is null when the departure has no platform. The price is null only
		// when no offer was picked.
		return new RouteOfferItem(
			connection.getTripId(),
			connection.getFirstSection().getArrival().getPlace().getDisplayName(),
			departure.getDatetime().getLocalDateTime(),
			Optional.ofNullable(departure.getPlatform()).map(it -> it.getDisplayLabel()).orElse(null),
			InternationalTransportDesignationDto.toTransportIdentifier(connection.getFirstSection().getTransportDesignation()),
			arrival.getDatetime().getLocalDateTime(),
			departure.getDatetime().getLocalizedTime(),
			arrival.getDatetime().getLocalizedTime(),
			connection.getDuration().getDisplayLabel(),
			Optional.ofNullable(cheapestOffer).map(PriceDto::getAmount).orElse(null),
			connection.getPearlOptions(),
			connection.getCordOptions()
		);
	}

	// The explore overview's face of this list (TicketOverviewViewModel, read by
	// ExploreConnectionOverviewFragment): the search's trip type and time, a new search from a chosen
	// time, the list and the search's last error.

	@Override
	public final TicketTripType currentTripType()
	{
		return getTripPhase();
	}

	@Override
	public final SearchTimeParameter currentSearchTime()
	{
		return getSelectedUi();
	}

	/** The departure of the first connection listed; null while none is. */
	@Override
	public final LocalDateTime firstConnectionTime()
	{
		for (final Object item : (List<?>) getUiState().getValue())
		{
			if (item instanceof ConnectionItem && ((ConnectionItem) item).getDepartureTime() != null)
			{
				return ((ConnectionItem) item).getDepartureTime();
			}
		}
		return null;
	}

	/** The chosen time becomes the search time and the search runs anew from it. */
	@Override
	public final void search(@NonNull final SearchTimeParameter time)
	{
		setSelectedTripId(time);
		controller.reload(time);
	}

	/** The new list starts at the chosen time, so the screen scrolls to it once laid out. */
	@Override
	public final boolean shouldScrollAfterSearch()
	{
		return true;
	}

	/** The flag the list's loading and error rows take (OfferListBuilder reads isLoadingVisible). */
	@Override
	public final void updateAccessibility(final boolean enabled)
	{
		isLoadingVisible = enabled;
	}

	@Override
	public final StateFlow<List<ConnectionItem>> connectionsFlow()
	{
		return getConnectionsFlow();
	}

	/** The search's last error (the search view model's errorFlow); null while there is none. */
	@Override
	public final StateFlow<AppError> uiStateFlow()
	{
		return getRequestTimeState();
	}

	/**
	 * super runs first; the listener is then cleared so the controller stops calling back into
	 * this cleared model.
	 */
	@Override
	public final void onCleared()
	{
		super.onCleared();
		controller.setListener(null);
	}
}
