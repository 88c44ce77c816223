package com.cyletec;

import com.cyletec.model.domain.campaign.Community;
import com.cyletec.model.domain.place.BusinessLocation;

import java.util.List;

/**
 * Supplies business locations for the given communities, either all at once or by page.
 */
public interface BusinessLocationSource {
    DeferredResult<List<BusinessLocation>> getLocations(List<Community> communities);
    DeferredResult<List<BusinessLocation>> getLocationsPaged(List<Community> communities, int page);
}
