/*
 * Delegates window and period lookups to the wrapped timeline, then flags every window as a
 * placeholder and every period as last.
 */
package com.cyletec;

public final class ForwardingTimeline extends TimelineWrapper {
    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        // The flag is set after delegation so that it overrides whatever the wrapped timeline
        // wrote into the reused window.
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        period.isLast = true;
        return period;
    }

    public ForwardingTimeline(Timeline2 timeline) {
        super(timeline);
    }
}
