package com.cyletec;

import android.database.Cursor;

import java.time.Instant;
import java.util.List;

public interface CommunityDao {

    by8<List<MediaEntry>> getCommunities();

    by8<List<MediaEntry>> getCommunitiesSince(Instant date);

    yp5<Instant> getLastUpdated();

    yp5<MediaEntry> findCommunity(String communityId);

    Cursor getCommunityCursor(String communityId);

    n31 insertAll(List<MediaEntry> communities);

    n31 deleteOlderThan(Instant before);

    n31 updateStatus(String communityId, CampaignStatus status);

    n31 clearAll();
}
