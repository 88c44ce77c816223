/*
 * Runs separate sync steps for a SyncTarget: auth and profile updates on the ghetto box manager,
 * guest payment method types and ghetto box sync (both timestamped in shared preferences), a
 * session refresh and clearing the onboarding flag. Only the payment and ghetto box steps catch
 * exceptions; the others pass failures to the caller.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.GuestPaymentMethodTypesDto
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object SyncCoroutine {

    suspend fun syncAuthState(target: SyncTarget) {
        target.ghettoBoxManager.update(true)
    }
    suspend fun syncProfileKind2(target: SyncTarget) {
        withContext(Dispatchers.IO) {
            // The same routine runs with kind 2 here and kind 3 below, both on the IO dispatcher.
            ProfileSyncCoroutine.run(target.ghettoBoxManager, 2)
        }
    }
    suspend fun syncProfileKind3(target: SyncTarget) {
        withContext(Dispatchers.IO) {
            ProfileSyncCoroutine.run(target.ghettoBoxManager, 3)
        }
    }
    suspend fun syncGuestPaymentMethods(target: SyncTarget) {
        try {
            val dto: GuestPaymentMethodTypesDto = ApiServiceFactory.create(ApiClient.serviceFactory)
                .getUserGuestPaymentMethodTypes()
            val types = dto.paymentMethodTypes
            // Type names are stored comma-joined, so types A and B become "A,B". An empty list
            // leaves the previously stored value in place.
            if (types.isNotEmpty()) {
                target.preferences.sharedPreferences.edit()
                    .putString("KEY_GUEST_PAYMENT_METHODS", types.joinToString(",") { it.name }).apply()
            }
            // The sync time is stored even when no payment method types were returned
            target.preferences.sharedPreferences.edit()
                .putString("KEY_LAST_GUEST_PAYMENT_METHODS_SYNC_DATE_TIME",
                    DateTimeUtils.format(LocalDateTime.now()))
                .apply()
        } catch (e: Exception) {
            e.message
        }
    }
    suspend fun syncGhettoBoxes(target: SyncTarget) {
        try {
            target.ghettoBoxManager.sync()
        } catch (e: Exception) {
            e.message
            // Returning here skips the timestamp, so the sync time is written only after sync()
            // succeeds.
            return
        }
        try {
            target.preferences.sharedPreferences.edit()
                .putString("KEY_LAST_GHETTO_BOX_SYNC_DATE_TIME",
                    DateTimeUtils.format(LocalDateTime.now()))
                .apply()
        } catch (e: Exception) {
            e.message
        }
    }
    suspend fun refreshSession(target: SyncTarget) {
        target.authService.refresh(false)
    }
    suspend fun setOnboarding(target: SyncTarget) {
        target.easyRideRepository.setOnboardingFlag(false)
    }
}
