/*
 * Reactive data access for nudges, translations, communities and business locations. Writes return
 * Completable, one-shot reads return Single, and streams that can keep emitting return Flowable.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import com.cyletec.model.domain.campaign.Community;
import com.cyletec.model.domain.campaign.Nudge;
import com.cyletec.model.domain.place.BusinessLocation;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

public interface CampaignRepository extends BaseRepository {
    Completable saveNudgeState(PurchaseData purchaseData);

    Flowable<Map<String, String>> getTranslations();

    Flowable<List<Nudge>> getNudges();

    Completable clearCommunity(String communityId);

    /**
     * Like getNudges, but takes the LifecycleOwner whose lifecycle the stream is tied to.
     */
    Flowable<List<Nudge>> getNudgesFor(LifecycleOwner owner);

    Completable joinCommunity(String communityId);

    Completable leaveCommunity(String communityId);

    Single<List<Community>> getCommunities();

    Completable submitCommunityCode(String communityId, String code);

    /**
     * Emits a Fragment for the given community and code, which the caller is expected to show.
     */
    Single<androidx.fragment.app.Fragment> openCommunityDialog(String communityId, String code);

    Single<List<BusinessLocation>> findBusinessLocations(List<Community> communities);

    /**
     * Same lookup as findBusinessLocations, limited to the given page of results.
     */
    Single<List<BusinessLocation>> findBusinessLocationsPaged(List<Community> communities, int page);
}
