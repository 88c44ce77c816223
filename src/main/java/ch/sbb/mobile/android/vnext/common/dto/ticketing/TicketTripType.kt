/*
 * Lists the ticket trip directions, each with an arrow label. Each constant maps to an
 * accessibility string resource id and to a TicketTripTypeUi value, and equivalent compares
 * through that mapping.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.StringResourceIds3
import com.cyletec.TicketTripTypeUi
import com.cyletec.SerializableEnum

/**
 * The direction of a ticket trip, either outward or outward and return
 */
@SerializableEnum
public enum class TicketTripType constructor(
    /**
     * The arrow label, either `->` or `<->`
     */
    public val arrow: String
) {
    OUTWARDS("->"),
    BACKWARDS("<->"),
    ;

    public val accessibilityLabelResId: Int
        get() = when (this) {
            OUTWARDS -> StringResourceIds3.accessibility_label_from_to
            BACKWARDS -> StringResourceIds3.accessibility_label_from_to_return
        }

    public fun toTicketTripTypeUi(): TicketTripTypeUi {
        return when (this) {
            OUTWARDS -> TicketTripTypeUi.OUTWARD
            BACKWARDS -> TicketTripTypeUi.OUTWARD_AND_RETURN
        }
    }

    public fun equivalent(ticketTripTypeUi: TicketTripTypeUi): Boolean {
        // For example, BACKWARDS.equivalent(OUTWARD_AND_RETURN) is true, while
        // BACKWARDS.equivalent(OUTWARD) is false.
        return toTicketTripTypeUi() == ticketTripTypeUi
    }

    public companion object {}
}
