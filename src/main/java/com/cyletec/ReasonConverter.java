package com.cyletec;

/**
 * Stand-in written from its caller (UserPlaceRepository): the text stored in the reason column of
 * user_place_block_details for a LocationChangeReason, the constant's name.
 */
public final class ReasonConverter {

    private ReasonConverter() {
    }

    public static String convert(LocationChangeReason reason) {
        return reason == null ? null : reason.name();
    }
}
