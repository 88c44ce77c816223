/*
 * Lazy provider for a NotificationSettingsFragment, with kind choosing what to build. Kind 0
 * creates a NotificationChannelManager2 for the fragment's context, and kind 1 looks up
 * PushPreferences through its service key. Kind 2 looks up the DispatcherProvider only to require
 * that it is non-null and then returns false. Every other kind builds a TaskFactory from the
 * application context and two lazily held values of the fragment. Each branch calls
 * requireContext, so it must run while the fragment is attached.
 */
package com.cyletec;

import android.content.Context;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda2
implements Function0 {
    public final int kind;
    public final NotificationSettingsFragment owner;

    public ProviderLambda2(NotificationSettingsFragment notificationSettingsFragment, int n) {
        this.kind = n;
        this.owner = notificationSettingsFragment;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        NotificationSettingsFragment notificationSettingsFragment = this.owner;
        switch (n) {
            case 0: {
                String name = NotificationSettingsFragment.CANONICAL_NAME;
                Context context = notificationSettingsFragment.requireContext();
                return new NotificationChannelManager2(Objects.requireNonNull(context));
            }
            case 1: {
                String name = NotificationSettingsFragment.CANONICAL_NAME;
                ServiceKey descriptor = PushPreferences.DEFAULT_DESCRIPTOR;
                Context context = notificationSettingsFragment.requireContext();
                // getClass() only forces a null check on the context before the lookup.
                context.getClass();
                return (PushPreferences) descriptor.get(context);
            }
            case 2: {
                String name = NotificationSettingsFragment.CANONICAL_NAME;
                ServiceKey descriptor = DispatcherProvider.KEY;
                Context context = notificationSettingsFragment.requireContext();
                context.getClass();
                ((DispatcherProvider) descriptor.get(context)).getClass();
                return Boolean.FALSE;
            }
            default: {
                String name = NotificationSettingsFragment.CANONICAL_NAME;
                // Reading both lazy values here initializes them before the TaskFactory is built.
                PushPreferences pushPreferences = (PushPreferences) notificationSettingsFragment.getSyncStatusLazy().getValue();
                Context context = notificationSettingsFragment.requireContext().getApplicationContext();
                NotificationChannelManager2 channelManager = (NotificationChannelManager2) notificationSettingsFragment.getErrorDialogViewModel().getValue();
                return new TaskFactory(context, pushPreferences, channelManager);
            }
        }
    }
}
