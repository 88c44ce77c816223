/*
 * Maps ToggleState.On to switch case 1 and Off to 2; any other constant stays 0.
 */
package com.cyletec;

public abstract class OnOffSwitchMap {
	public static final int[] $SwitchMap$com$cyletec$ToggleState;

	static {
		int[] map = new int[ToggleState.values().length];
		try {
			// A NoSuchFieldError for a missing constant is swallowed, which leaves its slot at 0.
			map[ToggleState.On.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[ToggleState.Off.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$cyletec$ToggleState = map;
	}
}
