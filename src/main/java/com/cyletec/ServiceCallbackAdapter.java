/*
 * Turns a raw message into a callback future by delegating to a service fetched from the owner,
 * with kind choosing which service is used.
 */
package com.cyletec;

public final class ServiceCallbackAdapter implements ResponseParser {

	public final int kind;
	public final ServiceOwner owner;

	public ServiceCallbackAdapter(ServiceOwner owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	/**
	 * The raw message is only cast, never read; a value of the wrong type fails with
	 * ClassCastException.
	 */
	@Override
	public final CallbackFuture parse(Object rawMessage) {
		switch (this.kind) {
			// Kind 0 and every kind other than 1 run the status check; kind 1 runs the provider
			// instead.
			case 0: {
				Boolean message = (Boolean) rawMessage;
				return ((StatusChecker) this.owner.statusCheckerProvider.get()).check();
			}
			case 1: {
				RequestMessage request = (RequestMessage) rawMessage;
				return ((Provider5) this.owner.providerSource.get()).provide();
			}
			default: {
				Boolean message = (Boolean) rawMessage;
				return ((StatusChecker) this.owner.statusCheckerProvider.get()).check();
			}
		}
	}
}
