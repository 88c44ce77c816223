package com.cyletec;

/**
 * Holds the suspension state of JourneyCompanionViewModel.updateSavedStatus between resumptions.
 */
public final class SuspendLambdaContinuation extends ContinuationImpl2 {
	public int label;
	public Object result;
	public final JourneyCompanionViewModel owner;
	public AttachmentsState flowHolder;

	public SuspendLambdaContinuation(final JourneyCompanionViewModel owner, final ContinuationImpl2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the sign bit tells updateSavedStatus it is being resumed with result. The lower
		// bits keep the suspension point.
		this.label |= Integer.MIN_VALUE;
		return this.owner.updateSavedStatus(this);
	}
}
