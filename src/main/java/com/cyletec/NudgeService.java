package com.cyletec;

import com.cyletec.internal.ActionRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in written from its callers: the nudge service NudgeDetailFragment and its web view client
 * resolve before each step (looking a nudge up by id, completing it, loading or redeeming its
 * voucher, sending a nudge action).
 */
public interface NudgeService {

    Maybe<CampaignContent> getNudge(String nudgeId);

    Completable completeNudge(String nudgeId);

    Maybe<Voucher> loadVoucher(String nudgeId);

    Maybe<?> redeemCode(String nudgeId, QrCodePayload payload);

    Single<?> performAction(ActionRequest request);
}
