/*
 * Immutable record of one media entry: a key and status, a priority, start and end times, text
 * fields, five URIs and a position, each returned unchanged by its getter.
 */
package com.cyletec;

import android.net.Uri;

import java.time.Instant;

public class MediaEntry {
    private final String key;
    private final CampaignStatus status;

    private final int priority;
    private final Instant startTime;
    private final Instant endTime;
    private final String label;
    private final String description;
    private final String code;
    private final Uri contentUri;
    private final Uri thumbnailUri;
    private final Uri imageUri;
    private final Uri previewUri;
    private final Uri iconUri;
    private final int position;

    /**
     * Constructor parameters are in a different order from the fields: code comes first and key
     * seventh, so callers must match arguments by position rather than by field order.
     */
    public MediaEntry(String code, int priority, Instant startTime, Instant endTime, String label, String description, String key, CampaignStatus status, Uri imageUri, Uri contentUri, Uri thumbnailUri,
            Uri previewUri, Uri iconUri, int position) {
        this.code = code;
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.description = description;
        // Image, thumbnail and icon URIs fall back to Uri.EMPTY when null, so their getters never
        // return null; the content and preview URIs are stored as given and may be null.
        this.imageUri = imageUri != null ? imageUri : Uri.EMPTY;
        this.status = status;
        this.key = key;
        this.contentUri = contentUri;
        this.thumbnailUri = thumbnailUri != null ? thumbnailUri : Uri.EMPTY;
        this.previewUri = previewUri;
        this.iconUri = iconUri != null ? iconUri : Uri.EMPTY;
        this.position = position;
    }

    /**
     * Start and end times are stored as given, with no check here that the start comes before the
     * end.
     */
    public Instant getStartTime() {
        return this.startTime;
    }


    public Instant getEndTime() {
        return this.endTime;
    }

    public int getPosition() {
        return this.position;
    }

    public Uri getPreviewUri() {
        return this.previewUri;
    }

    public Uri getIconUri() {
        return this.iconUri;
    }

    public String getKey() {
        return this.key;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCode() {
        return this.code;
    }

    public Uri getContentUri() {
        return this.contentUri;
    }

    public Uri getThumbnailUri() {
        return this.thumbnailUri;
    }

    public String getLabel() {
        return this.label;
    }

    public int getPriority() {
        return this.priority;
    }

    public CampaignStatus getStatus() {
        return this.status;
    }

    public Uri getImageUri() {
        return this.imageUri;
    }
}
