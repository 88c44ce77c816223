package com.cyletec;
import androidx.compose.ui.Modifier;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * The library halves of MapUtils (a copy of Guava's Sets helpers: union, filter, hashCode/equals and
 * removeAll over its set views; the Compose pager modifier chain attachScrollBehavior), moved out of it as
 * they stand; nothing in the tree calls them and the served libraries hold them, so this file stays out of
 * the build.
public abstract class MapUtilsLibrary {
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

	public static final Modifier attachScrollBehavior(Modifier orientation, Interpolator2 reverseScrolling, Orientation pagerOrientation, PagerScrollState state, boolean scrollEnabled, AnimationSpec approachThreshold, RenewalCallback pageInfoProvider, PageSizeSpec pageSize) {
		// The wrap spacer matches the pager axis and is applied before the pager element.
		if (pagerOrientation == Orientation.Vertical) {
			return orientation.then(LayoutModifiers.wrap(Modifier.Companion, Spacer.VERTICAL)).then(new PagerElement(state, pageSize, approachThreshold, pageInfoProvider, pagerOrientation, reverseScrolling, scrollEnabled, false));
		}
		return orientation.then(LayoutModifiers.wrap(Modifier.Companion, Spacer.HORIZONTAL)).then(new PagerElement(state, pageSize, approachThreshold, pageInfoProvider, pagerOrientation, reverseScrolling, scrollEnabled, false));
	}
}
