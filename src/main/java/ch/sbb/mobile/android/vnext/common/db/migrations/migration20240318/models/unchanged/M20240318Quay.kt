/*
 * Quay name plus changed flag; not a data class, so compared by identity.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class M20240318Quay(val name: String, val changed: Boolean)
