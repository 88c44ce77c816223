package com.cyletec;

/**
 * The kinds of OperatorFunction that no file of the set or the build builds (0), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class OperatorFunctionLibrary implements ValueTransform, Function2 {
	public final int kind;
	public final NudgeRepository4 owner;

	OperatorFunctionLibrary(NudgeRepository4 repository4, int type) {
		this.kind = type;
		this.owner = repository4;
	}

	@Override
	public void accept(Object t) {
		// Ignores kind and always treats the value as a feed error Throwable.
		NudgeRepository4.handleFeedError(this.owner, (Throwable) t);
	}

	@Override
	public Object apply(Object it) {
		// Kind 0 expects a NudgeLocation and any other kind a NudgeOffer; a mismatched value
		// throws ClassCastException.
		switch (this.kind) {
			case 0:
				return NudgeRepository4.fetchLocationNudges(this.owner, (NudgeLocation) it);
			default:
				throw new IllegalArgumentException("kind " + this.kind);
		}
	}
}
