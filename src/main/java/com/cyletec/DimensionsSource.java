package com.cyletec;

/**
 * Read-only accessors for a count, bounds, enabled flag and orientation.
 */
public interface DimensionsSource {
	int getCount();

	int getMaximum();

	int getMinimum();

	boolean isEnabled();

	int getOrientation();
}
