/*
 * Reports readiness from the state of its source, which must be a ModifierNode, or isReady throws
 * ClassCastException.
 */
package com.cyletec;

public final class SwitchableFlagWrapper implements Readiness {
    public final ReadySource source;

    public SwitchableFlagWrapper(ReadySource readySource) {
        this.source = readySource;
    }

    @Override
    public final boolean isReady() {
        return ((ModifierNode) this.source).state.ready;
    }
}
