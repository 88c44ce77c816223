/*
 * Shows a purchase confirmation dialog whose DTO comes from the fragment's "ARG_CONFIRMATION_DTO"
 * argument, read once on first access. When the feedback card is dismissed, it adds a
 * PurchaseFeedbackFragment built from the dossier and purchase session ids in the same arguments.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto

class PurchaseConfirmationFragment : PurchaseConfirmationDialogFragment2() {

    private val confirmation by lazy { readConfirmation() }
    override val titleResId: Int = R.string.explore_feedback_card_title

    override val confirmationDto: PurchaseConfirmationDto
        get() {
            return confirmation
        }

    override fun onFeedbackDismissed() {
        val arguments = requireArguments()
        // getString returns null if a key is missing, and both ids are passed on to newInstance as
        // they are.
        val dossierId = arguments.getString("ARG_DOSSIER_ID")

        val sessionId = arguments.getString("ARG_PURCHASE_SESSION_ID")

        FragmentUtils.addFragment(this, PurchaseFeedbackFragment.newInstance(dossierId, sessionId), PurchaseFeedbackFragment.TAG)
    }

    private fun readConfirmation(): PurchaseConfirmationDto {
        val bundle = requireArguments()
        // Throws if the fragment has no arguments or if the DTO argument is absent, so the caller
        // must supply it before the fragment shows.
        return checkNotNull(bundle.getParcelable<PurchaseConfirmationDto>("ARG_CONFIRMATION_DTO"))
    }

    companion object {
        val TAG: String = PurchaseConfirmationFragment::class.java.canonicalName!!
    }
}
