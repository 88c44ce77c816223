/*
 * Abstract keyed-value holder whose equals, hashCode and toString depend only on its extras map.
 * Any two instances whose maps are equal are equal, even if they are of different subclasses.
 */
package com.cyletec;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class CreationExtras {
	public final LinkedHashMap extras = new LinkedHashMap();

	/** Gets a value from the extras. */
	public abstract Object getValue(CreationExtrasKey key);

	@Override
	public final boolean equals(Object other) {
		return (other instanceof CreationExtras)
				&& Intrinsics.areEqual(this.extras, ((CreationExtras) other).extras);
	}

	@Override
	public final int hashCode() {
		return this.extras.hashCode();
	}

	@Override
	public final String toString() {
		return "CreationExtras(extras=" + this.extras + ')';
	}
}
