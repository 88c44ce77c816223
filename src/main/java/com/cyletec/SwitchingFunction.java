/*
 * Function choosing by kind: 2 builds a listener set from an Integer, and every other kind passes
 * a DiskCache to DatabaseModule.deleteFile.
 */
package com.cyletec;

import java.util.Map;
import java.util.function.Function;

public final class SwitchingFunction implements Function {
	public final int kind;

	public SwitchingFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object arg) {
		switch (kind) {
			case 2: return SensorEventSource2.callNewListenerSet((Integer) arg);
			// Any kind other than 2 lands here, so its argument must be a DiskCache.
			default: return com.cyletec.internal.DatabaseModule.deleteFile((com.cyletec.internal.DiskCache) arg);
		}
	}
}
