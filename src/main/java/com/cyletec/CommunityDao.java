/*
 * Declares data access for MediaEntry records. Reads return RxJava Single or Maybe; Maybe is used
 * for lookups that can come back empty. Writes and status changes return Completable, and
 * getCommunityCursor returns a plain Android Cursor for one id.
 */
package com.cyletec;

import android.database.Cursor;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public interface CommunityDao {

    Single<List<MediaEntry>> getCommunities();

    Single<List<MediaEntry>> getCommunitiesSince(Instant date);

    Maybe<Instant> getLastUpdated();

    Maybe<MediaEntry> findCommunity(String communityId);

    Cursor getCommunityCursor(String communityId);

    Completable insertAll(List<MediaEntry> communities);

    Completable onSuccessfulSynchronization(Instant cacheExpiry);

    Completable updateStatus(String communityId, CampaignStatus status);

    Completable clearAll();
}
