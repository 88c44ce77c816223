package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;

import java.util.List;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (JourneyStateManager's bookmark selection): takes the chosen
 * bookmark and resolves the bookmark that follows it among the given ones. Kinds 0 to 2 go through
 * resolveSucceedingBookmark, resolveFollowingBookmark and resolveSubsequentBookmark, which all
 * look up the next overlapping bookmark of the same journey within the list.
 */
public final class BookmarkListFunction implements Function<Object, MaybeSource> {

    public final JourneyStateManager manager;
    public final List bookmarks;
    public final int kind;

    public BookmarkListFunction(JourneyStateManager manager, List bookmarks, int kind) {
        this.manager = manager;
        this.bookmarks = bookmarks;
        this.kind = kind;
    }

    @Override
    public final MaybeSource apply(Object value) {
        JourneyBookmark bookmark = (JourneyBookmark) value;
        switch (this.kind) {
            case 0:
                return JourneyStateManager.resolveSucceedingBookmark(bookmark, this.manager, this.bookmarks);
            case 1:
                return JourneyStateManager.resolveFollowingBookmark(bookmark, this.manager, this.bookmarks);
            default:
                return JourneyStateManager.resolveSubsequentBookmark(bookmark, this.manager, this.bookmarks);
        }
    }
}
