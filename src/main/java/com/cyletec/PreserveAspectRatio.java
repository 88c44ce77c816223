/*
 * An immutable pair of an Alignment and a ScaleMode. NONE (alignment none, with no scale mode) and
 * DEFAULT (xMidYMid with meet) are the shared values. Equality compares both fields with == and
 * requires the exact same class, and toString joins the two fields with a space.
 */
package com.cyletec;

public final class PreserveAspectRatio {
	/**
	 * scale is null here, so toString yields "none null".
	 */
	public static final PreserveAspectRatio NONE = new PreserveAspectRatio(Alignment.none, null);
	public static final PreserveAspectRatio DEFAULT = new PreserveAspectRatio(Alignment.xMidYMid, ScaleMode.meet);
	public final Alignment alignment;
	public final ScaleMode scale;

	static {
		Alignment first = Alignment.none;
		Alignment second = Alignment.none;
		Alignment third = Alignment.none;
		Alignment fourth = Alignment.none;
		ScaleMode meet = ScaleMode.meet;
	}

	public PreserveAspectRatio(Alignment alignment, ScaleMode scale) {
		this.alignment = alignment;
		this.scale = scale;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass is used rather than instanceof, so null and any other class compare unequal.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		PreserveAspectRatio preserveAspectRatio = (PreserveAspectRatio) obj;
		return this.alignment == preserveAspectRatio.alignment && this.scale == preserveAspectRatio.scale;
	}

	@Override // java.lang.Object
	public final String toString() {
		return this.alignment + " " + this.scale;
	}
}
