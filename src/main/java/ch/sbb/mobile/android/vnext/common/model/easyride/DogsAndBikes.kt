/*
 * Holds counts of dogs and bikes; Moshi generates its JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.model.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DogsAndBikes(
    val dogs: Int,
    val bikes: Int
)
