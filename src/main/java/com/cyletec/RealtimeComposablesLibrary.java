package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference;

/**
 * The members of RealtimeComposables that no file of the app calls (an image loader's failure
 * result with its placeholders, a search spec, a kotlin-reflect property check used by
 * ExternalOverridabilityChecker, out of the build), moved out as they stand; this file
 * stays out of the build.
 */
public abstract class RealtimeComposablesLibrary {

	public static final SearchSpec searchSpec = new SearchSpec(15);

	// Builds the failure result, preferring the fallback when the request data was missing.
	public static final ResultWithFlag resolveException(Tracker tracker, Throwable th) {
		ImagePlaceholder n;
		if (th instanceof MissingDataException) {
			Function1 function1 = tracker.fallbackFactory;
			ImageDefaults t = tracker.defaults;
			n = (ImagePlaceholder) function1.invoke(tracker);
			if (n == null) {
				n = (ImagePlaceholder) t.fallbackFactory.invoke(tracker);
			}
			if (n == null) {
				n = (ImagePlaceholder) tracker.errorFactory.invoke(tracker);
				if (n == null) {
					n = (ImagePlaceholder) t.errorFactory.invoke(tracker);
				}
			}
		} else {
			n = (ImagePlaceholder) tracker.errorFactory.invoke(tracker);
			if (n == null) {
				n = (ImagePlaceholder) tracker.defaults.errorFactory.invoke(tracker);
			}
		}
		return new ResultWithFlag(n, tracker, th);
	}

	public static final boolean isWithoutGetter(PropertyReference property) {
		return property.getGetter() == null;
	}
}
