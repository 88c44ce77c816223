/*
 * Applies one of three PoiRepository static helpers to the incoming value, picked by caseIndex and
 * always with the same target repository. The value's type must match the case: Credentials for 0,
 * a List for 1 and a String for anything else, or the cast throws.
 */
package com.cyletec;

import java.util.List;

public final class ServiceResultMapper implements ValueTransform {
    public final com.cyletec.internal.PoiRepository target;

    public ServiceResultMapper(com.cyletec.internal.PoiRepository poiRepository, int i) {
        this.caseIndex = i;
        this.target = poiRepository;
    }

    /**
     * Any value other than 0 or 1 selects fetchPoiById.
     */
    public final int caseIndex;

    @Override
    public final Object apply(Object value) {
        switch (this.caseIndex) {
            case 0:
                return com.cyletec.internal.PoiRepository.fetchDirectFor(this.target, (Credentials) value);
            case 1:
                return com.cyletec.internal.PoiRepository.mapListToDto(this.target, (List) value);
            default:
                return com.cyletec.internal.PoiRepository.fetchPoiById(this.target, (String) value);
        }
    }
}
