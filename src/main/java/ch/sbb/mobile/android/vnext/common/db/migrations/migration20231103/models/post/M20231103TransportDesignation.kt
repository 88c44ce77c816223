/*
 * Moshi model with four required, non-nullable fields, one of them a nested
 * M20231103TransportInsignia.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class M20231103TransportDesignation(
    val vehicleType: String,
    val transportDisplayName: String,
    val transportInsignia: M20231103TransportInsignia,
    val transportExtraInfo: String
)
