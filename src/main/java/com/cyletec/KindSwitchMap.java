/*
 * Maps ProductScope constants to switch case numbers: COUNTRY to 1, TRAVELCARD to 2, and all
 * others to 0.
 */
package com.cyletec;

public abstract class KindSwitchMap {
	public static final int[] $SwitchMap$com$cyletec$ScopeKind;

	static {
		int[] map = new int[ProductScope.values().length];
		try {
			// A constant missing at run time throws NoSuchFieldError, which is ignored, so its
			// slot stays 0.
			map[ProductScope.COUNTRY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[ProductScope.TRAVELCARD.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$cyletec$ScopeKind = map;
	}
}
