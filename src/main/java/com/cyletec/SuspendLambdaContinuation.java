/*
 * Continuation for ConnectionDetailViewModel.updateSavedStatus that keeps its resume label, its
 * result and a MutableStateFlow across suspension.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendLambdaContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final ConnectionDetailViewModel owner;
	public MutableStateFlow flowHolder;

	public SuspendLambdaContinuation(final ConnectionDetailViewModel owner, final Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the sign bit marks this continuation as resuming before it re-enters
		// updateSavedStatus with itself.
		this.label |= Integer.MIN_VALUE;
		return this.owner.updateSavedStatus(this);
	}
}
