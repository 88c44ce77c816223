/*
 * Maps a refund status text to one of four states, each with optional string resources for a
 * single ticket and for a dossier; NORMAL has none.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

import ch.sbb.mobile.android.vnext.sbbresources.R

enum class RefundState(val stringResSingle: Int?, val stringResDossier: Int?) {
    NORMAL(null, null),
    PENDING(R.string.label_ticket_refund_pending, R.string.label_ticket_refund_pending_dossier),
    PARTIALLY(R.string.label_ticket_refund_partially, R.string.label_ticket_refund_partially_dossier),
    COMPLETE(R.string.label_ticket_refund_complete, R.string.label_ticket_refund_complete_dossier);
    companion object {
        fun fromString(stringRepresentation: String?): RefundState {
            // Compares against the enum names without regard to case, so "pending" gives PENDING;
            // null or any text that matches no name falls back to NORMAL.
            return when(true) {
                PENDING.toString().equals(stringRepresentation, true) -> PENDING
                PARTIALLY.toString().equals(stringRepresentation, true) -> PARTIALLY
                COMPLETE.toString().equals(stringRepresentation, true) -> COMPLETE
                else -> NORMAL
            }
        }
    }
}
