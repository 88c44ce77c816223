/*
 * Cancellation exception tied to an optional job, with value equality over message, job and cause.
 * A null job is replaced by JobPlaceholders.NONE in equals, hashCode and toString, so a null job
 * and NONE count as equal, and toString appends "; job=" with that job.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class zl4 extends CancellationException {
	/**
	 * transient keeps the job out of the serialized form.
	 */
	public final transient hm4 job;

	public zl4(final String message, final Throwable cause, final hm4 job) {
		super(message);
		this.job = job;
		if(cause != null) {
			initCause(cause);
		}
	}

	@Override
	public final boolean equals(final Object other) {
		if(other == this) {
			return true;
		}
		if(!(other instanceof zl4)) {
			return false;
		}
		final zl4 that = (zl4) other;
		if(Intrinsics.areEqual(that.getMessage(), this.getMessage())) {
			Object otherJob = that.job;
			if(otherJob == null) {
				otherJob = JobPlaceholders.NONE;
			}
			Object thisJob = this.job;
			if(thisJob == null) {
				thisJob = JobPlaceholders.NONE;
			}
			if(Intrinsics.areEqual(otherJob, thisJob)) {
				if(Intrinsics.areEqual(that.getCause(), this.getCause())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final Throwable fillInStackTrace() {
		// Returning an empty trace means creating one never walks the stack.
		setStackTrace(new StackTraceElement[0]);
		return this;
	}

	@Override
	public final int hashCode() {
		String message = this.getMessage();
		// Throws NullPointerException for a null message, so hashCode needs a message even though
		// equals accepts null ones.
		message.getClass();

		int messageHash = message.hashCode() * 31;

		Object job = this.job;

		if(job == null) {
			job = JobPlaceholders.NONE;
		}

		// The result is (message*31 + job)*31 + cause, with 0 for a null cause.
		int jobHash = (messageHash + (job != null ? job.hashCode() : 0)) * 31;

		Throwable cause = this.getCause();

		return jobHash + (cause != null ? cause.hashCode() : 0);
	}

	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder().append(super.toString()).append("; job=");

		Object job = this.job;

		if(job == null) {
			job = JobPlaceholders.NONE;
		}

		return builder.append(job).toString();
	}
}
