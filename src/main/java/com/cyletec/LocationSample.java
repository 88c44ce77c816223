/*
 * Holds one location reading: a position, a float accuracy and the start and end instants it
 * spans. Every field is final and set once by the constructor, which takes its arguments as given,
 * with no check of order or null.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;

public class LocationSample {

	private final Instant startTime;
	private final Instant endTime;
	private final GeoPosition position;
	private final float accuracy;

	public LocationSample(final Instant startTime, final Instant endTime, final GeoPosition position, final float accuracy) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.position = position;
		this.accuracy = accuracy;
	}

	public Instant getEndTime() {
		return endTime;
	}

	public GeoPosition getPosition() {
		return position;
	}

	public float getAccuracy() {
		return accuracy;
	}

	public Instant getStartTime() {
		return startTime;
	}
}
