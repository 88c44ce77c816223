/*
 * Sends a refund request for one ticket and exposes its progress as an observable outcome for the
 * UI. sendESavRefundRequest checks the login first. It then calls the refund data store, saves the
 * returned refund state in the ticket repository and publishes the response's process id. Network
 * and storage work runs on the IO scheduler and results arrive on the main thread. The
 * subscription is held in a composite that is cleared when the view model is destroyed.
 */
package ch.sbb.mobile.android.vnext.contact.refundformular.esav

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.MutableLiveValue
import ch.sbb.mobile.android.vnext.common.OutcomeResult
import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel
import ch.sbb.mobile.android.vnext.ticketing.common.models.RefundState

import ticket.TicketRepository
import refund.RefundCloudDataStore
import account.AccountStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RefundEsavViewModel(application: Application) : AndroidViewModel(application) {

    private val context = application.applicationContext
    private val preferencesAccountStore = AccountStore.getInstance(context)
    private val refundCloudDataStore = RefundCloudDataStore(context)
    private val ticketRepository = TicketRepository(context)
    private val disposables = CompositeDisposable()

    /**
     * Starts as Idle, switches to Loading on each request and ends in Success with the process id
     * or in Error.
     */
    val eSavRequestResult = MutableLiveValue<OutcomeResult<String>>(OutcomeResult.Idle)

    fun priceString(ticketPrice: Double): String {
        val formatter = context.getString(R.string.easyride_price_string)
        // Commas become periods after formatting, so a result like "12,50" turns into "12.50"; any
        // grouping commas are replaced too.
        return String.format(formatter, ticketPrice).replace(",", ".")
    }

    fun sendESavRefundRequest(ticket: BillettModel) {
        eSavRequestResult.value = OutcomeResult.Loading

        if (!preferencesAccountStore.isLoggedIn()) {
            eSavRequestResult.value = OutcomeResult.Error(IllegalStateException("Not logged in"))
            return
        }

        disposables.add(refundCloudDataStore.requestEsav(ticket)
            .flatMap { response ->
                val refundState = RefundState.fromString(response.ticketInfo.refundState)
                // The local update must complete before the id is emitted, so Success is reported
                // only after the stored refund state matches the server's.
                ticketRepository.updateRefundState(
                    dossierId = ticket.dossierId,
                    ticketId = ticket.ticketId,
                    refundState = refundState
                ).andThen(Single.just(response.geschaeftsProzessId))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { geschaeftsprozessId ->
                    eSavRequestResult.value = OutcomeResult.Success(geschaeftsprozessId)
                },
                { error ->
                    eSavRequestResult.value = OutcomeResult.Error(error)
                }
            ))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
