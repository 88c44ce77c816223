package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import com.cyletec.co4

/**
 * Longitude comes before latitude, matching the adapter's options list. Both are required and
 * non-null.
 */
@co4(generateAdapter = true)
internal data class M20240318CoordinatesDto(
    val longitude: Double,
    val latitude: Double,
)
