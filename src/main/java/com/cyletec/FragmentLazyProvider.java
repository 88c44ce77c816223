/*
 * Function0 that serves one of several values for a profile settings fragment, chosen by kind.
 * Kinds 0, 3 and any other value look up a service through a ServiceKey with the fragment's
 * context. Kind 1 builds a fresh TaskFactory, and kind 2 starts a login coroutine and records a
 * tracking click. Every branch calls requireContext on the fragment before doing anything else.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentLazyProvider implements Function0 {
    public final int kind;
    public final BaseProfileSettingsFragment fragment;

    public FragmentLazyProvider(BaseProfileSettingsFragment baseProfileSettingsFragment, int i) {
        this.kind = i;
        this.fragment = baseProfileSettingsFragment;
    }

    @Override // com.cyletec.Function0
    public final Object invoke() {
        int i = this.kind;
        BaseProfileSettingsFragment baseProfileSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                ServiceKey serviceKey = ProfileStore.KEY;
                Context requireContext = baseProfileSettingsFragment.requireContext();
                // Kind 0 returns whatever ProfileStore.KEY yields for this context, cast to
                // ProfileStore.
                return (ProfileStore) serviceKey.get(requireContext);
            case 1:
                Context requireContext2 = baseProfileSettingsFragment.requireContext();
                // Each call with kind 1 creates a new TicketRepository and TaskFactory, and the
                // same context object is passed to both.
                return new TaskFactory(new TicketRepository(requireContext2, "Ghettobox"), baseProfileSettingsFragment.getProfileViewModel(), requireContext2);
            case 2:
                Context applicationContext = baseProfileSettingsFragment.requireContext().getApplicationContext();
                // launch returns at once, so the tracking call and the Unit result do not wait for
                // the login coroutine to finish.
                BuildersKt.launch(AppScopes.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(baseProfileSettingsFragment, applicationContext, null));
                baseProfileSettingsFragment.getTrackingHelper().track(new TrackingClick("Login", new TrackingScreen("Profil", false, null, null, null, 30), null, null, null, 60));
                return Unit.INSTANCE;
            case 3:
                ServiceKey serviceKey2 = AccountManager.KEY;
                Context requireContext3 = baseProfileSettingsFragment.requireContext();
                return (AccountManager) serviceKey2.get(requireContext3);
            default:
                // Every kind other than 0 to 3 lands here and returns the Tracker looked up
                // through Tracker.DEFAULT_CONFIG.
                ServiceKey serviceKey3 = Tracker.DEFAULT_CONFIG;
                Context requireContext4 = baseProfileSettingsFragment.requireContext();
                return (Tracker) serviceKey3.get(requireContext4);
        }
    }
}
