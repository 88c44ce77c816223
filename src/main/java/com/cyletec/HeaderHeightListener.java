package com.cyletec;

/**
 * Told when a collapsing header changes its height; ScrollSyncListener implements it to keep the
 * scroll view's top padding in step.
 */
public interface HeaderHeightListener {
    void onHeaderHeightChanged(int height);
}
