/*
 * Implements the community controller by forwarding each request to a campaign repository obtained
 * at construction and adapting results to callbacks through CallbackBridge. Community count and
 * tag map are served from two lifecycle-aware caches built in the constructor, which the observe,
 * legacy and lifecycle-owner methods read. One-shot operations either report a value
 * (subscribeResult) or just completion (subscribeAction) to the given success and error callbacks.
 */
package com.cyletec;

import com.cyletec.model.domain.campaign.Community;
import com.cyletec.model.domain.campaign.Nudge;
import com.cyletec.model.domain.place.BusinessLocation;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function4;

public class NudgeRepository2 implements CommunityController {
    /**
     * Static bridge to the private nudge stream mapping below.
     */
    public static Subscription pauseJourney(NudgeRepository2 nr) {
        return nr.loadNudges();
    }

    /**
     * Ignores the list and returns the current wall-clock time in epoch milliseconds.
     */
    public static Long toEpochMilli(List list) {
        return currentTimeMillis(list);
    }

    public static void addCurrentlyOpenedLeg() {
        ping();
    }

    public static void requireJourney() {
        touch();
    }

    private static Long currentTimeMillis(List list) {
        return Instant.now().toEpochMilli();
    }

    private static void touch() {
    }

    private static void ping() {
    }

    /**
     * Resolved once per instance as a field initializer, so it is already set when the constructor
     * body runs.
     */
    private final CampaignRepository campaignRepository = CampaignRepositoryProvider.get();
    private final LifecycleObserverCache<Long> CommunitiesSize;
    private final LifecycleObserverCache<Map<String, String>> ignoredCommunitiesTags;

    public NudgeRepository2() {
        // The count supplier is built on this controller, whereas the tag supplier below is built
        // on the repository.
        ObservableSupplier countSupplier = new ObservableSupplier(this, 20);
        CommunitiesSize = new LifecycleObserverCache<>(countSupplier);
        // Fails fast with NullPointerException if the provider gave no repository, before it
        // reaches the tag supplier.
        Objects.requireNonNull(campaignRepository);
        ObservableSupplier tagsSupplier = new ObservableSupplier(campaignRepository, 21);
        ignoredCommunitiesTags = new LifecycleObserverCache<>(tagsSupplier);
    }

    private Subscription loadNudges() {
        // Maps the live nudge stream through a MappedStream instead of taking only its first value
        // as the callback variant does.
        DataStream<List<Nudge>> nudges = campaignRepository.getNudges();
        Function4 mapper = new Function4(10);
        return new MappedStream(nudges, mapper, 0);
    }

    @Override
    public Observable2 observeCommunityCount(Callback2<Long> callback) {
        // Returns the cache subscription so the caller can cancel it.
        return CommunitiesSize.getSubscription(callback);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchTagsMapLegacy(Callback2<Map<String, String>> callback) {
        observeTags(callback);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void observeCommunityCountLegacy(Callback2<Long> callback) {
        observeCommunityCount(callback);
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchCommunityCountLegacy(Callback2<Long> callback) {
        // Subscribes and cancels straight away, so unlike the observe method no handle is kept.
        observeCommunityCount(callback).cancel();
    }

    @Override
    public void updateCommunityRank(LifecycleOwner lifecycleOwner, Callback2<Long> callback) {
        // Same count cache, but observation is bound to the lifecycle owner rather than a returned
        // handle.
        CommunitiesSize.observeWith(lifecycleOwner, callback);
    }

    @Override
    public void openCommunityChooser(String communityId, String rankingId, SuccessCallback2<androidx.fragment.app.Fragment> callback, ErrorCallback errorCallback) {
        CallbackBridge.subscribeResult(campaignRepository.openCommunityDialog(communityId, rankingId), callback, errorCallback);
    }

    @Override
    public void saveUserSettings(String key, StringCallback callback, ErrorCallback errorCallback) {
        // Runs the repository's clearCommunity for the key, reporting completion or error.
        CallbackBridge.subscribeAction(
                campaignRepository.clearCommunity(key),
                callback,
                errorCallback
        );
    }

    @Override
    public Observable2 observeTags(Callback2<Map<String, String>> callback) {
        return ignoredCommunitiesTags.getSubscription(callback);
    }

    @Override
    public void deleteCommunity(String s, StringCallback callback5, ErrorCallback errorCallback6) {
        // Forwards the id to joinCommunity, reporting completion or failure.
        CallbackBridge.subscribeAction(
            campaignRepository.joinCommunity(s),
            callback5,
            errorCallback6
        );
    }

    @Override
    public void loadNearbyLocations(List<Community> tags, int radius, SuccessCallback2<List<BusinessLocation>> callback5, ErrorCallback errorCallback6) {
        // Paged location search with a radius; the unpaged variant below takes tags only.
        CallbackBridge.subscribeResult(
                campaignRepository.findBusinessLocationsPaged(tags, radius),
                callback5,
                errorCallback6
        );
    }

    @Override
    public void loadNudges(SuccessCallback2<List<Nudge>> listSuccessCallback2, ErrorCallback errorCallback) {
        // first() limits this to one nudge list rather than following updates.
        CallbackBridge.subscribeResult(
                campaignRepository.getNudges().first(),
                listSuccessCallback2,
                errorCallback
        );
    }

    @Override
    public void loadBusinessLocations(List<Community> tags, SuccessCallback2<List<BusinessLocation>> callback5, ErrorCallback errorCallback6) {
        CallbackBridge.subscribeResult(
                campaignRepository.findBusinessLocations(tags),
                callback5,
                errorCallback6
        );
    }

    @Override
    public void showPermissionRationale(CommunityFormResult communityFormResult) {
        // Saves the form result with a fixed Function4 as completion callback and no error
        // callback.
        CallbackBridge.subscribeAction(
                campaignRepository.saveNudgeState(communityFormResult),
                new Function4(9),
                null);
    }

    @Override
    public void saveCommunity(String s, StringCallback callback, ErrorCallback errorCallback) {
        // Forwards the id to leaveCommunity, reporting completion or failure to the callbacks.
        CallbackBridge.subscribeAction(
                campaignRepository.leaveCommunity(s),
                callback,
                errorCallback
        );
    }

    @Override
    public void notifyUser(String text, String code) {
        // Submits text and code with a fixed completion callback and no error callback.
        CallbackBridge.subscribeAction(
                campaignRepository.submitCommunityCode(text, code),
                new Function4(7),
                null
        );
    }

    @Override
    @Deprecated(forRemoval = true)
    public void fetchTagsLegacy(Callback2<Map<String, String>> callback) {
        // Like the legacy count fetch, subscribes to tags and cancels at once.
        observeTags(callback).cancel();
    }

    @Override
    public void loadCommunities(SuccessCallback2<List<Community>> callback, ErrorCallback errorCallback) {
        CallbackBridge.subscribeResult(
                campaignRepository.getCommunities(),
                callback,
                errorCallback
        );
    }
}
