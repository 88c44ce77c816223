package com.cyletec.internal;

import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only null fields are omitted. Empty strings, such as the no-arg defaults, are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CampaignOfferRedemptionError extends UnclassifiedError {

    @JsonProperty(value = "campaignId")
    private final String campaignId;

    @JsonProperty(value = "nudgeId")
    private final String nudgeId;

    @JsonProperty(value = "communityId")
    private final String communityId;

    @JsonProperty(value = "userLocation")
    private final GeoPosition userLocation;

    @JsonProperty(value = "storeId")
    private final String storeId;

    /**
     * Private, so instances come only from the Builder or from Jackson.
     */
    private CampaignOfferRedemptionError(String comment,
                                         String message,
                                         String stacktrace,
                                         String campaignId,
                                         String nudgeId,
                                         String communityId,
                                         String storeId,
                                         GeoPosition userLocation) {
        super(TrackingEvent.EventType.CAMPAIGN_OFFER_REDEMPTION_ERROR, comment, message, stacktrace);
        this.campaignId = campaignId;
        this.nudgeId = nudgeId;
        this.communityId = communityId;
        this.storeId = storeId;
        this.userLocation = userLocation;
    }

    @SuppressWarnings("unused")
    private CampaignOfferRedemptionError() {
        // Used by Jackson to deserialize. The empty campaign and nudge ids and the null optional
        // fields are placeholders until the JSON values are applied.
        this(null, "", null, "", "", null, null, null);
    }

    public static final class Builder
            extends BaseErrorBuilder<Builder> {

        /**
         * Campaign and nudge ids are fixed at construction. The other three fields are optional
         * and stay null unless set, so they are then absent from the JSON.
         */
        private final String campaignId;
        private final String nudgeId;
        private String communityId;
        private GeoPosition userLocation;
        private String storeId;

        public Builder(String campaignId,
                       String nudgeId,
                       Throwable throwable) {
            super(throwable);
            this.campaignId = campaignId;
            this.nudgeId = nudgeId;
        }

        /**
         * Add the user location.
         * @param userLocation the location of the user when the error occurred.
         * @return instance of {@link Builder} so you can chain calls
         */
        public Builder withUserLocation(GeoPosition userLocation) {
            this.userLocation = userLocation;
            return this;
        }

        /**
         * Add the community ID.
         * @param communityId the community the campaign belongs to.
         * @return instance of {@link Builder} so you can chain calls
         */
        public Builder withCommunityId(String communityId) {
            this.communityId = communityId;
            return this;
        }

        /**
         * Add the store ID.
         * @param storeId optional store ID
         * @return instance of {@link Builder} so you can chain calls
         */
        public Builder withStoreId(String storeId) {
            // Passing null clears an earlier store ID, which then drops out of the JSON.
            this.storeId = storeId;
            return this;
        }

        /**
         * Creating a {@link CampaignOfferRedemptionError} from the current builder instance.
         * @return instance of {@link CampaignOfferRedemptionError}
         */
        public CampaignOfferRedemptionError build() {
            // Reads the current field values, so one builder can produce several events, each
            // reflecting the setters called so far.
            return new CampaignOfferRedemptionError(comment, message, stackTrace,
                    campaignId,
                    nudgeId,
                    communityId,
                    storeId,
                    userLocation);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
