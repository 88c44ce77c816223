package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;

import java.util.function.Predicate;

/**
 * Stand-in written from its caller (JourneyStateManager.emitNextBookmark, kind 20): keeps the
 * bookmarks created after the current one.
 */
public final class BookmarkPredicate implements Predicate<Object> {

    public final JourneyBookmark bookmark;
    public final int kind;

    public BookmarkPredicate(JourneyBookmark bookmark, int kind) {
        this.bookmark = bookmark;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        return JourneyStateManager.isCreatedLater(this.bookmark, (JourneyBookmark) value);
    }
}
