/*
 * Binds a NudgeRepository4 to two callbacks: accept casts its argument to Throwable and passes it
 * to handleFeedError, while apply casts to NudgeOffer and returns the result of observeOffer.
 */
package com.cyletec;

public final class OperatorFunction implements ValueTransform, Function2 {
	public final int kind;
	public final NudgeRepository4 owner;

	public OperatorFunction(NudgeRepository4 repository4, int type) {
		this.kind = type;
		this.owner = repository4;
	}

	@Override
	public void accept(Object t) {
		NudgeRepository4.handleFeedError(this.owner, (Throwable) t);
	}

	@Override
	public Object apply(Object it) {
		// Only the default branch exists, so kind never changes the result.
		switch (this.kind) {
			default:
				return this.owner.observeOffer((NudgeOffer) it);
		}
	}
}
