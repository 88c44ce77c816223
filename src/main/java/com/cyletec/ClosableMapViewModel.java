/*
 * ViewModel owning an insertion-ordered map of entries; when cleared, it calls a() on each value
 * in insertion order and then empties the map.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ClosableMapViewModel extends ViewModel {
	public final LinkedHashMap closeables = new LinkedHashMap();

	@Override
	public final void onCleared() {
		final LinkedHashMap closeableMap = this.closeables;

		final Iterator iterator = closeableMap.values().iterator();
		while(iterator.hasNext()) {
			((ana) iterator.next()).a();
		}
		closeableMap.clear();
	}
}
