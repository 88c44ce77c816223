/*
 * Supplier that forwards get() to one of three static helpers chosen by kind. It casts the untyped
 * address and travelerLoginShared fields to the types that helper needs and passes the boolean
 * flag along. The second constructor fixes kind at 1 for the Context and VibeCore path.
 */
package com.cyletec;

import android.content.Context;

import com.cyletec.internal.MonitoringStatusManager;

import java.util.Optional;
import io.reactivex.rxjava3.functions.Supplier;

public final class DispatchProvider implements Supplier {
    public final int kind;
    public final Object address;
    public final boolean dataStoreProvider;
    public final Object travelerLoginShared;

    /**
     * The caller must match kind with the object types stored; a mismatch surfaces only when get()
     * runs, as a ClassCastException.
     */
    public DispatchProvider(int kind, Object address, Object travelerLoginShared, boolean dataStoreProvider) {
        this.kind = kind;
        this.address = address;
        this.dataStoreProvider = dataStoreProvider;
        this.travelerLoginShared = travelerLoginShared;
    }

    /**
     * The parameter order here differs from the general constructor: the flag comes first, then
     * the context, then the VibeCore.
     */
    public DispatchProvider(boolean flag, Context context, VibeCore vibecore) {
        this.kind = 1;
        this.dataStoreProvider = flag;
        this.address = context;
        this.travelerLoginShared = vibecore;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return JourneyFactRepository.accessResetFact((JourneyFactRepository) this.address, this.dataStoreProvider, (UserDataType) this.travelerLoginShared);
            case 1:
                return VibeCore.accessLoadServiceExtensions(this.dataStoreProvider, (Context) this.address, (VibeCore) this.travelerLoginShared);
            // Any kind other than 0 or 1 ends up here, with address treated as a
            // MonitoringStatusManager and travelerLoginShared as an Optional.
            default:
                Object response = this.address;
                return MonitoringStatusManager.accessComputeCheckInWindow((MonitoringStatusManager) response, this.dataStoreProvider, (Optional) this.travelerLoginShared);
        }
    }
}
