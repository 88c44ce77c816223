/*
 * Contract for remote campaign data: Completable fetches by id, a plain key-value save, Maybe
 * lookups of details, action results and vouchers, a Single content fetch and nudge list, and
 * Flowable streams of time values and settings maps.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import com.cyletec.internal.ContentRequest;
import com.cyletec.model.domain.campaign.Nudge;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

public interface RemoteDataSource {

    Completable fetchStatus(String id);

    Flowable<Instant> observeTime2();

    Completable fetchNote(String id);

    void saveValue(String key, String value);

    Maybe<CampaignContent> observeDetails(String entryId);

    Maybe<NudgeAction> observeResult(final String entryId, ActionResult result);

    Maybe<Voucher> observeItem(String offerId);

    Single<CampaignContent> fetchContent(ContentRequest request);

    Flowable<Map<String, String>> observeSettings();

    Single<List<Nudge>> observeNudges();


}
