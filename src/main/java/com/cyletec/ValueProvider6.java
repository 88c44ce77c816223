/*
 * Provider2 whose get reads the value field of ComponentSets on each call and casts it to Value.
 */
package com.cyletec;

public final class ValueProvider6 implements Provider2 {

	public final ComponentSets source;

	public ValueProvider6(ComponentSets componentSets) {
		this.source = componentSets;
	}

	@Override
	public final Object get() {
		return (Value) this.source.value;
	}
}
