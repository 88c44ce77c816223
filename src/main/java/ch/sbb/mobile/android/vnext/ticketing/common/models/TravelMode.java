/*
 * Names the direction of a trip; each constant lists the strings it accepts, and fromString
 * upper-cases its input and returns the first constant listing it. Example: "return" becomes
 * "RETURN" and yields RETURN.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

public enum TravelMode {
	OUTWARD("OUTWARD"),
	RETURN("RETURN"),
	/**
	 * Lists no names, so fromString only returns it through the fallback at the end.
	 */
	UNDEFINED();

	private final String[] names;

	TravelMode(String... names) {
		// A call with no arguments already gives an empty array; this only covers an explicit null
		// array.
		if (null == names) {
			names = new String[]{};
		}
		this.names = names;
	}

	public static TravelMode fromString(String name) {
		// Null is turned into an empty string so toUpperCase can't throw; it matches no listed
		// name and yields UNDEFINED.
		if (null == name) {
			name = "";
		}

		name = name.toUpperCase();

		for (TravelMode u : TravelMode.values()) {
			for (String n : u.names) {
				if (n.equals(name)) {
					return u;
				}
			}
		}

		return TravelMode.UNDEFINED;
	}
}
