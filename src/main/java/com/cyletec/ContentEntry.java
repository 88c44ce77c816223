/*
 * Immutable base holder for one content entry: titles, a label, a panel size, several URIs, a
 * count and a size array, plus actions and string extras. The constructor copies the size array,
 * the action list and the extras map into storage it owns. The getters hand out a fresh array copy
 * or read-only views, so callers cannot change stored state through them.
 */
package com.cyletec;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ContentEntry {

    private final String title;
    private final PanelSize kind;
    private final String id;
    private final String label;
    private final Uri iconUri;
    private final int count;
    private final int[] sizes;
    private final Uri thumbnailUri;
    private final String subtitle;
    private final Uri bannerUri;
    private final Uri linkUri;

    /**
     * Filled only in the constructor; getItems wraps it read-only, so its contents stay fixed
     * after construction.
     */
    private final List<NudgeAction> items = new ArrayList<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so putAll throws NullPointerException if the
     * given map holds any.
     */
    private final Map<String, String> extras = new ConcurrentHashMap<>();

    public ContentEntry(final String title, final PanelSize kind, final String id, final String label, final Uri iconUri,
                        final int count, final int[] sizes, final Uri thumbnailUri, final Uri linkUri, final String subtitle, final Uri bannerUri,
                        final List<NudgeAction> items, final Map<String, String> extras) {
        this.title = title;
        this.kind = kind;
        this.id = id;
        this.label = label;
        this.iconUri = iconUri;
        this.count = count;
        // The clone keeps later edits to the caller's array out of this entry; a null array throws
        // NullPointerException here.
        this.sizes = sizes.clone();
        this.thumbnailUri = thumbnailUri;
        this.subtitle = subtitle;
        this.bannerUri = bannerUri;
        this.linkUri = linkUri;
        // A null list or map leaves the stored collection empty instead of failing.
        if (items != null) {
            this.items.addAll(items);
        }
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    public List<NudgeAction> getItems() {
        return Collections.unmodifiableList(items);
    }

    public Uri getBannerUri() {
        return bannerUri;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns a new copy on each call, so callers may change it freely.
     */
    public int[] getSizes() {
        return sizes.clone();
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public Map<String, String> getExtras() {
        return Collections.unmodifiableMap(extras);
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Uri getLinkUri() {
        return linkUri;
    }

    public PanelSize getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }
}
