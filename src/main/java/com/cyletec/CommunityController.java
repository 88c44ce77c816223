/*
 * Contract for community features where results arrive through callbacks rather than return
 * values. It covers counts, tag maps, community and location lists, user settings, a chooser
 * fragment, permission rationale, user notices and nudges. Count and tag queries each come as one
 * observe method returning an Observable2, plus older one-shot fetch methods marked for removal.
 */
package com.cyletec;

import androidx.fragment.app.Fragment;

import com.cyletec.model.domain.campaign.Community;
import com.cyletec.model.domain.campaign.Nudge;
import com.cyletec.model.domain.place.BusinessLocation;

import java.util.List;
import java.util.Map;

public interface CommunityController {



    @Deprecated(forRemoval = true)
    void fetchLegacyCount(Callback2<Long> callback);
    void updateCommunityRank(androidx.lifecycle.LifecycleOwner dota, Callback2<Long> count);
    /**
     * Unlike the deprecated fetch variants, this returns an Observable2 as well as taking the
     * count callback.
     */
    Observable2 observeCommunityCount(Callback2<Long> callback);

    @Deprecated(forRemoval = true)
    void fetchCommunityCountLegacy(Callback2<Long> callback);


    @Deprecated(forRemoval = true)
    void fetchTagsLegacy(Callback2<Map<String, String>> callback);
    @Deprecated(forRemoval = true)
    void fetchTagsMapLegacy(Callback2<Map<String, String>> catDataMap);
    Observable2 observeTags(Callback2<Map<String, String>> catData);


    void loadCommunities(SuccessCallback2<List<Community>> onSuccess, ErrorCallback onError);

    void loadBusinessLocations(List<Community> communities,
                               SuccessCallback2<List<BusinessLocation>> onSuccess,
                               ErrorCallback onError);

    /**
     * Takes the same community list as loadBusinessLocations plus a radius given in meters.
     */
    void loadNearbyLocations(List<Community> communities,
                             int radiusMeters,
                             SuccessCallback2<List<BusinessLocation>> onSuccess,
                             ErrorCallback onError);

    void saveUserSettings(String key, StringCallback onSuccess, ErrorCallback onError);



    /**
     * The chooser is delivered as a Fragment through the success callback, leaving the caller to
     * place it.
     */
    void openCommunityChooser(String location,
                              String size, SuccessCallback2<Fragment> success,
                              ErrorCallback onError);

    void deleteCommunity(String key, StringCallback onSuccess, ErrorCallback onError);

    void saveCommunity(String key, StringCallback onSuccess, ErrorCallback onError);



    void showPermissionRationale(PurchaseData callback);

    void notifyUser(String s1, String s2);



    void loadNudges(SuccessCallback2<List<Nudge>> onSuccess, ErrorCallback onError);


}
