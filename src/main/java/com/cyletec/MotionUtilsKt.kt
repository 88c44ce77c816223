/*
 * Holds two top-level helpers: one checks the `debug.layout` system property by reflection, and
 * one builds a `TravelTokenTicketFragment` with its id stored in the arguments.
 */
package com.cyletec

import android.os.Bundle
import java.util.concurrent.CancellationException

/** Reads the "debug.layout" system property through reflection, caching the lookups. */
fun isDebugLayoutEnabled(): Boolean = try {
	// The class and method are stored in `DebugLayoutReflection`, so only the first call performs
	// the lookups; any exception, including a missing class, yields false.
	if (DebugLayoutReflection.systemPropertiesClass == null) {
		DebugLayoutReflection.systemPropertiesClass = Class.forName("android.os.SystemProperties")
	}
	if (DebugLayoutReflection.getBooleanMethod == null) {
		DebugLayoutReflection.getBooleanMethod = DebugLayoutReflection.systemPropertiesClass
			?.getDeclaredMethod("getBoolean", String::class.java, java.lang.Boolean.TYPE)
	}
	val value = DebugLayoutReflection.getBooleanMethod?.invoke(null, "debug.layout", false)
	(value as? Boolean) == true
} catch (e: Exception) {
	false
}

fun newTravelTokenFragment(travelTokenId: String): TravelTokenTicketFragment {
	val fragment = TravelTokenTicketFragment()
	val bundle = Bundle()
	// The id is passed in the arguments bundle, which the framework keeps when it recreates the
	// fragment.
	bundle.putString("ARG_TRAVEL_TOKEN_ID", travelTokenId)
	fragment.arguments = bundle
	return fragment
}
