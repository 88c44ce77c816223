/*
 * Tracking event of type CAMPAIGN_PUSH_NOTIFICATION carrying a campaign id and an optional
 * community id. It is built through a Builder that inherits the comment field from
 * TrackingEvent.Builder.
 */
package com.cyletec.internal;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@SuppressWarnings("MissingJavadoc")
public class CampaignNotification extends TrackingEvent
{
  @JsonProperty("campaignId")
  private final String campaignId;
  @JsonProperty("communityId")
  @Nullable
  private final String communityId;


  public static final class Builder extends com.cyletec.internal.TrackingEvent.Builder<Builder>
  {
    private final String campaignId;
    @Nullable
    private String communityId;

    /**
     * The campaign id is required up front and fixed; the community id stays null unless set.
     */
    public Builder(String campaignId)
    {
      this.campaignId = campaignId;
    }

    /**
     * Returns the concrete Builder so inherited fluent setters keep this subtype.
     */
    @Override
    public Builder self()
    {
      return this;
    }

    public CampaignNotification build()
    {
      return new CampaignNotification(this.comment, this.campaignId, this.communityId);
    }

    @SuppressWarnings("UnusedReturnValue")
    public CampaignNotification.Builder withCommunityId(@Nullable String s)
    {
      this.communityId = s;
      return this;
    }
  }

  /**
   * Baseline for the NON_DEFAULT rule: a null community id, or a campaign id equal to the empty
   * string, is omitted from JSON.
   */
  private CampaignNotification()
  {
    this(null, "", null);
  }

  public CampaignNotification(@Nullable String comment,
          String campaignId,
          @Nullable String communityId)
  {
    super(EventType.CAMPAIGN_PUSH_NOTIFICATION, comment);
    this.campaignId = campaignId;
    this.communityId = communityId;
  }
}
