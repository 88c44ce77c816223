/*
 * Gson model whose JSON keys differ from its Kotlin property names.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

data class SwissPassMobileDataCard(
    @SerializedName("ausweisId")
    val sNumber: String,
    @SerializedName("ausstellungsDatum")
    val date: Int
)
