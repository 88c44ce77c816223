/*
 * Supplies one of two lazily computed values for a TicketGroupInfoFragment. Both branches need the
 * fragment attached, because requireArguments and requireContext throw IllegalStateException
 * otherwise.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider3 implements Function0 {
    // 0 yields the group id argument, anything else the view model
    public final int kind;
    public final TicketGroupInfoFragment fragment;

    public FragmentProvider3(TicketGroupInfoFragment ticketGroupInfoFragment, int i) {
        this.kind = i;
        this.fragment = ticketGroupInfoFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TicketGroupInfoFragment ticketGroupInfoFragment = this.fragment;
        switch (kind) {
            case 0:
                String str = TicketGroupInfoFragment.TAG;
                Bundle bundleRequireArguments = ticketGroupInfoFragment.requireArguments();
                // getClass serves only as a null check; the group id itself is read by
                // BundleArgs.require.
                bundleRequireArguments.getClass();
                return BundleArgs.require("ARG_GROUP_ID", bundleRequireArguments);
            default:
                String str2 = TicketGroupInfoFragment.TAG;
                Context contextRequireContext = ticketGroupInfoFragment.requireContext();
                contextRequireContext.getClass();
                // The view model gets the String held by viewModelDelegate and the
                // AccountTicketRepository instance obtained for this context.
                return new TicketGroupInfoViewModel((String) ticketGroupInfoFragment.viewModelDelegate.getValue(), (AccountTicketRepository) AccountTicketRepository.getInstance(contextRequireContext));
        }
    }
}
