/*
 * Defines the storage contract for nudges, their status, vouchers and evaluation times, with every
 * result returned as an RxJava type. Every default method is an alias that passes its arguments
 * unchanged to one abstract method and adds no logic. For example, findEntry sends its nudgeId to
 * observeNudgeEvents as the campaign id. Implementers therefore supply only the abstract methods.
 */
package com.cyletec;

import com.cyletec.model.domain.campaign.Nudge;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public interface NudgeRepository {

  /**
   * The constant's value is its own name, so it works as a fixed string key.
   */
  String NUDGE_LOCATION_CONSTRAINT = "NUDGE_LOCATION_CONSTRAINT";

  Maybe<CampaignContent> observeNudgeState(String nudgeId);

  Maybe<FeedWithNudges> observeNudgeEvents(String campaignId);

  Single<Voucher> getNudgeStatus(
      String nudgeId,
      Instant timestamp
  );

  Completable updateNudgeStatus(
      String nudgeId,
      ActionResult status
  );

  Completable dismissNudge(String nudgeId);

  Completable clearNudge(String nudgeId);

  Completable resetNudge(String nudgeId);

  Completable deleteNudgesBefore(Instant time);

  Flowable<Instant> getLastEvaluationTime();

  Single<List<Nudge>> getNudgesForCampaigns(
      Instant timestamp,
      List<String> campaignIds
  );

  Single<List<CaptureRecord>> observeActiveNudges(Instant timestamp);

  Maybe<Instant> observeLastShownTime(Instant timestamp);

  default Completable removeNudge(String nudgeId) {
    return clearNudge(nudgeId);
  }

  default Maybe<FeedWithNudges> findEntry(String nudgeId) {
    return observeNudgeEvents(nudgeId);
  }

  default Flowable<Instant> observeUpdates() {
    return getLastEvaluationTime();
  }

  default Single<Voucher> getVoucher(String nudgeId, Instant validFrom) {
    return getNudgeStatus(nudgeId, validFrom);
  }

  default Single<List<Nudge>> filterActive(Instant now, List<String> campaignIds) {
    return getNudgesForCampaigns(now, campaignIds);
  }

  default Completable recordAction(String nudgeId, ActionResult result) {
    return updateNudgeStatus(nudgeId, result);
  }

  default Single<List<CaptureRecord>> getActiveNudges(Instant now) {
    return observeActiveNudges(now);
  }

  default Maybe<Instant> findNextExpiry(Instant now) {
    return observeLastShownTime(now);
  }
}
