package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.cyletec.JsonAdapterGeneration

/**
 * Property names here are the JSON keys that M20240318DurationJsonAdapter reads and writes.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class M20240318Duration(val localizedLabel: String, val durationInMinutes: Int)
