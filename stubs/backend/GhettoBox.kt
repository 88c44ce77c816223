/*
 * Stand-in backend (see Backend.kt): the service notices ("ghetto boxes") of the app's GhettoBoxService
 * (v1, on the mobserv endpoint) and of its fallback service (on the GHETTOBOX_FALLBACK_BASEURL endpoint),
 * answered from data.json's "ghettoBoxes" in the language the app asks for: v1 reads it from the
 * Accept-Language header, the fallback from its path. Each call's language is remembered.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto

/** The languages the app asked for, one per service-notice call, in order. */
fun Backend.ghettoBoxLanguages(): MutableList<String> = remember("ghettoBoxLanguages") { java.util.Collections.synchronizedList(mutableListOf<String>()) }

/** The notices of data.json in [language] (its first two letters); German where a notice has no such text. */
fun Backend.ghettoBoxes(language: String): GhettoBoxesDto {
    val lang = language.take(2).lowercase()
    ghettoBoxLanguages() += lang
    return GhettoBoxesDto(list("ghettoBoxes").map { box ->
        @Suppress("UNCHECKED_CAST")
        fun text(name: String) = (box[name] as Map<String, String>?)?.let { it[lang] ?: it["de"] }
        GhettoBoxDto(box["name"] as String, text("title"), text("text"), text("linkTitle"), text("link"),
            (box["onTime"] as Double).toLong(), (box["offTime"] as Double).toLong())
    })
}

fun ghettoBox(backend: Backend) {
    backend.route("GET", "api/ghettobox/v1") { call ->
        Reply.ok(call, backend.ghettoBoxes(call.header("Accept-Language").orEmpty()))
    }
    backend.route("GET", "services/kanalapi/appandroid/ghettobox/{lang}/latest") { call ->
        Reply.ok(call, backend.ghettoBoxes(call.path.getValue("lang")))
    }
}
