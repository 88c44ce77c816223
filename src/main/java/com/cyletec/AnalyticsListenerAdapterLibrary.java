package com.cyletec;

import kotlin.jvm.functions.Function2;

/**
 * The library half of AnalyticsListenerAdapter (a Compose snapshot observer registration: the
 * listener appended to the registry's list under its lock), moved out of it as it stands; nothing
 * in the app calls it, so this file stays out of the build.
 */
final class AnalyticsListenerAdapterLibrary {
    public final Function2 listener;

    AnalyticsListenerAdapterLibrary(Function2 listener) {
        this.listener = listener;
    }

    public void registerListener() {
        Function2 listener = this.listener;
        synchronized (ResultListenerRegistry.LOCK) {
            ResultListenerRegistry.listeners = CollectionsExt.plus(ResultListenerRegistry.listeners, listener);
        }
    }
}
