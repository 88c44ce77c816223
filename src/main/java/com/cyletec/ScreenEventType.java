package com.cyletec;

public enum ScreenEventType {
	LOAD, CONNECTION, CONNECTION_ROUTE_OFFERS, EXPLORE_CONNECTION_ROUTE_OFFERS, HEADER, ERROR,
	FORCE_SCROLLING, SHOW_IN_TIMETABLE_BUTTON;

	private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());

	public static EnumEntryList getEntries() {
		return $ENTRIES;
	}
}
