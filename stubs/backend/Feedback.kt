/*
 * Stand-in backend (see Backend.kt): the feedback call of the app's NotifierService. A feedback
 * (multipart: the "feedback" JSON part and the attached files) is kept under memory key "feedback"
 * with the names of its files; one without a message is refused.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto

/** A feedback as the app sent it, with the names of the attached files. */
class Feedback(val feedback: FeedbackDto, val files: List<String>)

fun Backend.feedbacks(): MutableList<Feedback> = remember("feedback") { java.util.Collections.synchronizedList(mutableListOf<Feedback>()) }

fun feedback(backend: Backend) {
    backend.route("POST", "api/notifier/v1/feedback") { call ->
        val parts = multipartParts(call)
        val json = parts.firstOrNull { it.first == "feedback" }?.third ?: return@route Reply(400, "no feedback part")
        val feedback = backend.moshi.adapter(FeedbackDto::class.java).fromJson(json)!!
        if (feedback.message.isNullOrBlank()) return@route Reply(400, "no message")
        backend.feedbacks() += Feedback(feedback, parts.mapNotNull { it.second })
        Reply(204, null)
    }
}
