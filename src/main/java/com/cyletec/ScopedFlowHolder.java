/*
 * Entry that stores a FlowScope and passes the owner and the int on to SourcedEntry, always with
 * null as the third argument.
 */
package com.cyletec;

public final class ScopedFlowHolder extends SourcedEntry {
    public final FlowScope holder;

    public ScopedFlowHolder(EntryOwner owner, int i, FlowScope flowScope) {
        super(owner, i, null);
        this.holder = flowScope;
    }
}
