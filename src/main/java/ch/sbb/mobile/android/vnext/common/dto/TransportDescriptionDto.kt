/*
 * Holds nine optional display strings describing a means of transport, and the JsonClass
 * annotation lets Moshi serialise it through an adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportDescriptionDto(
    val oevIcon: String?,
    val transportIcon: String?,
    val transportLabel: String?,
    val transportIconSuffix: String?,
    val transportText: String?,
    val transportName: String?,
    val transportDirection: String?,
    val transportLabelBgColor: String?,
    val transportLabelTextColor: String?,
)
