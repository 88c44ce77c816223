package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;

import java.util.function.Consumer;

/**
 * Stand-in written from its caller (JourneyStateManager.emitNextBookmark, kind 3): keeps in the
 * one-slot result array the bookmarks whose journey overlaps the one held there.
 */
public final class ArrayConsumer implements Consumer<Object> {

    public final JourneyBookmark[] result;
    public final int kind;

    public ArrayConsumer(JourneyBookmark[] result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        JourneyStateManager.keepOverlapping(this.result, (JourneyBookmark) value);
    }
}
