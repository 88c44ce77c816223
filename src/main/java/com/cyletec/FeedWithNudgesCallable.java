/*
 * Wraps one of three FeedWithNudges loads in a Callable so it can be submitted to an executor,
 * with kind choosing which load.
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class FeedWithNudgesCallable implements Callable {
    public final int kind;
    public final FeedWithNudges source;

    public FeedWithNudgesCallable(FeedWithNudges source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        FeedWithNudges feedWithNudges = this.source;
        // Kind 0 loads the feed and 1 the nudges; any other value loads the combined feed with
        // nudges.
        switch (kind) {
            case 0:
                return feedWithNudges.loadFeed();
            case 1:
                return feedWithNudges.loadNudges();
            default:
                return feedWithNudges.loadFeedWithNudges();
        }
    }
}
