/*
 * Value transform that forwards its input, together with the stored repository and timestamp, to
 * one of two static CommunityRepository functions. Kind 0 treats the input as a Retrofit Response.
 * Any other kind treats it as a List, so the caller must pick the kind that matches what it passes
 * in.
 */
package com.cyletec;

import java.time.Instant;
import java.util.List;

import retrofit2.Response;

public final class ResponseMapper implements ValueTransform {
    public final Instant timestamp;
    public final CommunityRepository owner;
    public final int kind;

    public ResponseMapper(CommunityRepository communityRepository, Instant instant, int i) {
        this.kind = i;
        this.owner = communityRepository;
        this.timestamp = instant;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Instant instant = this.timestamp;
        CommunityRepository communityRepository = this.owner;
        switch (i) {
            case 0:
                return CommunityRepository.handleCommunitiesResponse(communityRepository, instant, (Response) obj);
            default:
                return CommunityRepository.fetchCommunitiesWith(communityRepository, instant, (List) obj);
        }
    }
}
