/*
 * Static helpers turn a map camera position or a bare bearing into a CameraPositionUpdate and
 * convert a ScaledValue into a whole offset; the two instance methods are empty fragment callbacks
 * a subclass may override.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;

import android.view.View;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import kotlin.math.MathKt;

public abstract class MapUtils {
	public static final CameraPositionUpdate fromBearing(double bearing) {
		// Only the bearing is supplied; the target and padding are null and every other field is
		// -1.0.
		return new CameraPositionUpdate(null, bearing, -1.0D, -1.0D, -1.0D, -1.0D, -1.0D, null);
	}

	public static final long computeOffset(ScaledValue value) {
		// The whole part is scaled exactly and only the scaled fraction is rounded: integer part
		// 2, fraction 0.5 and scale 1000 give 2000 + 500 = 2500.
		long wholeOffset = (long) value.integerPart() * value.scale();
		return wholeOffset + MathKt.roundToLong(value.fractionPart() * value.scale());
	}

	public static final CameraPositionUpdate toCameraState(CameraPosition position) {
		LatLng target = position.target;
		double bearing = position.bearing;
		double centerAltitude = position.centerAltitude;
		double tilt = position.tilt;
		double roll = position.roll;
		double fov = position.fov;
		double zoom = position.zoom;
		double[] padding = position.padding;
		return new CameraPositionUpdate(target, bearing, centerAltitude, tilt, roll, fov, zoom, padding);
	}

	public void onFragmentAttached(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.Fragment fragment) {
	}

	public void onFragmentViewCreated(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.Fragment fragment, View view) {
	}
}
