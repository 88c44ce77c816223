/*
 * Lazy getter reading one field of the owner's main travel token, chosen by index: 0 gives the
 * full name, 1 gives the QR code content, and any other value gives the class level.
 * travelTokenResponse is read on every call, so the result reflects the owner's current value.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto;
import kotlin.jvm.functions.Function0;

public final class TravelTokenFieldGetter implements Function0 {
    public final int index;
    public final TimeoutScope owner;

    public TravelTokenFieldGetter(TimeoutScope timeoutScope, int index) {
        this.index = index;
        this.owner = timeoutScope;
    }

    @Override
    public final Object invoke() {
        String travelTokenFullName;
        switch (this.index) {
            case 0:
                // This local holds no data; it is only the null returned when no response exists.
                travelTokenFullName = null;
                TravelTokenResponseDto ticketInfo = this.owner.travelTokenResponse;
                if (ticketInfo != null) {
                    return ticketInfo.mainTravelToken.getFullName();
                } else {
                    Logger5.fail("Required value was null.");
                    return travelTokenFullName;
                }
            case 1:
                travelTokenFullName = null;
                TravelTokenResponseDto ticketInfo2 = this.owner.travelTokenResponse;
                if (ticketInfo2 != null) {
                    // Same null handling as index 0.
                    return ticketInfo2.mainTravelToken.getQrCodeContent();
                } else {
                    Logger5.fail("Required value was null.");
                    return travelTokenFullName;
                }
            default:
                travelTokenFullName = null;
                TravelTokenResponseDto ticketInfo3 = this.owner.travelTokenResponse;
                if (ticketInfo3 != null) {
                    // Reached for every index other than 0 and 1.
                    return ticketInfo3.mainTravelToken.getClassLevel();
                } else {
                    Logger5.fail("Required value was null.");
                    return travelTokenFullName;
                }
        }
    }
}
