/*
 * Jackson-mapped content card for a campaign, identified by campaign and community ids and
 * read-only after construction.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CampaignContent {

    /**
     * Shared instance built from the no-argument constructor, holding InfoCard.EMPTY and a null
     * community id.
     */
    public static final CampaignContent DEFAULT = new CampaignContent();

    @JsonProperty("campaignId")
    private final String campaignId;

    @JsonProperty("communityId")
    private final String communityId;

    /**
     * Jackson fails deserialization when the JSON has no content property.
     */
    @JsonProperty(value = "content", required = true)
    private final InfoCard content;

    /**
     * Private no-argument constructor that Jackson can use before filling the annotated fields.
     */
    private CampaignContent() {
        this("", null, InfoCard.EMPTY);
    }

    public CampaignContent(String campaignId, String communityId, InfoCard content) {
        this.campaignId = campaignId;
        this.communityId = communityId;
        this.content = content;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public InfoCard getContent() {
        return content;
    }
}
