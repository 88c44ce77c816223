/*
 * Timeline with exactly one window and one period for a single erc item. The window is refilled
 * from mediaItem on every getWindow call. The period uses the shared g2g.e object as its uid,
 * which getIndexOfPeriod and getUidOfPeriod both match.
 */
package com.cyletec;

public final class SingleWindowTimeline extends Timeline2 {
    public final erc mediaItem;

    public SingleWindowTimeline(erc item) {
        this.mediaItem = item;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final a5d getWindow(int windowIndex, a5d window, long defaultPositionUs) {
        Object windowTag = a5d.m;
        // windowIndex is not read, so any index fills the same window from mediaItem and marks
        // field i true.
        window.a(this.mediaItem, false, true, null, -9223372036854775807L);
        window.i = true;
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final k4d getPeriod(int periodIndex, k4d period, boolean setIds) {
        // With setIds false, both tag and uid are passed as null.
        Integer tag = setIds ? Integer.valueOf(0) : null;
        Object uid = setIds ? g2g.e : null;
        cjd adState = cjd.b;
        period.a(tag, uid, 0, -9223372036854775807L, true);
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compares by reference, so only the g2g.e instance itself maps to index 0; an equal but
        // distinct object gives -1.
        return uid == g2g.e ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return g2g.e;
    }
}
