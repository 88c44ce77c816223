package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.pre

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Realtime info of a connection in the shape it had before this migration.
 */
@JsonClass(generateAdapter = true)
internal class M20231103RealtimeInfoConnection(
    @Json(name = "abfahrtIstZeit")
    val departureActualTime: String,
    @Json(name = "abfahrtIstDatum")
    val departureActualDate: String,
    @Json(name = "ankunftIstZeit")
    val destinationActualTime: String,
    @Json(name = "ankunftIstDatum")
    val destinationActualDate: String
)
