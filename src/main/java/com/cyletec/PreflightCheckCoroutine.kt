/*
 * Extension functions on EasyRideViewModel that collect session status, refresh or load state, and
 * run a preflight check. The check's result updates the blocked and pending-payment fields of the
 * view model's state through compare-and-set retry loops. For an expired client it instead tears
 * down the SDK and shows a dialog. A thrown exception is swallowed, so state keeps its previous
 * values.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.AdditionalInfoForUserValueDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.PreflightCheckDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.PreflightResult
import ch.sbb.mobile.android.vnext.common.model.Text

/**
 * Collects the session status into the view model.
 */
private suspend fun EasyRideViewModel.waitForStatus() {
    session.status.collect(EasyRideCollector(this, 5))
}

/**
 * Makes the preflight check request that ensures the user is allowed to use the service.
 */
private suspend fun EasyRideViewModel.runPreflightCheck() {
    // Both conditions must hold, otherwise no request is made and nothing changes.
    if (session.isStarted() && account.isAvailable()) {
        try {
            val response: PreflightCheckDto =
                ApiFactory.create(EasyRideRepository.config)
                    .preflightCheck(EasyRideRepository.preflightRequest)
            settings.preferences.getBoolean("FORCE_BIBO_MODE", false)
            val userMessage: AdditionalInfoForUserValueDto? = response.additionalInfoForUser
            when (response.result) {
                PreflightResult.OK -> {
                    updatePendingPayment(null)
                    // Retries until no other writer changed state between the read and the
                    // compare-and-set, so concurrent updates are not lost; OK clears both the
                    // blocked reason and the pending flag.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(
                                value,
                                value.copy(blockedReason = null, hasPaymentPending = false)
                            )
                        ) break
                    }
                }

                PreflightResult.USER_BLOCKED -> {
                    // Title and detail are null when the response carries no additional user info.
                    val blockedReason =
                        BlockedReason(title = userMessage?.title, detail = userMessage?.message)
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value, value.copy(blockedReason = blockedReason))) break
                    }
                }

                PreflightResult.CLIENT_EXPIRED -> {
                    // The SDK is destroyed and the controller deactivated before the dialog is
                    // shown; state itself is left untouched in this branch.
                    sdkHandler.destroy(
                        DestroyReason("DestroySDK: Preflight-Check -> client expired"),
                        false
                    )
                    controller.setActive(false)
                    clientExpiredDialog.handle(
                        null,
                        ClientExpiredMessage(
                            title = Text(userMessage?.title),
                            message = Text(userMessage?.message)
                        )
                    )
                }

                PreflightResult.PAYMENT_PENDING -> {
                    // Unlike OK, this branch stores the response's pending payment and sets the
                    // pending flag, but it still clears the blocked reason.
                    updatePendingPayment(response.pendingPayment)
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(
                                value,
                                value.copy(blockedReason = null, hasPaymentPending = true)
                            )
                        ) break
                    }
                }
            }
        } catch (e: Exception) {
            // A failed check leaves the state unchanged.
            e.message
        }
    }
}

/**
 * Refreshes the view model.
 */
private suspend fun EasyRideViewModel.refreshState() {
    refresh()
}

/**
 * Loads the view model state without forcing it.
 */
private suspend fun EasyRideViewModel.loadState() {
    load(false)
}
