package com.cyletec;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in written from its callers (SearchTags, PageChangeDispatcher kind 6): one tab of the plan
 * screen, a pager entry that also names the HomeTab stored when the tab is selected.
 */
public final class TimetableTabItem extends SourcedEntry {
    public final HomeTab tab;

    public TimetableTabItem(Function0 source, int i, HomeTab tab) {
        super(source, i, null);
        this.tab = tab;
    }
}
