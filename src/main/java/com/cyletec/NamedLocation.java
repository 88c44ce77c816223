/*
 * Holds a location's name; the LatLng passed to the constructor is not stored.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.LatLng;

@SuppressWarnings("unused")
public final class NamedLocation {
	public final String name;

	public NamedLocation(String name, LatLng location) {
		this.name = name;
	}
}
