package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;

import java.util.List;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (JourneyStateManager's follow-up lookups): takes the bookmarks
 * of the bookmark's journey and looks up the next overlapping one. Kinds 0 to 3 go through
 * findNextOverlap, searchNextOverlap, lookupNextOverlap and locateNextOverlap, which all build the
 * same next-bookmark single.
 */
public final class BookmarkFunction implements Function<Object, SingleSource> {

    public final JourneyStateManager manager;
    public final JourneyBookmark bookmark;
    public final int kind;

    public BookmarkFunction(JourneyStateManager manager, JourneyBookmark bookmark, int kind) {
        this.manager = manager;
        this.bookmark = bookmark;
        this.kind = kind;
    }

    @Override
    public final SingleSource apply(Object value) {
        List bookmarks = (List) value;
        switch (this.kind) {
            case 0:
                return JourneyStateManager.findNextOverlap(this.bookmark, this.manager, bookmarks);
            case 1:
                return JourneyStateManager.searchNextOverlap(this.bookmark, this.manager, bookmarks);
            case 2:
                return JourneyStateManager.lookupNextOverlap(this.bookmark, this.manager, bookmarks);
            default:
                return JourneyStateManager.locateNextOverlap(this.bookmark, this.manager, bookmarks);
        }
    }
}
