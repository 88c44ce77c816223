/*
 * ValueTransform over a BeaconInfoDao: mode 0 casts the input to a List for lookupByIds, and any
 * other mode casts it to BeaconIdentifier for lookupByBeacon, returning the DAO result.
 */
package com.cyletec;

import java.util.List;

public final class MappingFunction3 implements ValueTransform
{
    public final int mode;
    public final BeaconInfoDao dao;
    
    public MappingFunction3(final BeaconInfoDao dao, final int mode) {
        this.mode = mode;
        this.dao = dao;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            case 0: {
                return this.dao.lookupByIds((List)o);
            }
            default: {
                return this.dao.lookupByBeacon((BeaconIdentifier)o);
            }
        }
    }
}
