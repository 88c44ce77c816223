/*
 * Pulls the account's profile and payment methods from the API into the owner's session and
 * stores, and records each sync time in the session preferences. refreshLoginState runs
 * syncProfile on the IO dispatcher, then marks the user logged in and emits on refreshingFlag.
 * Both syncs log and swallow their exceptions, so callers carry on whatever the outcome.
 */
package com.cyletec

import android.content.SharedPreferences
import android.util.Log
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

class ProfileSyncCoroutine(private val owner: AccountManager) {

	/**
	 * The user is marked logged in and the flag emits even if syncProfile failed; on success
	 * refreshingFlag emits twice.
	 */
	suspend fun refreshLoginState() {
		withContext(Dispatchers.IO) {
			syncProfile()
		}
		owner.updateLoginState(true)
		owner.refreshingFlag.emit(Unit)
	}

	suspend fun syncProfile() {
		val session = owner.session

		try {
			val profile: UserProfileDto = owner.apiClient.getUserProfile()
			session.setUserProfile(profile)
			val ticketService = owner.ticketService
			withContext(Dispatchers.IO) {
				ticketService.updateTravelers(profile)
			}
			val now: LocalDateTime = LocalDateTime.now()
			val editor: SharedPreferences.Editor = session.prefs.edit()
			editor.putString("KEY_LAST_PROFILE_SYNC_DATE_TIME", DateTimeUtils.formatDateTime(now))
			editor.apply()
			// Emits only after the profile, travelers and sync time have been stored.
			owner.refreshingFlag.emit(Unit)
		} catch (e: Exception) {
			Log.e(AccountManager.TAG, e.message, e)
		}
	}
    private fun couponsStore() = owner.couponsStore

    suspend fun runCouponSync() = couponsStore().runInBackground()

	suspend fun syncPaymentMethods() {
		try {
			val travelerModel: TravelerModel = owner.ticketService.getAllTravelers()
			val customerPaymentMethods: PaymentMethodsDto =
				owner.apiClient.fetchUserPaymentMethods(swissPassIds = travelerModel.swissPassIds())
			val session = owner.session
			session.setPaymentMethods(customerPaymentMethods)
			// Has-payment-methods is true only when the fetched roles list is non-empty.
			session.setHasPaymentMethods(customerPaymentMethods.roles.isNotEmpty())
			val info: PaymentMethodInfo? = session.getPaymentMethodInfo()
			// Clears the stored selection when there is none or it is not owned by the fetched
			// methods.
			if (info == null || !info.isOwnedBy(customerPaymentMethods)) {
				session.setPaymentMethodInfo(null)
			}
			owner.ticketRepository.savePaymentMethods(customerPaymentMethods)
			val now: LocalDateTime? = LocalDateTime.now()
			val editor: SharedPreferences.Editor = session.prefs.edit()
			if (now == null) {
				editor.remove("KEY_LAST_PAYMENT_METHODS_SYNC_DATE_TIME")
			} else {
				editor.putString("KEY_LAST_PAYMENT_METHODS_SYNC_DATE_TIME", DateTimeUtils.formatDateTime(now))
			}
			editor.apply()
		} catch (e: Exception) {
			Log.e(AccountManager.TAG, e.message, e)
		}
	}
}
