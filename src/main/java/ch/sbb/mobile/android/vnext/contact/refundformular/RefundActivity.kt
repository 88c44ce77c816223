/*
 * Hosts the refund form and keeps its two activity-scoped view models filled across recreation. On
 * first creation it reads the ticket id from the intent, seeds the form model with it and shows
 * RefundFragment. After recreation it rebuilds the form model, the selected reason and any loaded
 * refund options from the saved bundle, then fetches the ticket again. onSaveInstanceState writes
 * the same keys that restoreState reads, so the two must change together.
 */
package ch.sbb.mobile.android.vnext.contact.refundformular

import android.os.Bundle

import androidx.activity.viewModels

import ch.sbb.mobile.android.repository.ticketing.refund.RefundOptionsModel
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.OutcomeResult
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity
import ch.sbb.mobile.android.vnext.contact.models.RefundAntragModel

class RefundActivity : SbbBaseActivity(R.layout.activity_formular) {

    companion object {
        private const val INTENT_ARG_TICKET_ID = "INTENT_ARG_TICKET_ID"
        private const val STATE_REFUND_ANTRAG = "STATE_REFUND_ANTRAG"
        private const val STATE_TICKET_ID = "STATE_TICKET_ID"
        private const val STATE_ESAV_ALLOWED = "STATE_ESAV_ALLOWED"
        private const val STATE_REFUND_REASONS = "STATE_REFUND_REASONS"
    }

    private val refundFormViewModel by viewModels<RefundFormViewModel>()

    private val refundViewModel by viewModels<RefundViewModel>()

    /**
     * Set on both paths of onCreate before anything reads it; onSaveInstanceState saves it under
     * STATE_TICKET_ID.
     */
    private lateinit var intentTicketId: String

    private fun loadTicketFromIntent() {
        // the intent extra needs to be good
        intentTicketId = intent.getStringExtra(INTENT_ARG_TICKET_ID)!!

        // A new form model starts with only the ticket id filled in.
        refundFormViewModel.refundAntragModel = RefundAntragModel().apply { this.ticketId = intentTicketId }
        // Only the first-creation path adds the fragment; restoreState adds none.
        replaceFragment(RefundFragment.newInstance(intentTicketId), RefundFragment.tag(), false)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        intentTicketId = savedInstanceState.getString(STATE_TICKET_ID)!!

        // The reasons list is in the bundle only when the options were a Success at save time, so
        // the eSav flag is read only in that case.
        savedInstanceState.getParcelableArrayList<RefundReasonModel>(STATE_REFUND_REASONS)?.let { refundReasons ->

            val eSavAllowed = savedInstanceState.getBoolean(STATE_ESAV_ALLOWED)

            // Writing a Success here means the restored options need no new refund options
            // request.
            refundViewModel.refundOptions.value = OutcomeResult.Success(
                RefundOptionsModel(
                    eSavAllowed,
                    refundReasons.toList()
                )
            )
        }

        // With no saved form model, a fresh one carrying just the ticket id is used instead.
        savedInstanceState.getParcelable<RefundAntragModel>(STATE_REFUND_ANTRAG)?.let {
            refundFormViewModel.refundAntragModel = it
            // Pushing the saved reason back lets observers of selectedRefundReason show it again.
            refundFormViewModel.selectedRefundReason.value = it.reason
        } ?: run {
            refundFormViewModel.refundAntragModel = RefundAntragModel().apply {
                this.ticketId = intentTicketId
            }
        }

        // The ticket itself is never saved, so it is fetched again after every recreation.
        refundViewModel.fetchTicket(intentTicketId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on first creation, which selects the intent path.
        savedInstanceState?.let { restoreState(it) } ?: loadTicketFromIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(STATE_REFUND_ANTRAG, refundFormViewModel.refundAntragModel)
        outState.putString(STATE_TICKET_ID, intentTicketId)
        // resultOrNull yields a value only for a Success, so Idle, Loading or Error options are
        // not saved and restoreState leaves them untouched.
        refundViewModel.refundOptions.value.resultOrNull()?.let {
            outState.putBoolean(STATE_ESAV_ALLOWED, it.isESavAllowed)
            outState.putParcelableArrayList(STATE_REFUND_REASONS, ArrayList(it.refundReasons))
        }
    }

}
