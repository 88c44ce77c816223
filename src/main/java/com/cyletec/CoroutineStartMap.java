/*
 * Builds, once at class load, an array that maps each CoroutineStart ordinal to a case number from
 * 1 to 4. Slots for any other ordinal stay 0.
 */
package com.cyletec;

import kotlinx.coroutines.CoroutineStart;

// ordinal-to-case table for switches over CoroutineStart
public abstract class CoroutineStartMap {
	public static final int[] $SwitchMap$com$cyletec$CoroutineStart;

	static {
		int[] map = new int[CoroutineStart.values().length];
		// Each constant has its own try block, so a constant absent from the runtime enum only
		// leaves its slot at 0 instead of failing class initialization.
		try {
			map[CoroutineStart.DEFAULT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[CoroutineStart.ATOMIC.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[CoroutineStart.LAZY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$cyletec$CoroutineStart = map;
	}
}
