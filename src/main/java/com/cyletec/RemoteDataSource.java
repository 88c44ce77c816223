package com.cyletec;

import com.cyletec.internal.ContentRequest;
import com.cyletec.model.domain.campaign.Nudge;

import java.time.Instant;
import java.util.List;
import java.util.Map;

public interface RemoteDataSource {

    Completable2 fetchStatus(String id);

    Observable2<Instant> observeTime2();

    Completable2 fetchNote(String id);

    void saveValue(String key, String value);

    Flow4<CampaignContent> observeDetails(String entryId);

    Flow4<NudgeAction> observeResult(final String entryId, ActionResult result);

    Flow4<Voucher> observeItem(String offerId);

    Single<CampaignContent> fetchContent(ContentRequest request);

    Observable2<Map<String, String>> observeSettings();

    Single<List<Nudge>> observeNudges();


}
