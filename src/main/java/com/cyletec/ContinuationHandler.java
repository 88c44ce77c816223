/*
 * Ties a job to its parent for cancellation: a cancel request goes to the job's childCancelled,
 * onCancelled reports the job to the parent through parentCancelled, and isCancellable is always
 * true.
 */
package com.cyletec;

import kotlinx.coroutines.Job;

public final class ContinuationHandler extends AbstractDisposable implements CancellationHandle {
	public final Job parent;

	public ContinuationHandler(Job parent) {
		this.parent = parent;
	}

	@Override
	public final boolean handleCancel(Throwable cause) {
		return this.getJob().childCancelled(cause);
	}

	@Override
	public final boolean isCancellable() {
		return true;
	}

	@Override
	public final void onCancelled(Throwable cause) {
		this.parent.parentCancelled(this.getJob());
	}
}
