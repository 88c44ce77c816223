/*
 * ActivityState whose only data is an active flag; it has no node list, and toString labels it
 * Active or New.
 */
package com.cyletec;

public final class EmptyState implements ActivityState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final NodeChain getNodeList() {
        // There is never a node list for this state.
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return TextUtils2.appendStringChar(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
