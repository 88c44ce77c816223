package com.cyletec

import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto
import ch.sbb.mobile.android.vnext.common.dto.explore.ExploreFeedbackIssue

/**
 * Written from its caller, the explore list's feedback card (FeedbackClick kind 1): the feedback
 * form on the explore topic, with the explore issues and no additional infos.
 */
internal class ExploreFeedbackFragment : FeedbackFormFragment() {

    override fun getFeedbackOptions(): List<HasTitleRes> = ExploreFeedbackIssue.entries

    override fun getFeedbackTopic(): FeedbackDto.FeedbackTopic = FeedbackDto.FeedbackTopic.EXPLORE

    companion object {
        @JvmField
        val TAG: String = ExploreFeedbackFragment::class.java.canonicalName!!

        @JvmStatic
        fun newInstance(): ExploreFeedbackFragment = ExploreFeedbackFragment().apply {
            arguments = bundleOf(ARG_ADDITIONAL_INFOS to HashMap<String?, String?>())
        }
    }
}
