/*
 * BiFunction whose behaviour is chosen by kind. Kind 0 forwards to an InstantDeserializer helper
 * with the context, and every other kind passes the owner, context and arguments to
 * SessionStore.mergeEntry. Owner, context and arguments are cast per kind, so a mismatch raises
 * ClassCastException.
 */
package com.cyletec;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.datatype.jsr310.deser.InstantDeserializer;

import java.util.function.BiFunction;

public final class SwitchingBiFunction implements BiFunction {
	public final int kind;
	public final Object owner;
	public final Object context;

	public SwitchingBiFunction(int kind, Object owner, Object context) {
		this.kind = kind;
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final Object apply(Object second, Object third) {
		int kind = this.kind;
		Object context = this.context;
		Object owner = this.owner;
		switch (kind) {
			case 0:
				// For kind 0 the first argument must be a Long and the second an Integer.
				return InstantDeserializer.d((InstantDeserializer) owner, (DeserializationContext) context, (Long) second, (Integer) third);
			default:
				// For other kinds the first argument is a String key, and the context and the
				// second argument must both be PinnedCallFactory instances.
				return SessionStore.mergeEntry((SessionStore) owner, (com.cyletec.internal.PinnedCallFactory) context, (String) second, (com.cyletec.internal.PinnedCallFactory) third);
		}
	}
}
