/*
 * Lazily supplies a per-context store for a HostFragment: type 0 yields the FeatureStore and any
 * other type yields the AccountStore, each looked up from its holder with the fragment's context.
 * Because requireContext throws IllegalStateException when the fragment is detached, invoke must
 * run only while it is attached.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class ContextServiceProvider implements ValueProvider {
	public final int type;
	public final HostFragment fragment;

	public ContextServiceProvider(HostFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int type = this.type;
		Fragment fragment = this.fragment;
		// Only 0 is tested explicitly; every other type value falls through to the account store.
		switch (type) {
			case 0: {
				String tag = HostFragment.TAG;
				ContextSingletonHolder holder = FeatureStore.HOLDER;
				Context requireContext = fragment.requireContext();
				requireContext.getClass();
				return (FeatureStore)holder.get(requireContext);
			}
			default: {
				String tag = HostFragment.TAG;
				ContextSingletonHolder holder = AccountStore.HOLDER;
				Context requireContext = fragment.requireContext();
				requireContext.getClass();
				return (AccountStore)holder.get(requireContext);
			}
		}
	}
}
