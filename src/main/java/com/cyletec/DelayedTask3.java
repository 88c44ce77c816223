/*
 * Pairs a Runnable with a time in milliseconds and orders instances by that time, earliest first,
 * using Long.compare.
 */
package com.cyletec;

public final class DelayedTask3 implements Comparable {
	public final Runnable task;
	public final long timeMillis;

	public DelayedTask3(Runnable task, long timeMillis) {
		this.task = task;
		this.timeMillis = timeMillis;
	}

	@Override
	public final int compareTo(Object o) {
		long otherTime = ((DelayedTask3) o).timeMillis;
		return Long.compare(this.timeMillis, otherTime);
	}
}
