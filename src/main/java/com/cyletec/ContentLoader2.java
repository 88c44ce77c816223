/*
 * Declares a content source that can load a first batch and then load more for a location entry.
 */
package com.cyletec;

public interface ContentLoader2 extends ContentSource {
    Object load(LocationEntry feedRequest, LoadRequest request,
                ScopeBase scope);

    Object loadMore(LocationEntry feedRequest, LoadRequest request,
                    ScopeBase scope);
}
