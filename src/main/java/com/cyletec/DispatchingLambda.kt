/*
 * Turns one callback object into many: invoke branches on caseId, and the other two fields carry
 * whatever that branch needs. Case 6 takes a payment result for an activation view model: success
 * starts a confirmation job, failure stores an error, and cancellation clears the state. Every
 * other caseId treats state as a LiveData and extra as a one-shot force flag. It pushes the
 * argument into the LiveData only when forced or when the value differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLaunchers
import com.cyletec.TicketOffersFragment as HostFragment
import com.cyletec.AbstractPlaceholder2 as PaymentResult
import com.cyletec.SuccessResult as PaymentResultSuccess
import com.cyletec.PaymentTransactionFailure as PaymentResultFailure
import ch.sbb.mobile.android.vnext.common.exceptions.PaymentProcessUserFacingException as PurchaseErrorFactory

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.datatrans.payment.api.TransactionSuccess
import ch.datatrans.payment.paymentmethods.CvvOnlyCard
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout
import ch.sbb.mobile.android.vnext.common.views.OccupancyView
import ch.sbb.mobile.android.vnext.common.views.picker.SbbTimeRangePicker
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.CancellationException

import androidx.viewbinding.ViewBindings
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
/**
 * One function type serves many callbacks. caseId picks the branch, and each branch casts state,
 * extra and the argument to the types it expects. A mismatch throws ClassCastException. The cases
 * that no file of the tree builds stand in DispatchingLambdaLibrary, out of the build.
 */
class DispatchingLambda(
    val caseId: Int,
    val state: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * Both branches return Unit, so callers get no result from invoke; its work is all side
     * effects on the objects held in state.
     */
    public override fun invoke(value: Any?): Any? {
        // Only 6 is matched explicitly; any other caseId, including unexpected ones, falls through
        // to the LiveData branch.
        when (caseId) {
            6 -> {
                // The activation's payment step (TicketingCoroutine hands in the OevgActivationViewModel,
                // whose initState the confirmation writes as well).
                val viewModel = (state as OevgActivationViewModel)
                // The unchecked cast lets this branch write an ErrorResult or null into initState.
                @Suppress("UNCHECKED_CAST")
                val source = viewModel.initState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                val paymentMethod = extra as PaymentMethodInitDto
                // On failure, the error is wrapped through AppError.fromThrowable into an
                // ErrorResult with false, null and 6 and stored in initState.
                when (val purchaseState = value as PaymentResult) {
                    is PaymentResultSuccess -> {
                        val transaction: TransactionSuccess = purchaseState.transaction
                        // The Datatrans payment type is mapped to the app's PaymentMethodType
                        // before the confirmation job receives it.
                        val type = PaymentMethodType.Companion.fromDatatransType(transaction.paymentMethodType)
                        // The init data of this version: the method's identifier (the confirm path)
                        // and the process id the confirmation names.
                        val paymentMethodId = paymentMethod.identifier
                        val transactionId = transaction.transactionId
                        val reference = paymentMethod.processId
                        val scope = viewModel.viewModelScope
                        // The confirmation runs on the IO dispatcher inside viewModelScope, so
                        // invoke returns before it finishes, and clearing the view model cancels
                        // the job.
                        scope.launch(Dispatchers.IO, block = PaymentMethodConfirmer(viewModel, type, transactionId, reference, paymentMethodId))
                    }
                    is PaymentResultFailure -> source.value = ErrorResult(AppError.fromThrowable(purchaseState.error), false, null, 6)
                    else -> {
                        // Anything other than success, failure or the cancelled singleton throws
                        // NoWhenBranchMatchedException; cancellation resets initState to null.
                        if (purchaseState != PaymentResultCancelled.INSTANCE) throw NoWhenBranchMatchedException()
                        source.value = null
                    }
                }
                return Unit
            }
            else -> {
                val liveValue = (state as MutableLiveData<Any?>)
                val forceUpdate = (extra as BooleanHolder)
                val currentValue = liveValue.getValue()
                // Equality uses equals. With current "a": value "a" is skipped, "b" is set, and
                // null is set. With current null: null is skipped unless forced, and "a" is set.
                // Clearing the flag first makes a forced push happen once.
                if (forceUpdate.value || (currentValue == null) && (value != null) || (currentValue != null) && (currentValue != value)) {
                    forceUpdate.value = false
                    // LiveData.setValue must run on the main thread, so this branch must be
                    // invoked there.
                    liveValue.setValue(value)
                }
                return Unit
            }
        }
    }

}

/**
 * The alias is private, so its name is visible only within this file.
 */
private typealias ValuePair = Pair<*, *>
