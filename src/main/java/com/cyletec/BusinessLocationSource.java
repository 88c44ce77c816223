/*
 * Loads the business locations for a list of communities as an RxJava Single, either all at once
 * or one page at a time.
 */
package com.cyletec;

import com.cyletec.model.domain.campaign.Community;
import com.cyletec.model.domain.place.BusinessLocation;

import java.util.List;
import io.reactivex.rxjava3.core.Single;

public interface BusinessLocationSource {
    Single<List<BusinessLocation>> getLocations(List<Community> communities);
    Single<List<BusinessLocation>> getLocationsPaged(List<Community> communities, int page);
}
