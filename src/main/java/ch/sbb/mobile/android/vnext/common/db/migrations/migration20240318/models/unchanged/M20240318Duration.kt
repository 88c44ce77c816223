/*
 * A labelled duration in minutes, serialized by Moshi through a generated adapter.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class M20240318Duration(val localizedLabel: String, val durationInMinutes: Int)
