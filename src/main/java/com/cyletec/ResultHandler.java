/*
 * Binds a NudgeRepository3, a tag and a content item so they can be used as RxJava callbacks.
 * apply turns a FeedWithNudges into the result of redeemWithOffer, and accept reports a Throwable
 * as a redeem failure. Both pass the same owner, tag and item.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Function;

import com.cyletec.internal.ContentItem;

public final class ResultHandler implements ValueTransform, Function {
    public final NudgeRepository3 owner;
    public final String tag;
    public final ContentItem callback;

    public ResultHandler(NudgeRepository3 nudgeRepository, String str, ContentItem contentItem) {
        this.owner = nudgeRepository;
        this.tag = str;
        this.callback = contentItem;
    }

    @Override
    public void accept(Object obj) {
        ContentItem contentItem = this.callback;
        // The argument must be a Throwable, and apply's argument must be a FeedWithNudges; any
        // other type throws ClassCastException.
        Throwable th = (Throwable) obj;
        NudgeRepository3.accessTrackRedeemFailure(this.owner, this.tag, contentItem, th);
    }

    @Override
    public Object apply(Object obj) {
        ContentItem contentItem = this.callback;
        FeedWithNudges feedWithNudges = (FeedWithNudges) obj;
        return NudgeRepository3.redeemWithOffer(this.owner, feedWithNudges, contentItem, this.tag);
    }
}
