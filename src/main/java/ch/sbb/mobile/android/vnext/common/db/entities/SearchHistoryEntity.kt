package ch.sbb.mobile.android.vnext.common.db.entities

import com.cyletec.co4

/**
 * Only currentTimeInMs is non-null, so JSON without it is rejected.
 */
@co4(generateAdapter = true)
data class SearchHistoryEntity(
    val startId: String?,
    val endId: String?,
    val startName: String?,
    val endName: String?,
    val startType: String?,
    val endType: String?,
    val longitude: Double?,
    val latitude: Double?,
    val currentTimeInMs: Long
)
