/*
 * Holds refund choices: whether eSAV is allowed, plus the selectable refund reasons.
 */
package ch.sbb.mobile.android.repository.ticketing.refund

import ch.sbb.mobile.android.vnext.contact.models.RefundReasonModel

data class RefundOptionsModel(
        val isESavAllowed: Boolean,
        val refundReasons: List<RefundReasonModel>
)
