/*
 * Table that turns a TicketOptionsItemType into the case numbers 1 to 10 of a switch, indexed by
 * ordinal. It is filled once in the static initializer. An enum constant missing at run time
 * throws NoSuchFieldError, and that error is caught per entry, so the remaining entries are still
 * filled. Any ordinal left unset keeps 0.
 */
package com.cyletec;

public abstract class TicketItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$TicketOverviewItemType;

    static {
        // Sized to every constant, so unlisted ones map to 0.
        int[] iArr = new int[TicketOptionsItemType.values().length];
        try {
            // Each entry has its own try block, so one missing constant does not stop the rest.
            iArr[TicketOptionsItemType.TRAVELERS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TicketOptionsItemType.SECTION_HEADER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TicketOptionsItemType.TICKET_GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[TicketOptionsItemType.EMPTY_REASON.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[TicketOptionsItemType.SWITCHES.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[TicketOptionsItemType.TRAVEL_DATE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[TicketOptionsItemType.LIMBO.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[TicketOptionsItemType.ADD_COUPON.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[TicketOptionsItemType.ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[TicketOptionsItemType.BUY_YOUR_TICKET_BEFORE_BOARDING_THE_TRAIN.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        // Example: the slot at TRAVEL_DATE's ordinal holds 6.
        $SwitchMap$com$cyletec$TicketOverviewItemType = iArr;
    }
}
