/*
 * Stores a single QuickAccessFragment, fixed at construction, as a QuickAccessHolder.
 */
package com.cyletec;

/**
 * Holds a {@link QuickAccessFragment}.
 */
public  final class DelegatingHolder implements QuickAccessHolder
{
	public final QuickAccessFragment delegate;

	public DelegatingHolder(QuickAccessFragment delegate)
	{
		this.delegate = delegate;
	}
}
