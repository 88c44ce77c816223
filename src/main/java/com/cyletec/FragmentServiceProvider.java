/*
 * Kotlin Function0 that lazily supplies one of four dependencies for an onboarding permissions
 * fragment, chosen by the index fixed at construction. Each branch takes its context from the
 * fragment when invoked, so invoke must run while the fragment is attached, since requireContext
 * throws otherwise.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class FragmentServiceProvider implements Function0 {
    public final int index;
    public final EasyRideOnboardingPermissionsFragment fragment;

    public FragmentServiceProvider(EasyRideOnboardingPermissionsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 yields the EasyRideViewModel and 1 the Cache, both looked up through their
        // service keys; 2 yields Boolean.FALSE; any other index builds a new TaskFactory.
        return switch (this.index) {
            case 0 -> {
                String str = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                ServiceKey serviceKey = EasyRideViewModel.PROVIDER;
                Context context = this.fragment.requireContext();
                yield (EasyRideViewModel) serviceKey.get(context);
            }
            case 1 -> {
                String str2 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                ServiceKey serviceKey2 = Cache.PROVIDER;
                Context context = this.fragment.requireContext();
                yield (Cache) serviceKey2.get(context);
            }
            case 2 -> {
                String str3 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                ServiceKey serviceKey3 = DispatcherProvider.PROVIDER;
                Context context = this.fragment.requireContext();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) serviceKey3.get(context);
                yield Boolean.FALSE;
            }
            default -> {
                String str4 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                Context context = this.fragment.requireContext();
                // Builds a fresh TaskFactory and TravelerDatabase on every invoke rather than
                // reusing one.
                yield new TaskFactory(context, (AccountManager) AccountManager.HOLDER.get(context), new TravelerDatabase(context));
            }
        };
    }
}
