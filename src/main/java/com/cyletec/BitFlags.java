/*
 * Decodes the two lowest bits of an int once, at construction. Each flag is true when its bit is
 * zero, so 2 gives true, false.
 */
package com.cyletec;

public abstract class BitFlags {
	public final boolean flagOneClear;
	public final boolean flagTwoClear;

	public BitFlags(final int flags) {
		flagOneClear = (flags & 1) == 0;
		flagTwoClear = (flags & 2) == 0;
	}
}
