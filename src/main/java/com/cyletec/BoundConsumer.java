/*
 * Consumer that binds five captured values and a kind. On accept it forwards them, together with
 * the accepted value, to one static handler. Kinds 0 and 1 go to the two CredentialProcessor
 * methods, and every other kind goes to PlaceEntryTracker.handlePlaceEntry.
 */
package com.cyletec;

import com.cyletec.internal.Service;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlace;

import java.time.Instant;
import java.util.ArrayList;
import java.util.function.Consumer;

public final class BoundConsumer implements Consumer {
    public final int kind;
    public final Object registry;
    public final Object source;
    public final Object tracker;
    public final Object user;
    public final Object userId;

    /**
     * The fields are filled in a different order from the arguments: obj goes to registry, obj2 to
     * user, obj3 to source, obj4 to tracker and obj5 to userId.
     */
    public BoundConsumer(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.registry = obj;
        this.user = obj2;
        this.source = obj3;
        this.tracker = obj4;
        this.userId = obj5;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.tracker;
        Object obj3 = this.source;
        Object obj4 = this.user;
        Object obj5 = this.registry;
        // Fields are cast to the types the chosen handler takes, so values bound for a different
        // kind throw ClassCastException on accept.
        switch (this.kind) {
            case 0:
                CredentialProcessor.processCredentialChange((MLSListener) obj5, (Service) obj4, (ServiceConfig) obj3, (ServiceRegistry) obj2, (ISecureStorageAdapter) this.userId, (Account.Builder) obj);
                return;
            case 1:
                CredentialProcessor.applyCredentialProtection((MLSListener) obj5, (Service) obj4, (ServiceConfig) obj3, (ServiceRegistry) obj2, (ISecureStorageAdapter) this.userId, (AccountStatus.Listener) obj);
                return;
            default:
                PlaceEntryTracker.handlePlaceEntry((PlaceEntryTracker) obj5, (GeoPosition) obj4, (ArrayList) obj3, (MarkerInterface7) obj2, (Instant) this.userId, (UserPlace) obj);
                return;
        }
    }
}
