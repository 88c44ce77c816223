/*
 * Holds the fixed values of one record: an id, a message type, a label, a path, a filter value,
 * creation and expiry instants, five boolean flags and an optional set of tags. The constructor
 * copies the tags into a new set, so later changes to the caller's set do not show here. Every
 * other method only reads fields. hasTag and lacksTag treat a missing tag set as empty.
 */
package com.cyletec;

import java.time.Instant;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class CaptureRecord {
    private final Instant createdAt;
    private final String id;
    private final boolean locked;
    /**
     * Null when the constructor received no set; otherwise an unmodifiable copy with no null
     * elements and no duplicates.
     */
    private final Set<ActionResult> tags;
    private final MessageType origin;
    private final String label;
    private final TimeAndRadiusFilter kind;
    private final String path;
    private final boolean readOnly;
    private final Instant expiresAt;
    private final boolean enabled;
    private final boolean archived;
    private final boolean hidden;

    public CaptureRecord(String id, MessageType origin, String label, String path, TimeAndRadiusFilter kind, Instant createdAt, Instant expiresAt) {
        // With this short form all five flags are false and there are no tags, so hasTag returns
        // false for every argument.
        this(id, origin, label, path, kind, createdAt, expiresAt, false, false, false, false, false, null);
    }

    /**
     * The five booleans come in the order hidden, enabled, archived, locked, readOnly, which is
     * not the order the fields are declared in, so positional callers must keep this order.
     */
    public CaptureRecord(String id, MessageType origin, String label, String path, TimeAndRadiusFilter kind, Instant createdAt, Instant expiresAt, boolean hidden, boolean enabled, boolean archived, boolean locked, boolean readOnly, Set<ActionResult> set) {
        this.id = id;
        this.origin = origin;
        this.label = label;
        this.path = path;
        this.kind = kind;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.hidden = hidden;
        this.enabled = enabled;
        this.archived = archived;
        this.locked = locked;
        this.readOnly = readOnly;
        // A null set stays null and is not replaced by an empty set: getTags then returns null,
        // while hasTag still answers false.
        if (set == null) {
            this.tags = null;
            return;
        }
        HashSet hashSet = new HashSet(set.size());
        for (ActionResult tag : set) {
            // A null element throws NullPointerException and aborts construction, which is why the
            // stored set can never hold null.
            Objects.requireNonNull(tag);
            hashSet.add(tag);
        }
        // Only this wrapper is stored and the HashSet is never exposed, so neither the caller nor
        // users of getTags can change the tags.
        this.tags = Collections.unmodifiableSet(hashSet);
    }

    public String getPath() {
        return this.path;
    }

    public String getCampaignId() {
        return this.label;
    }

    public String getCampaignPath() {
        return this.path;
    }

    public MessageType getType() {
        return this.origin;
    }

    public boolean hasTag(ActionResult actionResult) {
        Set<ActionResult> set = this.tags;
        // Guarding against null lets records built without tags answer false here instead of
        // throwing.
        return set != null && set.contains(actionResult);
    }

    public TimeAndRadiusFilter getKind() {
        return this.kind;
    }

    public boolean lacksTag(ActionResult actionResult) {
        return !hasTag(actionResult);
    }

    public Instant getExpiresAt() {
        return this.expiresAt;
    }

    public String getId() {
        return this.id;
    }

    public Instant getCreatedAt() {
        return this.createdAt;
    }

    /**
     * May return null, so callers that only need to test membership should use hasTag.
     */
    public Set<ActionResult> getTags() {
        return this.tags;
    }

    public MessageType getOrigin() {
        return this.origin;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isUnlocked() {
        return !isLocked();
    }

    public boolean isWritable() {
        return !isReadOnly();
    }

    public boolean isArchived() {
        return this.archived;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
