/*
 * Runs one JourneyCheckIn method chosen by kind: 0 compute, 1 fetch, 2 load, 3 read, 4 collect,
 * and any other value, negatives included, query.
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class SwitchingCallable implements Callable {
	public final int kind;
	public final JourneyCheckIn source;

	public SwitchingCallable(JourneyCheckIn source, int type) {
		this.kind = type;
		this.source = source;
	}

	@Override // java.util.concurrent.Callable
	public final Object call() {
		switch (this.kind) {
			case 0:
				return this.source.compute();
			case 1:
				return this.source.fetch();
			case 2:
				return this.source.load();
			case 3:
				return this.source.read();
			case 4:
				return this.source.collect();
			default:
				return this.source.query();
		}
	}
}
