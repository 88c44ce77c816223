package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class M20240318TransportDesignation(
    val vehicleType: String,
    val transportDisplayName: String,
    val transportInsignia: M20240318TransportInsignia,
    val transportExtraInfo: String,
)
