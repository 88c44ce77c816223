/*
 * One class serves as several RxJava function and predicate steps, and the kind fixed at
 * construction picks the behavior. apply unwraps an API response to its timeline response (0),
 * takes that response's entries (1), maps a timeline item (4), or converts an item source for any
 * other kind. test uses matchesFilter for kind 2 and passesFilter for every other kind.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.model.domain.timeline.TimelineItem;

public final class MultiFunctionAdapter implements ValueTransform, Predicate, Function {
    /**
     * The casts in apply and test expect the input type for this kind; any other type throws
     * ClassCastException.
     */
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: return (TimelineResponse) ((ApiResponse) obj).getData();
            case 1: return ((TimelineResponse) obj).getTimelineEntries();
            case 4: return TimelineItemMapper.fromTimelineItem((TimelineItem) obj);
            default: return EntityHelpers.fromItemSource((ItemSource) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 2: return TimelineItemMapper.matchesFilter((TimelineEntry) obj);
            default: return TimelineItemMapper.passesFilter((TimelineEntry) obj);
        }
    }
}
