/*
 * Holds a subscription's full name with an optional state and activation date, and gives it value
 * equality, a hash code and a text form.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionState;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

public final class SmartSubscription implements SubscriptionInfo {

    public final String fullName;
    public final MyRideSubscriptionState state;
    public final LocalDate activatedAt;

    public SmartSubscription(String str, MyRideSubscriptionState myRideSubscriptionState, LocalDate localDate, int i) {
        // Bits of i null out the optional values: 2 clears state and 4 clears activatedAt. So i =
        // 6 keeps only the name, while i = 0 keeps all three.
        myRideSubscriptionState = (i & 2) != 0 ? null : myRideSubscriptionState;
        localDate = (i & 4) != 0 ? null : localDate;
        this.fullName = str;
        this.state = myRideSubscriptionState;
        this.activatedAt = localDate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SmartSubscription) {
                SmartSubscription other = (SmartSubscription) o;
                // fullName is dereferenced here and in hashCode, so it must not be null; the other
                // two values may be.
                if (fullName.equals(other.fullName) && state == other.state && Intrinsics.areEqual(activatedAt, other.activatedAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getFullName() {
        return fullName;
    }

    @Override
    public final int hashCode() {
        int result = fullName.hashCode() * 31;
        result = (result + (state == null ? 0 : state.hashCode())) * 31;
        return (result + (activatedAt != null ? activatedAt.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // lastValidAt has no field and is always printed as null.
        return "Smart(fullName=" + fullName + ", state=" + state + ", activatedAt=" + activatedAt + ", lastValidAt=null)";
    }
}
