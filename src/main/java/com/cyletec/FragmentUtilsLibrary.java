package com.cyletec;

/*
 * FragmentUtils.getPrimarySize (Compose lazy layout info: the main-axis size of the packed
 * viewport size), moved out of it as it stands; nothing calls it, so this file stays out of the
 * build with the rest of that copy.
 */
final class FragmentUtilsLibrary {
	private FragmentUtilsLibrary() {
	}

	public static final int getPrimarySize(LayoutInfo layoutInfo) {
		// The long packs two ints. For 0x00000064_000000C8, vertical reads the low half (200) and
		// horizontal the high half (100).
		return (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.getPackedSize() & 0xFFFFFFFFL : layoutInfo.getPackedSize() >> 32);
	}
}
