/*
 * Captures a ListenerRegistry's listener sets and delegate in final fields at construction. The
 * fields point at the registry's own objects, since a cast does not copy, so later changes to
 * those sets show through this snapshot. sessionId is the only field the constructor leaves alone,
 * and it stays null until assigned.
 */
package com.cyletec;

import java.util.HashSet;

public final class SettingsSnapshot {
    public final HashSet backgroundListeners;
    public final HashSet cancelListeners;
    public final HashSet completionListeners;
    public final SettingsDelegate delegate;
    public final HashSet errorListeners;
    public final HashSet failureListeners;
    public final HashSet logListeners;
    public final HashSet resultListeners;
    public final HashSet retryListeners;
    public final HashSet rwdListeners;
    public SessionInfo sessionId;
    public final HashSet sessionListeners;
    public final HashSet statusListeners;
    public final HashSet successListeners;
    public final HashSet timerListeners;
    public final HashSet uiListeners;

    /**
     * Each cast requires the registry's value to be a HashSet, or a SettingsDelegate for the
     * delegate; any other type throws ClassCastException during construction.
     */
    public SettingsSnapshot(ListenerRegistry listenerRegistry) {
        this.backgroundListeners = (HashSet) listenerRegistry.backgroundListeners;
        this.completionListeners = (HashSet) listenerRegistry.completionListeners;
        this.retryListeners = (HashSet) listenerRegistry.retryListeners;
        this.timerListeners = (HashSet) listenerRegistry.timerListeners;
        this.errorListeners = (HashSet) listenerRegistry.errorListeners;
        this.cancelListeners = (HashSet) listenerRegistry.cancelListeners;
        this.successListeners = (HashSet) listenerRegistry.successListeners;
        this.rwdListeners = (HashSet) listenerRegistry.rwdListeners;
        this.statusListeners = (HashSet) listenerRegistry.statusListeners;
        this.sessionListeners = (HashSet) listenerRegistry.sessionListeners;
        this.failureListeners = (HashSet) listenerRegistry.failureListeners;
        this.resultListeners = (HashSet) listenerRegistry.resultListeners;
        this.delegate = (SettingsDelegate) listenerRegistry.delegate;
        this.logListeners = (HashSet) listenerRegistry.logListeners;
        this.uiListeners = (HashSet) listenerRegistry.uiListeners;
    }
}
