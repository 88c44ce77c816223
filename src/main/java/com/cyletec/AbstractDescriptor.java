/*
 * Base type holding a config value and a listener; each subclass supplies its own text through
 * describe().
 */
package com.cyletec;

public abstract class AbstractDescriptor {
	public Value config;
	public Brush listener;

	public abstract String describe();
}
