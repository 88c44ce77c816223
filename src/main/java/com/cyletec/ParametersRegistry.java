/*
 * Process-wide registry from name to BooleanCondition, guarded by the instance lock. Registering a
 * name again with an equal value does nothing, while a different value throws
 * GeneralSecurityException. registerAll holds the lock for the whole map, but the entries before a
 * conflicting one stay registered.
 */
package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParametersRegistry {
	public static final ParametersRegistry INSTANCE = new ParametersRegistry();
	public final HashMap parameters = new HashMap<>();

	public final void register(String name, BooleanCondition parameters) throws GeneralSecurityException {
		synchronized (this) {
			if(this.parameters.containsKey(name)) {
				// Equality uses BooleanCondition.equals, so an equal but distinct object counts as
				// the same registration.
				if(!((BooleanCondition)this.parameters.get(name)).equals(parameters)) {
					StringBuilder stringBuilder = new StringBuilder("Parameters object with name ");
					stringBuilder.append(name);
					stringBuilder.append(" already exists (");
					stringBuilder.append(this.parameters.get(name));
					stringBuilder.append("), cannot insert ");
					stringBuilder.append(parameters);
					GeneralSecurityException generalSecurityException = new GeneralSecurityException(stringBuilder.toString());
					throw generalSecurityException;
				}
			} else {
				this.parameters.put(name, parameters);
			}
		}
	}

	public final synchronized void registerAll(Map map) throws GeneralSecurityException {
		for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
			this.register((String)next.getKey(), (BooleanCondition)next.getValue());
		}
	}
}
