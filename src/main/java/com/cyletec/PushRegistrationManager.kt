/*
 * Keeps this device's push registration with the backend in step with its Firebase token and the
 * user's notification topics. registerPushToken fetches the token, then either posts a new
 * registration or updates the stored one, and saves the registration id and token in
 * PushPreferences. syncNotificationSettings then sends the topics from buildTopicList under that
 * id, so a saved registration id must exist first. A dirty flag in preferences makes topic syncs
 * retry after a failure. Errors reach callers as PushTokenException with a PushTokenSyncResult and
 * an HTTP status.
 */
package com.cyletec
import com.cyletec.PushTokenException as ServiceException
import com.cyletec.PushTokenException
import kotlinx.coroutines.tasks.await

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.PushRegisterRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PushRegisterResponseDto
import com.google.firebase.messaging.FirebaseMessaging

class PushRegistrationManager(context: Context) {
    val pushRepository: ApiClient = ApiClient.getInstance(context)
    val pushPreferences: PushPreferences = PushPreferences.DEFAULT_DESCRIPTOR.getInstance(context)

    /**
     * A full registration is posted when force is true or no registration id is saved; otherwise
     * the saved id is updated, and only when the token differs from the last registered one.
     */
    suspend fun registerPushToken(force: Boolean) {
        val fcmToken = try {
            fetchFcmToken()
        } catch (e: Exception) {
            // No HTTP call has been made yet, so token failures report status 0.
            throw ServiceException(PushTokenSyncResult.ErrorLoadingPushToken, 0)
        }
        val registrationId = pushPreferences.getRegistrationId()

        val shouldFullyRegister = registrationId.isNullOrEmpty() || force

        if (shouldFullyRegister) {
            val response: PushRegisterResponseDto = try {
                ApiClient.pushService().postPushDeviceRegistrations(PushRegisterRequestDto(fcmToken))
            } catch (e: Exception) {
                throw ServiceException(PushTokenSyncResult.ErrorRegisterPushToken, errorCodeOf(e))
            }
            pushPreferences.saveRegistration(response.registrationId, fcmToken)
        } else {
            val id = pushPreferences.getRegistrationId() ?: return

            // Only update if token actually changed
            if (fcmToken == pushPreferences.pushTokenPreferences.getString("LAST_REGISTERED_PUSH_TOKEN", null)) return

            // If the backend error carries the REGISTER_DEVICE action, the method calls itself
            // with force true. That path never reaches this branch, so the recursion stops after
            // one level.
            try {
                pushRepository.registerPushDevice(id, fcmToken)
            } catch (e: Exception) {
                if (backendErrorOf(e).action != BackendErrorDto.MobservAction.REGISTER_DEVICE) {
                    throw ServiceException(PushTokenSyncResult.ErrorUpdatePushToken, errorCodeOf(e))
                }
                // The backend asks for the device to be registered again
                registerPushToken(true)
                return
            }
            // Saving the same id with the new token makes the next call with this token return
            // early.
            pushPreferences.saveRegistration(id, fcmToken)
        }
    }

    /**
     * Without force, the sync is skipped only when the dirty flag is stored as false; an absent
     * flag reads as true, so a first call syncs. A missing registration id makes requireNotNull
     * throw inside the try, so the flag stays set and the error is rethrown.
     */
    suspend fun syncNotificationSettings(force: Boolean) {
        if (force) {
            pushPreferences.setNotificationSettingsSyncDirty(true)
        } else if (!pushPreferences.preferences.getBoolean("KEY_NOTIFICATION_SETTINGS_SYNC_DIRTY", true)) {
            return
        }

        try {
            pushRepository.updatePushNotificationTopics(
                registrationId = requireNotNull(pushPreferences.getRegistrationId()),
                pushNotificationTopics = buildTopicList()
            )
            pushPreferences.setNotificationSettingsSyncDirty(false)
        } catch (error: Exception) {
            pushPreferences.setNotificationSettingsSyncDirty(true)
            throw error
        }
    }

    /**
     * Sends the notification topics for the current registration; forced after a new registration.
     */
    suspend fun submitToken(force: Boolean) = syncNotificationSettings(force)

    suspend fun fetchFcmToken(): String {
        return FirebaseMessaging.getInstance().token.await() ?: throw PushTokenException("$TAG token is null")
    }

    private fun errorCodeOf(error: Exception): Int = error.httpStatusCode()

    /**
     * The backend's error body; an error without one reads as the UNKNOWN action.
     */
    private fun backendErrorOf(error: Exception): BackendErrorDto =
        (error as? BackendErrorWrapper)?.backendErrorDto ?: BackendErrorDto(null, null, null, null, null)

    /**
     * Example: with change assistant off, any push on and commute on, the list holds the
     * DISTURBANCE and COMMUTING_ROUTE_DISTURBANCE topics; with everything off it is empty.
     */
    fun buildTopicList(): List<String> =
        buildList {
            if (pushPreferences.preferences.getBoolean("CHANGE_ASSISTANT_PUSH_ENABLED", true)) {
                add(DisturbanceType.CHANGE_ASSISTANCE_AND_DISTURBANCE.toString())
            } else if (pushPreferences.isAnyPushEnabled()) {
                add(DisturbanceType.DISTURBANCE.toString())
            }

            if (pushPreferences.isCommuteDisruptionPushEnabled()) {
                add(DisturbanceType.COMMUTING_ROUTE_DISTURBANCE.toString())
            }
        }

    /**
     * PROVIDER, holder and serviceLocator all return this same key, whose factory casts its
     * argument to Context.
     */
    companion object : ServiceKey<PushRegistrationManager>({ context: Any? -> PushRegistrationManager(context as Context) }) {
        val TAG: String = PushRegistrationManager::class.java.simpleName

        @JvmField
        val PROVIDER: ServiceKey<PushRegistrationManager> = this

        val holder: ServiceKey<PushRegistrationManager> get() = this

        val serviceLocator: ServiceKey<PushRegistrationManager> get() = this
    }
}
