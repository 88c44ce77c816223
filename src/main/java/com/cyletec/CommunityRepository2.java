/*
 * Declares reactive fetches: a list of communities for a given instant, and two fetches by id that
 * only signal completion or error.
 */
package com.cyletec;

import com.cyletec.model.domain.campaign.Community;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.time.Instant;
import java.util.List;

public interface CommunityRepository2 {
    Single<List<Community>> fetchCommunities(Instant instant);

    Completable fetchCampaignDetails(String str);

    Completable fetchOffer(String str);
}
