/*
 * Turns push-notification data into a be-out payload. It first tries a flat Firebase-style map and
 * then a OneSignal-style map. Either parser gives null rather than a partial payload when any
 * field is missing, malformed or throws.
 */
package com.zalririx.sdk.api.services.beout

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.services.beout.BeOutServicePortImpl
import org.json.JSONObject

/**
 * Each missing key or non-numeric number makes the inline `let` chain return null from the whole
 * function. An unknown status name makes valueOf throw, and the catch turns that into null.
 */
private fun fromFirebasePayload(notificationData: Map<String, String>): BeOutNotificationPayload? {
    return try {
        BeOutServicePortImpl.BeOutStatusRest(
            status = notificationData["status"]?.let { BeOutInOutStatus.valueOf(it) } ?: return null,
            updatedAt = notificationData["updatedAt"]?.toLongOrNull()?.let { Instant.ofEpochMilli(it) } ?: return null,
            countdownDuration = notificationData["countdownDuration"]?.toLongOrNull()?.let { Duration.ofMillis(it) } ?: return null,
            trackerId = notificationData["trackerId"]?.let { TrackerId.create(it) } ?: return null,
            userId = notificationData["userId"] ?: return null
        )
    } catch (e: Exception) {
        // Any exception ends the parse with null, so the caller can fall through to the OneSignal
        // parser.
        null.apply { "Error parsing firebase payload, ${e.message}" }
    }
}

/**
 * The fields sit in a JSON object under "a", inside the JSON string stored at "custom". getString
 * throws when a key is absent, and the catch turns that into null. Numbers arrive as strings, so
 * "1500" becomes Instant.ofEpochMilli(1500).
 */
private fun fromOneSignalPayload(notificationData: Map<String, String>): BeOutNotificationPayload? {
    return try {
        notificationData["custom"]?.let { customString ->
            JSONObject(customString).optJSONObject("a")?.let { jsonObject ->
                BeOutServicePortImpl.BeOutStatusRest(
                    status = BeOutInOutStatus.valueOf(jsonObject.getString("status")),
                    updatedAt = jsonObject.getString("updatedAt").toLongOrNull()?.let { Instant.ofEpochMilli(it) } ?: return null,
                    countdownDuration = jsonObject.getString("countdownDuration").toLongOrNull()?.let { Duration.ofMillis(it) } ?: return null,
                    trackerId = TrackerId.create(jsonObject.getString("trackerId")),
                    userId = jsonObject.getString("userId")
                )
            } ?: return null
        }
    } catch (e: Exception) {
        null.apply { "Error parsing OneSignal payload, ${e.message}" }
    }
}

/**
 * A map holding only "custom" has no "status", so the Firebase parse gives null and the OneSignal
 * parse runs. Null means neither format matched.
 */
internal fun BeOutNotificationPayload.Companion.from(notificationData: Map<String, String>): BeOutNotificationPayload? {
    return fromFirebasePayload(notificationData) ?: fromOneSignalPayload(notificationData)
}

/**
 * The be-out status of a tracker, as pushed by the backend or fetched from it.
 */
interface BeOutNotificationPayload {
    val status: BeOutInOutStatus
    val updatedAt: Instant
    val countdownDuration: Duration
    val trackerId: TrackerId
    val userId: String

    /**
     * This empty companion lets the extension above be called as
     * BeOutNotificationPayload.from(map).
     */
    companion object
}
