package com.cyletec;

import java.util.List;

/** Stores an immutable list of records together with the start and end of their period. */
public final class TimedRecords {
	public final long endMillis;
	public final long startMillis;
	public final FrozenList records;

	/**
	 * Creates a {@link TimedRecords} instance, with the timestamps defining the start and the end of
	 * the period of the records.
	 */
	public TimedRecords(long startMillis, long endMillis, List uncompressedMotionRecords) {
		this.records = FrozenList.copyOf(uncompressedMotionRecords);
		this.startMillis = startMillis;
		this.endMillis = endMillis;
	}
}
