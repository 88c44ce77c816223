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
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingSetupBlock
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
                val viewModel = first as TicketingViewModel
                withContext(Dispatchers.IO, TicketingSetupBlock(viewModel, second as Context, null))
                // Updates are collected only when setup produced no pending result.
                if (viewModel.pendingResult.value != null) {
                    return Unit
                }
                viewModel.session.updates.collect(UpdatesCollector(viewModel, 10))
            }
            20 -> {
                withContext(
                    Dispatchers.Main,
                    RepositoryCallBlock(second as PaymentMethodInitDto, first as PaymentMethodSetupViewModel, null, 6)
                )
                return Unit
            }
            26 -> return initPaymentMethod()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
        return Unit
    }

    private suspend fun initPaymentMethod(): Any? {
        withContext(
            Dispatchers.Main,
            PaymentInitBlock(second as PaymentMethodInitDto, null, first as PaymentMethodInitViewModel, null, 25)
        )
        return Unit
    }
}
