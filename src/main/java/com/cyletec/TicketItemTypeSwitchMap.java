package com.cyletec;

/**
 * Maps each TicketOverviewItemType ordinal to a fixed case number from 1 to 10 for switch
 * statements. Slots left unassigned stay 0.
 */
public abstract class TicketItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$TicketOverviewItemType;

    static {
        int[] iArr = new int[TicketOverviewItemType.values().length];
        // NoSuchFieldError is caught per constant. A constant that is absent at runtime leaves its
        // slot 0 instead of failing class initialisation.
        try {
            iArr[TicketOverviewItemType.TRAVELERS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TicketOverviewItemType.SECTION_HEADER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TicketOverviewItemType.TICKET_GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[TicketOverviewItemType.EMPTY_REASON.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[TicketOverviewItemType.SWITCHES.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[TicketOverviewItemType.TRAVEL_DATE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[TicketOverviewItemType.LIMBO.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[TicketOverviewItemType.ADD_COUPON.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[TicketOverviewItemType.ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[TicketOverviewItemType.BUY_YOUR_TICKET_BEFORE_BOARDING_THE_TRAIN.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$com$cyletec$TicketOverviewItemType = iArr;
    }
}
