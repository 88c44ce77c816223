/*
 * Creates TicketOffersFragment2 instances with a filled arguments Bundle, one factory method for
 * product offers and one for a connection offer. The bundle keys are string literals, so any code
 * that reads these arguments must use the same strings.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.TravelerType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import com.cyletec.TicketOffersFragment2;

import java.time.LocalDate;

public abstract class TicketingFragmentFactory {

	public static TicketOffersFragment2 createProductFragment(
			final String productName,
			final String productId,
			int categoryIcon,
			final TravelerType defaultTraveler,
			final TravelClass travelClass,
			final LocalDate travelDate) {
		// The product name, product id and default traveler throw NullPointerException when null.
		// travelClass and travelDate are not checked and may be stored as null.
		productName.getClass();
		productId.getClass();
		defaultTraveler.getClass();
		final TicketOffersFragment2 ticketOffersFragment2 = new TicketOffersFragment2();
		Bundle bundle = new Bundle();
		bundle.putParcelable("ARG_OFFER_TYPE", new OfferType.Product(productName, productId, categoryIcon, defaultTraveler));
		// Product fragments always receive the BACKWARDS trip type.
		bundle.putSerializable("ARG_TICKET_TRIP_TYPE", TicketTripType.BACKWARDS);
		bundle.putParcelable("ARG_TRAVEL_CLASS", travelClass);
		bundle.putSerializable("ARG_TRAVEL_DATE", travelDate);
		ticketOffersFragment2.setArguments(bundle);
		return ticketOffersFragment2;
	}

	public static TicketOffersFragment2 createConnectionFragment(final String connectionId, final boolean isOutwardJourney) {
		connectionId.getClass();
		final TicketOffersFragment2 ticketOffersFragment2 = new TicketOffersFragment2();
		Bundle bundle = new Bundle();
		// The third Connection flag is always false here. This method sets no trip type, travel
		// class or travel date arguments.
		bundle.putParcelable("ARG_OFFER_TYPE", new OfferType.Connection(connectionId, isOutwardJourney, false));
		ticketOffersFragment2.setArguments(bundle);
		return ticketOffersFragment2;
	}

}
