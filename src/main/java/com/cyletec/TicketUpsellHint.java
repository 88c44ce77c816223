/*
 * Immutable value describing an upsell hint: an accessibility label, a visible label and an
 * InternationalTicketUpsellHintType icon, with equality, hashing and a readable toString over all
 * three.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintType;
import kotlin.jvm.internal.Intrinsics;

public final class TicketUpsellHint {

    public final String accessibilityLabel;

    public final InternationalTicketUpsellHintType icon;

    public final String label;


    public TicketUpsellHint(String str, String str2, InternationalTicketUpsellHintType internationalTicketUpsellHintType) {
        // These getClass() calls reject a null argument with NullPointerException before any field
        // is assigned.
        str.getClass();
        str2.getClass();
        internationalTicketUpsellHintType.getClass();
        this.accessibilityLabel = str;
        this.label = str2;
        this.icon = internationalTicketUpsellHintType;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof makes a null argument return false.
        if (!(other instanceof TicketUpsellHint)) {
            return false;
        }
        TicketUpsellHint ticketUpsellHint = (TicketUpsellHint) other;
        if (!Intrinsics.areEqual(this.accessibilityLabel, ticketUpsellHint.accessibilityLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, ticketUpsellHint.label)) {
            return false;
        }
        return this.icon == ticketUpsellHint.icon;
    }


    public int hashCode() {
        int iHashCode = this.accessibilityLabel.hashCode();
        // Combines the three field hashes with multiplier 31 in field order; all fields are
        // non-null, so no null handling is needed.
        int combined = Utils.combineStringHash(iHashCode * 31, 31, this.label);
        return combined + this.icon.hashCode();
    }


    @Override
    public String toString() {
        String str = this.accessibilityLabel;
        String str2 = this.label;
        InternationalTicketUpsellHintType internationalTicketUpsellHintType = this.icon;
        // Produces e.g. TicketUpsellHint(accessibilityLabel=Buy, label=Upgrade, icon=X), using the
        // icon's own toString.
        StringBuilder sbBuildFive = Utils.buildFive("TicketUpsellHint(accessibilityLabel=", str, ", label=", str2, ", icon=");
        sbBuildFive.append(internationalTicketUpsellHintType);
        sbBuildFive.append(')');
        return sbBuildFive.toString();
    }
}
