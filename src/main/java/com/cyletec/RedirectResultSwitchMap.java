/*
 * Builds a table from RedirectResult ordinals to case numbers 1 to 4. Constants not listed keep 0.
 */
package com.cyletec;

/**
 * Maps {@link RedirectResult} constants to switch case indices.
 */
public abstract class RedirectResultSwitchMap {
	public static final int[] $SwitchMap$com$cyletec$RedirectResult;

	static {
		int[] array = new int[RedirectResult.values().length];
		// A constant missing at run time raises NoSuchFieldError. Catching it leaves that slot at
		// 0 instead of failing class initialization.
		try {
			array[RedirectResult.Redirected.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			array[RedirectResult.Cancelled.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			array[RedirectResult.RedirectCancelled.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			array[RedirectResult.None.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$cyletec$RedirectResult = array;
	}
}
