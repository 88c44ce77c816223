/*
 * Supplies one constant flag mask: all flags from FlagConstants except the two excluded ones.
 */
package com.cyletec;

public final class ConstantFlagsProvider extends FlagSet {
	public static final ConstantFlagsProvider INSTANCE = new ConstantFlagsProvider();
	public static final int FLAGS;

	static {
		FlagConstantsCompanion companion = FlagConstants.Companion;
		companion.getClass();
		int allFlags = FlagConstants.ALL_FLAGS;
		companion.getClass();
		int firstExcluded = FlagConstants.FIRST_EXCLUDED;
		companion.getClass();
		// The two excluded bits are cleared from ALL_FLAGS; for example, all 0b111 with exclusions
		// 0b001 and 0b100 gives 0b010.
		FLAGS = ~(FlagConstants.SECOND_EXCLUDED | firstExcluded) & allFlags;
	}

	@Override
	public final int getFlags() {
		return ConstantFlagsProvider.FLAGS;
	}
}
