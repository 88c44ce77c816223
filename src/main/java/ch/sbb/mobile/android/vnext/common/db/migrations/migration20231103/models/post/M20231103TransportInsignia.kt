/*
 * Moshi model pairing a required identifier with an optional detail string.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class M20231103TransportInsignia(
    val identifier: String,
    val detail: String?
)
