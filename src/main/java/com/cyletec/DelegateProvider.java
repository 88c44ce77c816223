package com.cyletec;

import java.util.Objects;

/** A caching {@link ValueProvider} that delegates creation of the returned reference. */
public final class DelegateProvider implements ValueSupplier6
{
	/**
	 * A private sentinel rather than null, so a provider returning null is cached too.
	 */
	public static final Object UNINITIALIZED = new Object();

	public volatile ValueSupplier6 delegate;
	public volatile Object instance = UNINITIALIZED;

	public DelegateProvider(ValueSupplier6 delegate)
	{
		this.delegate = delegate;
	}

	/**
	 * An existing DelegateProvider is returned as is, avoiding a second caching layer.
	 */
	public static DelegateProvider doubleCheck(ValueSupplier6 delegate)
	{
		return delegate instanceof DelegateProvider
			 ? (DelegateProvider) delegate
			 : new DelegateProvider(delegate);
	}

	public static DelegateProvider lazy(ValueSupplier6 provider)
	{
		// Throws NullPointerException for a null provider, and returns a LazyValue unwrapped.
		return provider instanceof DelegateProvider
			 ? (DelegateProvider) provider
			 : new DelegateProvider(Objects.requireNonNull(provider));
	}

	@Override
	public Object get()
	{
		// A single volatile read, so once initialized, get returns without locking.
		final Object localInstance = this.instance;

		if (localInstance == UNINITIALIZED)
		{
			synchronized (this)
			{
				// Must double read to ensure that another thread didn't already initialize it.
				final Object localInstance2 = this.instance;

				if (localInstance2 == UNINITIALIZED)
				{
					final Object localInstance3 = this.delegate.get();
					// Read again after delegate.get, since a recursive get may already have stored
					// a value. That value is accepted only if it is the same object.
					final Object localInstance4 = this.instance;
					if (localInstance4 != UNINITIALIZED && localInstance4 != localInstance3)
					{
						throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
								+ localInstance4 + " & " + localInstance3 + ". This is likely due to a circular dependency.");
					}
					this.instance = localInstance3;
					// Null out the reference to the provider. We are never going to need it again, so we can make it eligible
					// for GC.
					this.delegate = null;
					return localInstance3;
				}
				else
				{
					return localInstance2;
				}
			}
		}
		else
		{
			return localInstance;
		}
	}
}
