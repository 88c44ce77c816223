package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written from its callers (TicketingCoroutine, InternationalReservationViewModel,
 * OfferSelectionViewModel, SwitchedFunction, ReservationSelectionFragment): the reservation
 * list's leg row, one reservation item with its place preferences and selected places.
 */
public final class TabItem implements ReservationItem2 {
    public final ReservationItem reservationItem;
    public final ReservationItem reservation;
    public final boolean isLast;
    public final AreaType areaType;
    public final SeatType seatType;
    public final BerthType berthType;
    public final Set selectedPlaces;
    public final Set selection;
    public final Set places;
    public final int legResId;

    public TabItem(ReservationItem reservationItem, boolean isLast, AreaType areaType, SeatType seatType, BerthType berthType, Set selectedPlaces, int legResId) {
        this.reservationItem = reservationItem;
        this.reservation = reservationItem;
        this.isLast = isLast;
        this.areaType = areaType;
        this.seatType = seatType;
        this.berthType = berthType;
        this.selectedPlaces = selectedPlaces;
        this.selection = selectedPlaces;
        this.places = selectedPlaces;
        this.legResId = legResId;
    }

    /**
     * Bit i of mask keeps this item's value of constructor parameter i; isLast and legResId are
     * always kept.
     */
    public static TabItem copy(TabItem item, ReservationItem reservationItem, AreaType areaType, SeatType seatType, BerthType berthType, Set selectedPlaces, int mask) {
        return new TabItem(
                (mask & 1) != 0 ? item.reservationItem : reservationItem,
                item.isLast,
                (mask & 4) != 0 ? item.areaType : areaType,
                (mask & 8) != 0 ? item.seatType : seatType,
                (mask & 16) != 0 ? item.berthType : berthType,
                (mask & 32) != 0 ? item.selectedPlaces : selectedPlaces,
                item.legResId);
    }

    public static TabItem copy$default(TabItem item, ReservationItem reservationItem, AreaType areaType, SeatType seatType, BerthType berthType, Set selectedPlaces, int mask) {
        return copy(item, reservationItem, areaType, seatType, berthType, selectedPlaces, mask);
    }

    @Override
    public final ReservationItemType getItemType() {
        return ReservationItemType.LEG;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabItem)) {
            return false;
        }
        TabItem item = (TabItem) other;
        return Intrinsics.areEqual(this.reservationItem, item.reservationItem)
                && this.isLast == item.isLast
                && this.areaType == item.areaType
                && this.seatType == item.seatType
                && this.berthType == item.berthType
                && Intrinsics.areEqual(this.selectedPlaces, item.selectedPlaces)
                && this.legResId == item.legResId;
    }

    @Override
    public final int hashCode() {
        int result = this.reservationItem.hashCode();
        result = result * 31 + Boolean.hashCode(this.isLast);
        result = result * 31 + this.areaType.hashCode();
        result = result * 31 + this.seatType.hashCode();
        result = result * 31 + this.berthType.hashCode();
        result = result * 31 + (this.selectedPlaces == null ? 0 : this.selectedPlaces.hashCode());
        return result * 31 + this.legResId;
    }
}
