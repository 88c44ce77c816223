/*
 * Holds the resumption state for a suspend function run by IndexedSuspendFunction. On resume it
 * keeps the result, flags label and calls back into the owner's invokeSuspend with itself.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation16 extends ContinuationImpl {
	public Object result;
	public int label;
	public final IndexedSuspendFunction owner;

	public SuspendContinuation16(IndexedSuspendFunction indexedSuspendFunction, Continuation continuation) {
		super(continuation);
		this.owner = indexedSuspendFunction;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and the
		// low bits keep the state number.
		this.label |= Integer.MIN_VALUE;
		return this.owner.invokeSuspend(null, this);
	}
}
