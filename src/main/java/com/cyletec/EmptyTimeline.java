/*
 * Timeline with no periods and no windows: both counts are zero, lookup by object finds nothing,
 * and each by-index accessor throws because no index is valid.
 */
package com.cyletec;

public final class EmptyTimeline extends Timeline2 {
    @Override // com.cyletec.Timeline2
    public final int getIndexOfPeriod(Object obj) {
        // Every object, null included, gets -1, the not-found result.
        return -1;
    }

    @Override // com.cyletec.Timeline2
    public final TimelineState getPeriod(int index, TimelineState timelineState, boolean flag) {
        throw new IndexOutOfBoundsException();
    }

    @Override // com.cyletec.Timeline2
    public final int getPeriodCount() {
        return 0;
    }

    @Override // com.cyletec.Timeline2
    public final TimelineWindow getWindow(int index, TimelineWindow window, long position) {
        // Throws even for index 0, since getWindowCount() is 0.
        throw new IndexOutOfBoundsException();
    }

    @Override // com.cyletec.Timeline2
    public final int getWindowCount() {
        return 0;
    }

    @Override // com.cyletec.Timeline2
    public final Object getUidOfPeriod(int index) {
        throw new IndexOutOfBoundsException();
    }
}
