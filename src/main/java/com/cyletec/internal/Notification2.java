package com.cyletec.internal;

import com.cyletec.CampaignType;
import com.cyletec.Logger2;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Serializable description of a notification.
 *
 * Instances of this class should be created using {@link NotificationBuilder}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
final public class Notification2 {
    /**
     * With NON_DEFAULT inclusion, fields holding their default value (0, false, null) are left out
     * of the JSON. A when of 0 or a false ongoing flag is therefore never written.
     */
    @JsonProperty("id") private final int id;
    @JsonProperty("channel") private final CampaignType channel;
    @JsonProperty("content") private final NotificationContent content;
    @JsonProperty("category") private final String category;
    @JsonProperty("group") private final String group;
    @JsonProperty("when") private final long when;
    /**
     * The public version is itself a Notification2 and nests one level per link. equals and
     * hashCode recurse into it.
     */
    @JsonProperty("publicVersion") private final Notification2 publicVersion;
    @JsonProperty("deferred") private final boolean deferred;
    @JsonProperty("ongoing") private final boolean ongoing;


    public String getCategory() {
        return category;
    }

    public NotificationContent getContent() {
        return content;
    }

    public String getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public Notification2 getPublicVersion() {
        return publicVersion;
    }

    public CampaignType getChannel() {
        return channel;
    }

    public long getWhen() {
        return when;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    /**
     * Compares the same nine fields that hashCode hashes. Add any new field to both so equal
     * instances keep equal hashes.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Notification2 that = (Notification2) o;
        return id == that.id &&
                when == that.when &&
                deferred == that.deferred &&
                ongoing == that.ongoing &&
                channel == that.channel &&
                Objects.equals(content, that.content) &&
                Objects.equals(category, that.category) &&
                Objects.equals(group, that.group) &&
                Objects.equals(publicVersion, that.publicVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, channel, content, category, group, when, publicVersion, deferred, ongoing);
    }

    public boolean isDeferred() {
        return deferred;
    }

    /**
     * @return true if when value is greater than 0, false if it is 0 or below.
     */
    public boolean hasWhen() {
        // A when of 0, the default, means no time was set. Negative values count as absent too.
        return when > 0;
    }

    /**
     * Default state for an instance created without arguments, for example by Jackson before it
     * fills the fields from JSON. content starts as NotificationContent.EMPTY rather than null.
     */
    private Notification2() {
        this(0, CampaignType.FOREGROUND_SERVICE, NotificationContent.EMPTY,  null,
                null, 0, null, false, false);
    }

    private Notification2(final int id, final CampaignType channel,
                         final NotificationContent content,
                         final String category, final String group,
                         final long when, final Notification2 publicVersion,
                         final boolean deferred,
                         final boolean ongoing) {
        this.id = id;
        this.content = content;
        this.channel = channel;
        this.category = category;
        this.group = group;
        this.when = when;
        this.publicVersion = publicVersion;
        this.deferred = deferred;
        this.ongoing = ongoing;
    }

    /**
     * Builder class for {@link Notification2} instances.
     * Use this to ease the creation of such objects.
     *
     */
    static public class NotificationBuilder {
        private final CampaignType channel;
        private final int id;
        private NotificationContent content;
        private String category;
        /**
         * group has no setter and is only assigned directly through this public field.
         */
        public String group;
        private long when;
        private Notification2 publicVersion;
        private boolean deferred;
        private boolean ongoing;

        /**
         * Creates a notification builder with fields required for its creation. It gives full responsibility
         * of the uniqueness of the id, don't reuse the same notification id for two different notification.
         *
         * @param id      the id of the notification, it must be unique across the entire App.
         * @param channel the campaign type that this Notification belongs to.
         */
        public NotificationBuilder(final CampaignType channel, final int id) {
            this.channel = channel;
            this.id = id;
        }

        /**
         * Creates a notification builder with fields required for its creation.
         * The id is autogenerated, but it is not guaranteed that it is unique across the entire App.
         * In order to fully guarantee uniqueness use the constructor that gets the id as argument
         * {@link #NotificationBuilder(CampaignType, int)}.
         *
         * @param channel the campaign type that this Notification belongs to.
         */
        public NotificationBuilder(final CampaignType channel) {
            // The cast keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative. It repeats every 2^32 ms (about 49.7 days). Two builders created in the
            // same millisecond get the same id.
            this(channel, (int) System.currentTimeMillis());
        }

        public NotificationBuilder setContent(final NotificationContent content) {
            this.content = content;
            return this;
        }

        public NotificationBuilder setCategory(final String category) {
            this.category = category;
            return this;
        }

        public NotificationBuilder setOngoing(final boolean ongoing) {
            this.ongoing = ongoing;
            return this;
        }

        /**
         * Only content is checked; channel may still be null. A missing content is logged at info
         * level and yields null, so callers must check the result.
         */
        public Notification2 build() {
            if (content != null) {
                return new Notification2(id, channel, content, category, group, when, publicVersion, deferred, ongoing);
            } else {
                Logger2.i("Must provide a notification content");
                return null;
            }
        }

        public NotificationBuilder setDeferred(boolean deferred) {
            this.deferred = deferred;
            return this;
        }
    }
}
