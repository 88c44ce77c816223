package com.cyletec.internal;

import android.net.Uri;

import java.util.function.Supplier;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client, written from its
 * callers: a bridge URL without the path segment falls back to its query (cyletec://nudgeDetail?
 * action=open&amp;id=...): 0 the command from the action parameter, 1 the action type from the id
 * parameter.
 */
public final class PathSegmentFallback implements Supplier<String> {
    public final Uri uri;
    public final int kind;

    public PathSegmentFallback(Uri uri, int kind) {
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (this.kind) {
            case 0:
                return NudgeDetailFragment.NudgeWebViewClient.accessActionQueryParameter(uri);
            case 1:
                return NudgeDetailFragment.NudgeWebViewClient.accessQueryId(uri);
            default:
                throw new IllegalStateException("PathSegmentFallback kind " + this.kind + " has no value");
        }
    }
}
