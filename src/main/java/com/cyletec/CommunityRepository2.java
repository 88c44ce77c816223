package com.cyletec;

import com.cyletec.model.domain.campaign.Community;

import java.time.Instant;
import java.util.List;

public interface CommunityRepository2 {
    /**
     * Loads communities for the given instant; the other two calls only signal completion.
     */
    SingleTask<List<Community>> fetchCommunities(Instant instant);

    CompletableTask fetchCampaignDetails(String str);

    CompletableTask fetchOffer(String str);
}
