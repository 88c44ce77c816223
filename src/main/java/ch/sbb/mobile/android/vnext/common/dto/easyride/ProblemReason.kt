/*
 * Problem categories, each tied to a string resource id for its label; getTextId lets one category
 * switch to an alternative label when a flag is set.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass
import com.cyletec.StringResourceIds3

@JsonClass(generateAdapter = false)
enum class ProblemReason(private val textId: Int) {
    CHECKOUT_FORGOTTEN(StringResourceIds3.easyride_section_forgot_check_out),
    JOURNEY_NOT_CORRECT(StringResourceIds3.easyride_section_wrong_journey_recording),
    PRICE_NOT_CORRECT(StringResourceIds3.easyride_section_wrong_price),
    CHECKIN_OR_CHECKOUT_WAS_NOT_POSSIBLE(StringResourceIds3.easyride_section_not_possible_check_out),
    DIFFERENT_PROBLEM(StringResourceIds3.easyride_section_other_problem);

    /**
     * Only JOURNEY_NOT_CORRECT reacts to isBiboActive, returning the _bibo resource when it is
     * true; for example, PRICE_NOT_CORRECT.getTextId(true) still yields
     * easyride_section_wrong_price.
     */
    fun getTextId(isBiboActive: Boolean): Int = when (this) {
        JOURNEY_NOT_CORRECT -> if (isBiboActive) StringResourceIds3.easyride_section_wrong_journey_recording_bibo else textId
        else -> textId
    }

    companion object
}
