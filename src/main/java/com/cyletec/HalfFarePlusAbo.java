package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId;

import java.time.LocalDate;
import java.util.List;

/**
 * The tickets list's half fare plus abo row: whether it is activated (if not, an activation hint is
 * shown instead of its status messages) and whether it is loading; written from its caller
 * (TicketingListAdapter). Its tap (ClickHandler3 kind 12) opens the card's balance detail or, not
 * yet activated, its activation: the card's contract and position, its state and its validity start.
 */
public final class HalfFarePlusAbo extends AboItem {
    public final boolean activated;
    public final List statuses;
    public final boolean loading;
    public final OevgPacketId packetId;
    public final TravelCardContractState contractState;
    public final LocalDate validFrom;

    public HalfFarePlusAbo(String title, String description, String accessibleDescription, boolean activated, List statuses, boolean loading,
                           OevgPacketId packetId, TravelCardContractState contractState, LocalDate validFrom) {
        super(title, description, accessibleDescription);
        this.activated = activated;
        this.statuses = statuses;
        this.loading = loading;
        this.packetId = packetId;
        this.contractState = contractState;
        this.validFrom = validFrom;
    }

    @Override
    public final String toString() {
        return "HalfFarePlusAbo(title=" + this.title + ")";
    }
}
