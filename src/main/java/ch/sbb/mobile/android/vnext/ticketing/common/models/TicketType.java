/*
 * Lists ticket kinds with their string codes; fromString maps a code back to its constant by
 * exact, case-sensitive match.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

public enum TicketType {
	MCS("MCS"),
	SUPERSAVER("SUPERSAVER"),
	SAVER_DAY_PASS("SAVER_DAY_PASS"),
	DEFAULT("DEFAULT"),
	UNDEFINED("");

	private final String ticketType;

	TicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public static TicketType fromString(String ticketType) {
		// The constant's code is the receiver of equals, so a null argument gives false here
		// instead of an exception and ends at UNDEFINED.
		if(MCS.ticketType.equals(ticketType)) {
			return MCS;
		}
		if(SUPERSAVER.ticketType.equals(ticketType)) {
			return SUPERSAVER;
		}
		if(SAVER_DAY_PASS.ticketType.equals(ticketType)) {
			return SAVER_DAY_PASS;
		}
		if(DEFAULT.ticketType.equals(ticketType)) {
			return DEFAULT;
		}
		// Reached for any string matching none of the four codes above, including a lowercase form
		// of one of them.
		return UNDEFINED;
	}

	public String getTicketType() {
		return ticketType;
	}

}
