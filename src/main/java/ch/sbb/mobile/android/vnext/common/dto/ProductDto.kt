/*
 * Carries a required Int id, a title that defaults to empty, and two optional nullable strings.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDto(
    val id: Int,
    val title: String = "",
    val info: String? = null,
    val iconIdentifier: String? = null
)
