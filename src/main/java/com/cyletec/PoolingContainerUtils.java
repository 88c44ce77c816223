/*
 * Manages listener holders stored as view tags. getTag lazily attaches one holder per view.
 * cancelPendingRequests walks the views yielded from the given view and resets each listener's
 * poolable view.
 */
package com.cyletec;

import android.view.View;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class PoolingContainerUtils {
    /**
     * Tag ids are read once from ViewTags during class initialization.
     */
    public static final int isPoolingTag;
    public static final int poolingListenerTag;

    static {
        int pooling_container_listener_holder_tag = ViewTags.pooling_container_listener_holder_tag;
        poolingListenerTag = pooling_container_listener_holder_tag;
        isPoolingTag = ViewTags.is_pooling_container_tag;
    }

    public static final void cancelPendingRequests(View view) {
        // Calling getTag on each yielded view also attaches an empty holder to views that had
        // none.
        SequenceIterator it = BitMatrixUtils.createSubscription(new SelectionTrackingCoroutine(view, null, 1));
        while (it.hasNext()) {
            ArrayList listeners = getTag((View) it.next()).listeners;
            // Walks the listeners from last to first.
            for (int index = CollectionsKt.getLastIndex(listeners); -1 < index; index--) {
                PoolableView poolableView = ((ConfigHolder6) listeners.get(index)).config;
                Disposable2 disposable2 = poolableView.disposable;
                // Nulling the disposable after disposing leaves nothing for a later pass to
                // dispose. requestLayout runs even when no disposable was set.
                if (disposable2 != null) {
                    disposable2.dispose();
                }
                poolableView.disposable = null;
                poolableView.requestLayout();
            }
        }
    }

    public static final PoolingListenerHolder getTag(View view) {
        int i = poolingListenerTag;
        // The holder is cached under the tag, so later calls for the same view return the same
        // instance.
        PoolingListenerHolder holder = (PoolingListenerHolder) view.getTag(i);
        if (holder == null) {
            holder = new PoolingListenerHolder();
            view.setTag(i, holder);
        }
        return holder;
    }
}
