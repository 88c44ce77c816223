package com.cyletec.internal;

/**
 * Stand-in written from its callers: the request NudgeDetailFragment's web view client sends through
 * NudgeService.performAction for a nudge action (nudge id, campaign id, community id, action type).
 */
public final class ActionRequest {
    private final String nudgeId;
    private final String campaignId;
    private final String communityId;
    private final String actionType;

    private ActionRequest(Builder builder) {
        this.nudgeId = builder.nudgeId;
        this.campaignId = builder.campaignId;
        this.communityId = builder.communityId;
        this.actionType = builder.actionType;
    }

    public String getNudgeId() {
        return nudgeId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getActionType() {
        return actionType;
    }

    public static final class Builder {
        private final String nudgeId;
        private final String campaignId;
        private String communityId;
        private String actionType;

        public Builder(String nudgeId, String campaignId) {
            this.nudgeId = nudgeId;
            this.campaignId = campaignId;
        }

        public Builder communityId(String communityId) {
            this.communityId = communityId;
            return this;
        }

        public Builder actionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public ActionRequest build() {
            return new ActionRequest(this);
        }
    }
}
