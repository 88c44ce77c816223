/*
 * Stand-in backend (see Backend.kt): the push calls of the app's PushService and NotifierService.
 * Devices register their push token and get a registration id; the devices of data.json's
 * "pushRegistrations" are registered from the start. Each registration keeps its token, its
 * notification topics and the metrics the app acknowledged for its messages.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.NotificationTopicsDto
import ch.sbb.mobile.android.vnext.common.dto.PushRegisterRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PushRegisterResponseDto
import ch.sbb.mobile.android.vnext.common.dto.SilentlyLogRequestDto
import java.util.UUID

/** A registered device: its push token, the topics it subscribed and the acknowledged messages by id. */
class PushRegistration(val registrationId: String, var pushToken: String) {
    var topics: Set<String> = emptySet()
    val acknowledged: MutableMap<String, SilentlyLogRequestDto> = linkedMapOf()
}

/** The registrations by id: data.json's devices, then those the app registered. */
fun Backend.pushRegistrations(): MutableMap<String, PushRegistration> = remember("pushRegistrations") {
    val seeded = (data["pushRegistrations"] as List<*>? ?: emptyList<Any>()).map {
        val device = it as Map<*, *>
        PushRegistration(device["registrationId"] as String, device["pushToken"] as String)
    }
    java.util.Collections.synchronizedMap(seeded.associateByTo(linkedMapOf<String, PushRegistration>()) { it.registrationId })
}

fun notifier(backend: Backend) {
    fun registration(call: Call): PushRegistration =
        backend.pushRegistrations()[call.path["registrationId"]] ?: throw NoSuchElementException("no registration ${call.path["registrationId"]}")

    // A new device: a fresh registration id for the token; data.json's device (its token) gets its own id.
    backend.route("POST", "api/v4/push/device-registrations") { call ->
        val request = call.body<PushRegisterRequestDto>(PushRegisterRequestDto::class.java)
        val created = backend.pushRegistrations().values.firstOrNull { it.pushToken == request.pushToken }
            ?: PushRegistration(UUID.randomUUID().toString(), request.pushToken)
        backend.pushRegistrations()[created.registrationId] = created
        Reply.ok(call, PushRegisterResponseDto(created.registrationId))
    }
    // A known device's new token.
    backend.route("PUT", "api/v4/push/device-registrations/{registrationId}") { call ->
        registration(call).pushToken = call.body<PushRegisterRequestDto>(PushRegisterRequestDto::class.java).pushToken
        Reply(200, null)
    }
    backend.route("PUT", "api/v4/push/device-registrations/{registrationId}/notification-settings") { call ->
        registration(call).topics = call.body<NotificationTopicsDto>(NotificationTopicsDto::class.java).notificationTopics.orEmpty()
        Reply(200, null)
    }
    // The metrics of a received push: shown to the user, or why not.
    for (path in listOf("api/v4/push/device-registrations/{registrationId}/messages/{messageId}/metrics",
        "api/notifier/v1/acknowledge/{registrationId}/messages/{messageId}/metrics")) {
        backend.route("PUT", path) { call ->
            registration(call).acknowledged[call.path.getValue("messageId")] =
                call.body<SilentlyLogRequestDto>(SilentlyLogRequestDto::class.java)
            Reply(200, null)
        }
    }
}
