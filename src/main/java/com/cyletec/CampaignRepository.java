package com.cyletec;

import com.cyletec.model.domain.campaign.Community;
import com.cyletec.model.domain.campaign.Nudge;
import com.cyletec.model.domain.place.BusinessLocation;

import java.util.List;
import java.util.Map;

public interface CampaignRepository extends BaseRepository {
    n31 saveNudgeState(PurchaseData purchaseData);

    oc3<Map<String, String>> getTranslations();

    oc3<List<Nudge>> getNudges();

    n31 clearCommunity(String communityId);

    oc3<List<Nudge>> getNudgesFor(s85 owner);

    n31 joinCommunity(String communityId);

    n31 leaveCommunity(String communityId);

    by8<List<Community>> getCommunities();

    n31 submitCommunityCode(String communityId, String code);

    by8<androidx.fragment.app.Fragment> openCommunityDialog(String communityId, String code);

    by8<List<BusinessLocation>> findBusinessLocations(List<Community> communities);

    by8<List<BusinessLocation>> findBusinessLocationsPaged(List<Community> communities, int page);
}
