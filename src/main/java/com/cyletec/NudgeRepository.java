package com.cyletec;

import com.cyletec.model.domain.campaign.Nudge;

import java.time.Instant;
import java.util.List;

public interface NudgeRepository {

  /**
   * The constant's value is the same as its own name.
   */
  String NUDGE_LOCATION_CONSTRAINT = "NUDGE_LOCATION_CONSTRAINT";

  Maybe2<CampaignContent> observeNudgeState(String nudgeId);

  Maybe2<FeedWithNudges> observeNudgeEvents(String campaignId);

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

  /**
   * Returns a Single, so each call gives one snapshot taken at the given timestamp.
   */
  Single<List<CaptureRecord>> observeActiveNudges(Instant timestamp);

  Maybe2<Instant> observeLastShownTime(Instant timestamp);
}
