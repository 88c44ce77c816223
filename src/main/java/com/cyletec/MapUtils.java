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
	/**
	 * A bearing-only update: target and padding are null, and every other field is -1, which marks
	 * it as not set.
	 */
	public static final CameraPositionUpdate fromBearing(double bearing) {
		return new CameraPositionUpdate(null, bearing, -1.0D, -1.0D, -1.0D, -1.0D, -1.0D, null);
	}

	/**
	 * Whole part plus rounded fraction, both in scale units. For example, 3 and 0.25 at scale 1000
	 * give 3000 + 250 = 3250.
	 */
	public static final long computeOffset(ScaledValue value) {
		// The cast widens before multiplying, so the product is computed in long.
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

	public static final Modifier attachScrollBehavior(Modifier orientation, Interpolator2 reverseScrolling, Orientation pagerOrientation, PagerScrollState state, boolean scrollEnabled, AnimationSpec approachThreshold, RenewalCallback pageInfoProvider, PageSizeSpec pageSize) {
		// The wrap spacer matches the pager axis and is applied before the pager element.
		if (pagerOrientation == Orientation.Vertical) {
			return orientation.then(LayoutModifiers.wrap(Modifier.Companion, Spacer.VERTICAL)).then(new PagerElement(state, pageSize, approachThreshold, pageInfoProvider, pagerOrientation, reverseScrolling, scrollEnabled, false));
		}
		return orientation.then(LayoutModifiers.wrap(Modifier.Companion, Spacer.HORIZONTAL)).then(new PagerElement(state, pageSize, approachThreshold, pageInfoProvider, pagerOrientation, reverseScrolling, scrollEnabled, false));
	}

	public static IntersectionSet union(Set set1, ImmutableSet set2) {
		CoroutineHelpers.checkNotNull(set1, "set1");
		CoroutineHelpers.checkNotNull(set2, "set2");
		return new IntersectionSet(set1, set2);
	}

	public static FilteredSet withFilter(Set set, ElementPredicate filter) {
		if (set instanceof SortedSet) {
			SortedSet sortedSet = (SortedSet) set;
			// An already filtered set is unwrapped and its predicate is combined with the new one,
			// so filters never nest.
			if (sortedSet instanceof FilteredSet) {
				FilteredSet filteredSet = (FilteredSet) sortedSet;
				// getClass() here and below only forces a null check.
				filteredSet.predicate.getClass();
				List filterChain = Arrays.asList(filteredSet.predicate, filter);
				AndPredicate predicate = new AndPredicate(filterChain);
				SortedSet unfiltered = (SortedSet) filteredSet.unfiltered;
				return new FilteredSortedSet(unfiltered, predicate);
			} else {
				return new FilteredSortedSet(sortedSet, filter);
			}
		} else if (set instanceof FilteredSet) {
			FilteredSet filteredSet = (FilteredSet) set;
			filteredSet.predicate.getClass();
			List filterChain = Arrays.asList(filteredSet.predicate, filter);
			AndPredicate predicate = new AndPredicate(filterChain);
			Set unfiltered = (Set) filteredSet.unfiltered;
			return new FilteredSet(unfiltered, predicate);
		} else {
			set.getClass();
			return new FilteredSet(set, filter);
		}
	}

	public static int setHashCode(Set set) {
		int hash = 0;

		for (Object element : set) {
			// Null elements add 0, and the int sum wraps on overflow, matching the Set hash rule.
			hash += element != null ? element.hashCode() : 0;
		}

		return hash;
	}

	public static boolean setEquals(Set set, Object object) {
		if (set == object) {
			return true;
		} else if (!(object instanceof Set)) {
			return false;
		} else {
			Set other = (Set) object;

			boolean equal;
			sameElements:
			{
				boolean result;
				try {
					// Equal size plus containsAll means the sets are equal, and exceptions from
					// containsAll count as not equal.
					if (set.size() == other.size() && set.containsAll(other)) {
						break sameElements;
					}
				} catch (NullPointerException e) {
					result = false;
					return result;
				} catch (ClassCastException e) {
					result = false;
					return result;
				}

				result = false;
				return result;
			}

			equal = true;
			return equal;
		}
	}

	public static boolean removeAllFrom(BaseSet set, Collection collection) {
		collection.getClass();
		// A MultiCollection is replaced by its elementSet, so each value is removed once.
		if (collection instanceof MultiCollection) {
			collection = ((MultiCollection) collection).elementSet();
		}

		boolean changed;
		// When the argument is a larger Set, scanning the smaller receiver with contains costs
		// less than removing each argument element.
		if (collection instanceof Set && collection.size() > set.size()) {
			changed = false;
			Iterator iterator = set.iterator();

			while (iterator.hasNext()) {
				Object element = iterator.next();
				if (collection.contains(element)) {
					iterator.remove();
					changed = true;
				}
			}

			return changed;
		} else {
			changed = false;

			Object element;
			for (Iterator iterator = collection.iterator(); iterator.hasNext(); changed |= set.remove(element)) {
				element = iterator.next();
			}

			return changed;
		}
	}

	public void onFragmentAttached(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.Fragment fragment) {
	}

	public void onFragmentViewCreated(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.Fragment fragment, View view) {
	}
}
