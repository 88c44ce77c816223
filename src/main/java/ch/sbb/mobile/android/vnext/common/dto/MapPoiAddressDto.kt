/*
 * Address of a map point: city is required, street may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapPoiAddressDto(
    val city: String,
    val street: String?)
