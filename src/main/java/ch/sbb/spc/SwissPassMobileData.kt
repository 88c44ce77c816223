/*
 * Gson model of a person's card details; each property maps to the JSON key named in its
 * annotation.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

data class SwissPassMobileData(
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("baseCardNumber")
    val baseCardNumber: String,
    @SerializedName("customerNumber")
    val customerNumber: String,
)
