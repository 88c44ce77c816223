/*
 * A user-state singleton whose equality ignores the constructor's values. Every CheckedOutNotReady
 * equals every other, hashes to one constant and prints as its class name.
 */
package com.cyletec;

import java.util.List;

public final class CheckedOutNotReady extends UserState {
    /**
     * The shared instance passes flags true, false, true, and the two string resource ids below
     * (built by buf.o) as its messages.
     */
    public static final CheckedOutNotReady INSTANCE = new CheckedOutNotReady(true, false, true, buf.o(new Integer[]{
            StringResourceIds4.accessibility_easyride_user_state_checked_out,
            StringResourceIds4.easy_ride_loading_stations_alert_message
    }));

    public CheckedOutNotReady(boolean firstFlag, boolean secondFlag, boolean thirdFlag, List messageIds) {
        super(firstFlag, secondFlag, thirdFlag, messageIds);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any CheckedOutNotReady counts as equal, even one built through the public constructor
        // with other flags or messages.
        if (!(o instanceof CheckedOutNotReady)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1018580036;
    }

    @Override
    public final String toString() {
        return "CheckedOutNotReady";
    }
}
