/*
 * Runnable acting on a TaskRunner by kind: 0 and 1 call process() directly, and any other kind
 * submits a new kind-1 runnable to the owner's executor.
 */
package com.cyletec;

public final class SwitchingRunnable implements Runnable {
	public final int kind;
	public final TaskRunner owner;

	public SwitchingRunnable(TaskRunner owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		TaskRunner owner = this.owner;
		switch (kind) {
			case 0: owner.process(); return;
			case 1: owner.process(); return;
			default: {
				// Hands the work over to the owner's executor.
				SwitchingRunnable next = new SwitchingRunnable(owner, 1);
				owner.executor.execute(next);
				return;
			}
		}
	}
}
