/*
 * Bundles several RxJava callbacks for CommunityRepository into one class, each forwarding to a
 * static helper with the stored repository. The one-argument apply picks its helper by classId.
 * accept always reports an error, and the two-argument apply always builds a record from a
 * CommunityResponse and an Integer, whatever classId is.
 */
package com.cyletec;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class CommunityRepositoryCallbacks implements Consumer, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction {
    public final int classId;
    public final CommunityRepository repository;

    public CommunityRepositoryCallbacks(CommunityRepository communityRepository, int i) {
        this.classId = i;
        this.repository = communityRepository;
    }

    @Override
    public void accept(Object obj) {
        CommunityRepository.onCommunitiesError(this.repository, (Throwable) obj);
    }

    @Override
    public Object apply(Object obj) {
        int i = this.classId;
        CommunityRepository communityRepository = this.repository;
        switch (i) {
            case 0:
                return CommunityRepository.toCommunity(communityRepository, (MediaEntry) obj);
            case 1:
                return CommunityRepository.fetchCommunitiesSince(communityRepository, (Instant) obj);
            // Every classId other than 0 and 1 treats the input as a List.
            default:
                return CommunityRepository.toCommunityList(communityRepository, (List) obj);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return CommunityRepository.toCommunityRecord(this.repository, (CommunityResponse) obj, ((Integer) obj2).intValue());
    }
}
