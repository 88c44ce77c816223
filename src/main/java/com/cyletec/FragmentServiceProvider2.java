/*
 * Supplier tied to a ConsentManagementDialog: mode 0 returns the Tracker instance and any other
 * mode returns the Analytics instance, each from its companion's getInstance with the fragment's
 * context.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentServiceProvider2 implements Function0 {
    /**
     * 0 selects Tracker; every other value selects Analytics.
     */
    public final int mode;
    public final ConsentManagementDialog fragment;

    @Override
    public final Object invoke() {
        int i = this.mode;
        Fragment host = this.fragment;
        switch (i) {
            case 0:
                String tag = ConsentManagementDialog.TAG;
                Companion companion = Tracker.DEFAULT_CONFIG;
                // requireContext() throws IllegalStateException while the fragment is not
                // attached, so invoke must run after attachment.
                Context requireContext = host.requireContext();
                requireContext.getClass();
                return (Tracker) companion.getInstance(requireContext);
            default:
                String tag2 = ConsentManagementDialog.TAG;
                Companion companion2 = Analytics.defaultConfig;
                Context requireContext2 = host.requireContext();
                requireContext2.getClass();
                return (Analytics) companion2.getInstance(requireContext2);
        }
    }

    public FragmentServiceProvider2(ConsentManagementDialog consentManagementDialog, int i) {
        this.mode = i;
        this.fragment = consentManagementDialog;
    }
}
