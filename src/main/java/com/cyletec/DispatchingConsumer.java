/*
 * One Consumer stands in for four callbacks. type picks which method gets the bound target
 * together with the accepted value, and any type other than 0 to 2 takes the bookmark case. If the
 * target or value does not match the type, the cast throws ClassCastException.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;

import java.util.function.Consumer;

public final class DispatchingConsumer implements Consumer {
    public final int type;
    public final Object target;

    public DispatchingConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                UserProfileRepository.readMdbFields((UserProfileStore) obj2, (UserProfileEvent.Change) obj);
                return;
            case 1:
                ProgressMonitor.handleProgress((ProgressMonitor) obj2, (ProgressTracker) obj);
                return;
            case 2:
                ((VibeStateController) obj2).onItemInserted((AnalyticsEvent3) obj);
                return;
            default:
                JourneyStateManager.keepOverlapping((JourneyBookmark[]) obj2, (JourneyBookmark) obj);
                return;
        }
    }
}
