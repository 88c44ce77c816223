/*
 * Campaign event of type CAMPAIGN_OFFER_REDEEMED that also records the user's position and a store
 * id. It is assembled through Builder on top of the fields CampaignEventBuilder collects.
 */
package com.cyletec.internal;

import com.cyletec.MessageType;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class CampaignOfferRedeemedEvent extends CampaignEvent {
  @JsonProperty("userLocation")
  private final GeoPosition userLocation;

  @JsonProperty("storeId")
  private final String storeId;

  private CampaignOfferRedeemedEvent(
      String comment,
      String campaignId,
      String nudgeId,
      String communityId,
      MessageType nudgeType,
      GeoPosition userLocation,
      String storeId) {
    super(EventType.CAMPAIGN_OFFER_REDEEMED, comment, campaignId, nudgeId, communityId, nudgeType);
    this.userLocation = userLocation;
    this.storeId = storeId;
  }

  /**
   * Constructor used for deserialization
   */
  @SuppressWarnings("unused")
  private CampaignOfferRedeemedEvent() {
    // Gives Jackson placeholders to start from: empty campaign and nudge ids, a null comment,
    // community and store, MessageType.UNKNOWN and GeoPosition.EMPTY.
    this(null, "", "", null, MessageType.UNKNOWN, GeoPosition.EMPTY, null);
  }

  public static final class Builder extends CampaignEvent.CampaignEventBuilder<Builder> {
    String storeId;
    private GeoPosition userLocation;

    public Builder(String campaignId, String nudgeId, MessageType nudgeType) {
      super(campaignId, nudgeId, nudgeType);
      // userLocation defaults to GeoPosition.EMPTY rather than null, so build() without
      // setUserLocation passes EMPTY. storeId stays null unless setStoreId is called.
      this.userLocation = GeoPosition.EMPTY;
    }

    public Builder setUserLocation(GeoPosition userLocation) {
      this.userLocation = userLocation;
      return this;
    }

    public CampaignOfferRedeemedEvent build() {
      // comment, campaignId, nudgeId, communityId and nudgeType come from the inherited builder
      // fields.
      return new CampaignOfferRedeemedEvent(
          comment, campaignId, nudgeId, communityId, nudgeType, userLocation, storeId);
    }

    @Override
    public Builder self() {
      return this;
    }

    public Builder setStoreId(String storeId) {
      this.storeId = storeId;
      return this;
    }
  }
}
