/*
 * Screen event kinds, with a Kotlin EnumEntries list built from values() once when the class
 * loads.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenEventType {
	LOAD, CONNECTION, CONNECTION_ROUTE_OFFERS, EXPLORE_CONNECTION_ROUTE_OFFERS, HEADER, ERROR,
	FORCE_SCROLLING, SHOW_IN_TIMETABLE_BUTTON;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
