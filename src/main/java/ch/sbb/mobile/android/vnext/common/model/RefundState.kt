/*
 * Lists the refund states of a ticket, each with three optional string resources for the single,
 * dossier and group wording, the group one pointing at the short labels.
 */
package ch.sbb.mobile.android.vnext.common.model

import androidx.annotation.StringRes
import com.cyletec.SerializableEnum as EnumFallback
import com.cyletec.StringResourceIds as StringResourceIds3

/**
 * The annotation names NORMAL as fallback and asks for matching that ignores case.
 */
@EnumFallback(ignoreCase = true, fallback = "NORMAL")
enum class RefundState(@StringRes val single: Int?, @StringRes val dossier: Int?, @StringRes val group: Int?) {

    /**
     * NORMAL carries no labels, so callers must handle null for all three resources.
     */
    NORMAL(null, null, null),
    PENDING(
        StringResourceIds3.label_ticket_refund_pending,
        StringResourceIds3.label_ticket_refund_pending_dossier,
        StringResourceIds3.label_ticket_refund_short_pending
    ),
    PARTIALLY(
        StringResourceIds3.label_ticket_refund_partially,
        StringResourceIds3.label_ticket_refund_partially_dossier,
        StringResourceIds3.label_ticket_refund_short_partially
    ),
    COMPLETE(
        StringResourceIds3.label_ticket_refund_complete,
        StringResourceIds3.label_ticket_refund_complete_dossier,
        StringResourceIds3.label_ticket_refund_short_complete
    );

    /**
     * Only NORMAL counts as refundable; pending, partial and complete all yield false.
     */
    val isRefundable: Boolean
        get() = this === NORMAL
}
