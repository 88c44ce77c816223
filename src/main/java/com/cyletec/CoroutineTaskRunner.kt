package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.dto.UpdatePaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlatesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.updateOfferHeader
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Runs one of several suspend blocks selected by kind; the invoke argument is the
// block's receiver (a coroutine scope, animation frame values or a network response).
class CoroutineTaskRunner : suspend (Any?) -> Any? {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val frameIndex: Int

    constructor(second: Any?, kind: Int) {
        this.kind = kind
        this.first = null
        this.second = second
        this.frameIndex = 0
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.frameIndex = 0
    }

    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(first, second, kind)

    constructor(second: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(second, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            15 -> {
                // TicketOptionsViewModel's start (the other version's TicketingViewModel): its setup
                // step is updateOfferHeader, the header, hint and relevantUntil of the offer type.
                val viewModel = first as TicketOptionsViewModel
                withContext(Dispatchers.IO) { viewModel.updateOfferHeader(second as Context) }
                // The other version went on to collect its session's updates when the setup left no
                // pending result; no session update stream stands in this version (see the notes).
            }
            20 -> {
                // OevgActivationViewModel restored its init data: the activation's payment starts
                // again on the main thread (the Datatrans transaction of TicketingCoroutine kind 6,
                // whose result DispatchingLambda kind 6 confirms).
                @Suppress("UNCHECKED_CAST")
                withContext(
                    Dispatchers.Main,
                    TicketingCoroutine(second as PaymentMethodInitDto, first as OevgActivationViewModel, null, 6)
                        as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            25 -> return openAccountManagement()
            26 -> return initPaymentMethod()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
        return Unit
    }

    // "Daten bei SwissPass ändern" (ResultListener6 kind 0): the SwissPass account page opens in the
    // login client, as the other SwissPass pages do; a failure is swallowed. Once the fragment is at
    // least started, the dialogs still shown over it are dismissed, after success and failure alike.
    private suspend fun openAccountManagement(): Any? {
        val fragment = second as Fragment
        try {
            SwissPassLoginClientHolder.getInstance().openSwissPass(PageType.ACCOUNT_MANAGEMENT, "")
        } catch (e: Exception) {
            e.message
        } finally {
            fragment.lifecycle.withStarted {
                fragment.parentFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .forEach { it.dismissAllowingStateLoss() }
            }
        }
        return Unit
    }

    private suspend fun initPaymentMethod(): Any? {
        withContext(
            Dispatchers.Main,
            // The registration's main-thread step with the restored init data and no card: the same
            // block PaymentMethodRegistrationViewModel.register runs after its init request
            // (MultiBodySuspendLambda kind 20).
            MultiBodyTransformLambda(second as PaymentMethodInitDto, null, first as PaymentMethodRegistrationViewModel, null, 25)
        )
        return Unit
    }
}
