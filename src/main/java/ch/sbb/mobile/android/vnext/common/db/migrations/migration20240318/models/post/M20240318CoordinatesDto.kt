/*
 * Holds a longitude/latitude pair of doubles, serialized to JSON through Moshi.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class M20240318CoordinatesDto(
    val longitude: Double,
    val latitude: Double,
)
