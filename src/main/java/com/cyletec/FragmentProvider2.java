/*
 * Resolves three dependencies of an InternationalConnectionDetailFragment: its parent as a
 * TicketPurchaseHost, that host's TicketPurchaseViewModel, and an IObservabilityManagerFactory0
 * looked up from the fragment's context.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider2 implements Function0 {
    // Lazy value providers for InternationalConnectionDetailFragment, selected by classId.
    public final int classId;
    public final InternationalConnectionDetailFragment owner;

    public FragmentProvider2(InternationalConnectionDetailFragment internationalConnectionDetailFragment, int i2) {
        this.classId = i2;
        this.owner = internationalConnectionDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                String tag = InternationalConnectionDetailFragment.TAG;
                // Throws if the fragment has no parent. The cast throws ClassCastException if the
                // parent does not implement TicketPurchaseHost.
                Fragment parentFragment = this.owner.requireParentFragment();
                return (TicketPurchaseHost) parentFragment;
            }
            case 1:
                return (TicketPurchaseViewModel) ((TicketPurchaseHost) this.owner.hostLazy.getValue()).getTicketPurchaseViewModel();
            default: {
                String tag = InternationalConnectionDetailFragment.TAG;
                ContextSingletonHolder holder = IObservabilityManagerFactory0.DEFAULT_CONFIG;
                // requireContext throws while the fragment is not attached, so this case must run
                // only after the fragment is attached.
                Context context = this.owner.requireContext();
                return (IObservabilityManagerFactory0) holder.get(context);
            }
        }
    }
}
