/*
 * ValueTransform that converts its input with one of three BeaconStationDaoProvider conversions,
 * chosen by mode.
 */
package com.cyletec;

import java.util.List;
import java.util.Set;

public final class MappingFunction4 implements ValueTransform {
    public final BeaconStationDaoProvider mapper;
    public final int mode;

    public MappingFunction4(BeaconStationDaoProvider beaconStationDaoProvider, int i) {
        this.mode = i;
        this.mapper = beaconStationDaoProvider;
    }

    @Override // com.cyletec.ValueTransform
    public final Object apply(Object obj) {
        int i = this.mode;
        BeaconStationDaoProvider beaconStationDaoProvider = this.mapper;
        switch (i) {
            case 0:
                return beaconStationDaoProvider.fromSet((Set) obj);
            case 1:
                return beaconStationDaoProvider.fromList((List) obj);
            default:
                return beaconStationDaoProvider.fromString((String) obj);
        }
    }
}
