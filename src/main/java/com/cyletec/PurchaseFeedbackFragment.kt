package com.cyletec

import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto
import ch.sbb.mobile.android.vnext.common.dto.explore.ExploreFeedbackIssue

/**
 * Written from its caller, PurchaseConfirmationFragment's feedback card (its title is the explore
 * feedback card's): the feedback form on the explore topic, with the explore issues, sending the
 * purchase's dossier and session IDs as additional infos.
 */
internal class PurchaseFeedbackFragment : FeedbackFormFragment() {

    override fun getFeedbackOptions(): List<HasTitleRes> = ExploreFeedbackIssue.entries

    override fun getFeedbackTopic(): FeedbackDto.FeedbackTopic = FeedbackDto.FeedbackTopic.EXPLORE

    companion object {
        @JvmField
        val TAG: String = PurchaseFeedbackFragment::class.java.canonicalName!!

        @JvmStatic
        fun newInstance(dossierId: String?, sessionId: String?): PurchaseFeedbackFragment =
            PurchaseFeedbackFragment().apply {
                arguments = bundleOf(
                    ARG_ADDITIONAL_INFOS to hashMapOf("dossierId" to dossierId, "purchaseSessionId" to sessionId),
                )
            }
    }
}
