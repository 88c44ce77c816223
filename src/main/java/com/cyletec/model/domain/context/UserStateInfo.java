package com.cyletec.model.domain.context;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Identifiable;
import com.cyletec.ParcelUtils;
import com.cyletec.UserState;
import com.cyletec.VibeUserStatus;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The current user state, which indicates whether the user is idle, travelling on a journey leg
 * or currently visiting a POI.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class UserStateInfo implements Identifiable, Parcelable {

    public static final Creator<UserStateInfo> CREATOR = new Creator<UserStateInfo>() {

        @Override
        public UserStateInfo createFromParcel(Parcel source) {
            return new UserStateInfo(source);
        }

        @Override
        public UserStateInfo[] newArray(int size) {
            return new UserStateInfo[size];
        }

    };

    /**
     * The shared empty state is idle with reason USER_IDLE and confidence 1.0. The builder instead
     * starts with NOT_APPLICABLE and 0.0.
     */
    public static final UserStateInfo EMPTY =
            new UserStateInfo("", UserState.IDLE, VibeUserStatus.USER_IDLE, 1d, null, null, null, null, null, null, null);

    @JsonProperty("id")
    private final String id;

    @JsonProperty("state")
    private final UserState state;

    @JsonProperty("idleReason")
    private final VibeUserStatus idleReason;

    @JsonProperty("journeyId")
    private final String journeyId;

    @JsonProperty("journeyIntent")
    private final VibeJourneyIntent journeyIntent;

    @JsonProperty("poi")
    private final Poi poi;

    @JsonProperty("legId")
    private final String legId;

    /**
     * NON_ABSENT overrides the class-level NON_DEFAULT for this field, so a score of 0.0 is still
     * written to JSON.
     */
    @JsonProperty("confidenceScore")
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    private final double confidenceScore;

    @JsonProperty("expires")
    private final Instant expires;

    /**
     * transient only affects Java serialization. The field is still written to the parcel.
     */
    @JsonProperty("locationAttributes")
    private final transient LocationAttributes locationAttributes;

    /**
     * The map is only filled by copying and is never replaced, so it is never null.
     * ConcurrentHashMap rejects null keys and values, so copying a map that holds any null throws
     * NullPointerException.
     */
    @JsonProperty("attributes")
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    private UserStateInfo() {
        this("", UserState.IDLE, VibeUserStatus.USER_IDLE, 1d, null, null, null, null, null, null, null);
    }

    public UserStateInfo(String id, UserState state, VibeUserStatus idleReason, double confidenceScore,
            String journeyId, VibeJourneyIntent journeyIntent, Poi poi, String legId, Instant expires,
            LocationAttributes locationAttributes, Map<String, String> attributes) {
        this.id = id;
        this.state = state;
        this.idleReason = idleReason;
        this.journeyId = journeyId;
        this.journeyIntent = journeyIntent;
        this.poi = poi;
        this.legId = legId;
        this.confidenceScore = confidenceScore;
        this.expires = expires;
        this.locationAttributes = locationAttributes;
        // A null attributes map leaves the state with an empty map.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    /**
     * The read order must match writeToParcel field by field. A null id throws here.
     */
    private UserStateInfo(Parcel source) {
        this.id = Objects.requireNonNull(source.readString());
        this.state = ParcelUtils.readEnum(source, UserState.class);
        this.idleReason = ParcelUtils.readEnum(source, VibeUserStatus.class);
        this.confidenceScore = source.readDouble();
        this.journeyId = source.readString();
        this.journeyIntent = ParcelUtils.readNullableParcelable(source, VibeJourneyIntent.CREATOR);
        this.poi = ParcelUtils.readParcelable(source, Poi.class);
        this.legId = source.readString();
        this.expires = ParcelUtils.readNullableInstant(source);
        this.locationAttributes = ParcelUtils.readNullableParcelable(source, LocationAttributes.CREATOR);
        this.attributes.putAll(ParcelUtils.readStringMap(source));
    }

    public double getConfidenceScore() {
        return confidenceScore;
    }

    public long getExpiresEpochMillis() {
        // A missing expiry is reported as 0 epoch millis.
        return expires == null ? 0 : expires.toEpochMilli();
    }

    public VibeUserStatus getIdleReason() {
        return idleReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLegId() {
        return legId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserStateInfo that = (UserStateInfo) o;
        // Equality and hashCode cover only state, idle reason, score, journey, intent, POI and
        // leg. The id, expiry, location attributes and attributes are not compared.
        return state == that.state
                && idleReason == that.idleReason
                && Double.compare(confidenceScore, that.confidenceScore) == 0
                && Objects.equals(journeyId, that.journeyId)
                && Objects.equals(journeyIntent, that.journeyIntent)
                && Objects.equals(poi, that.poi)
                && Objects.equals(legId, that.legId);
    }

    public Poi getPoi() {
        return poi;
    }

    @Override
    public String getId() {
        return id;
    }

    public UserState getState() {
        return state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, idleReason, confidenceScore, journeyId, journeyIntent,
                poi, legId);
    }

    /**
     * Checks whether this user state has expired if considering the given time.
     * @param time the time, against which expiry should be checked
     * @return true if this state has expired. false otherwise
     */
    public boolean isExpiredBefore(Instant time) {
        // A state with no expiry never counts as expired. An expiry equal to the given time is not
        // yet expired, since the check is strictly before.
        return expires != null && expires.isBefore(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        ParcelUtils.writeEnum(dest, state);
        ParcelUtils.writeEnum(dest, idleReason);
        dest.writeDouble(confidenceScore);
        dest.writeString(journeyId);
        ParcelUtils.writeNullableParcelable(dest, flags, journeyIntent);
        ParcelUtils.writeParcelable(dest, flags, poi);
        dest.writeString(legId);
        ParcelUtils.writeNullableInstant(dest, expires);
        ParcelUtils.writeNullableParcelable(dest, flags, locationAttributes);
        // Fields are written in the same order the Parcel constructor reads them.
        ParcelUtils.writeStringMap(dest, attributes);
    }

    /**
     * Encapsulates all aspects of the creation process of {@link UserStateInfo}
     * instances.
     */
    public static final class UserStateInfoBuilder {

        private final String id;

        private UserState state;

        private VibeUserStatus idleReason;

        private String journeyId;

        private VibeJourneyIntent journeyIntent;

        private Poi poi;

        private String legId;

        private double confidenceScore;

        private Instant expires;

        private LocationAttributes locationAttributes;

        private final Map<String, String> attributes;

        /**
         * Builder defaults are an empty id, IDLE, NOT_APPLICABLE, and a confidence of 0.0. The id
         * is final with no setter, so built states always have an empty id.
         */
        public UserStateInfoBuilder() {
            id = "";
            state = UserState.IDLE;
            idleReason = VibeUserStatus.NOT_APPLICABLE;
            attributes = new ConcurrentHashMap<>();
        }

        public UserStateInfo build() {
            return new UserStateInfo(id, state, idleReason, confidenceScore, journeyId, journeyIntent, poi, legId,
                    expires, locationAttributes, attributes);
        }

        /**
         * Creates a {@link UserState#AT_POI} state.
         *
         * @param journeyId The journey ID, this poi is visited in.
         * @param legId The journey leg ID, this poi is visited at.
         * @param poi The point of interest attached to this user state.
         * @return a reference to this {@link UserStateInfoBuilder} instance.
         */
        public UserStateInfoBuilder setAtPoi(String journeyId, String legId,
                Poi poi) {
            // Any idle reason set earlier is reset to NOT_APPLICABLE.
            this.state = UserState.AT_POI;
            this.idleReason = VibeUserStatus.NOT_APPLICABLE;
            this.journeyId = journeyId;
            this.legId = legId;
            this.poi = poi;
            return this;
        }

        /**
         * Set the confidence score, indicating the reliability of this state.
         *
         * @param confidenceScore the confidence score
         * @return a reference to this {@link UserStateInfoBuilder} instance.
         */
        public UserStateInfoBuilder setConfidenceScore(double confidenceScore) {
            this.confidenceScore = confidenceScore;
            return this;
        }

        /**
         * Sets the {@link Instant} at which this {@link UserStateInfo} should expire.
         * @param expires The instant of expiry.
         * @return a reference to this {@link UserStateInfoBuilder} instance.
         */
        public UserStateInfoBuilder setExpires(Instant expires) {
            this.expires = expires;
            return this;
        }

        /**
         * Creates a {@link UserState#IDLE} state.
         *
         * @param idleReason the reason, why the user is idle.
         * @return a reference to this {@link UserStateInfoBuilder} instance.
         */
        public UserStateInfoBuilder setIdleReason(VibeUserStatus idleReason) {
            // Only the state and the reason change here. Journey, leg and POI values set by
            // earlier calls are kept.
            this.state = UserState.IDLE;
            this.idleReason = idleReason;
            return this;
        }

        /**
         * Sets the location attributes for this state info.
         *
         * @param attributes the attributes for the location
         * @return a reference to this {@link UserStateInfoBuilder} instance.
         */
        public UserStateInfoBuilder setLocationAttributes(LocationAttributes attributes) {
            this.locationAttributes = attributes;
            return this;
        }

        /**
         * Creates a {@link UserState#ON_JOURNEY_LEG} state.
         *
         * @param journeyId The journey ID of the journey leg the user is travelling on.
         * @param legId The journey leg ID of the journey leg the user is travelling on.
         * @return a reference to this {@link UserStateInfoBuilder} instance.
         */
        public UserStateInfoBuilder setOnJourneyLeg(String journeyId, String legId) {
            this.state = UserState.ON_JOURNEY_LEG;
            this.idleReason = VibeUserStatus.NOT_APPLICABLE;
            this.journeyId = journeyId;
            this.legId = legId;
            return this;
        }
    }
}
