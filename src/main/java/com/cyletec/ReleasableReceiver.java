/*
 * Performs a one-time release under a private lock. The first release3 call sets released and
 * posts two result pairs through postResult; later calls only log and return.
 */
package com.cyletec;

public final class ReleasableReceiver extends LocationTableLibrary {
	public final ReleaseOwner owner;
	public boolean released;
	public final Object lock;

	public ReleasableReceiver(ReleaseOwner releaseOwner) {
		super(7);
		this.lock = new Object();
		this.owner = releaseOwner;
	}

	public final void release3() {
		AdLogger.log("release: Trying to acquire lock");
		synchronized (this.lock) {
			AdLogger.log("release: Lock acquired");
			// Checking and setting released under the same lock means concurrent callers post the
			// pairs at most once.
			if (this.released) {
				AdLogger.log("release: Lock already released");
				return;
			}
			this.released = true;
			postResult(new DialogArgsFactory(15), new IndexedAction(17));
			postResult(new ReleaseStep(this), new ReleaseFollowUp(this));
		}
		AdLogger.log("release: Lock released");
	}
}
