/*
 * Gson model of a photo; both string fields are nullable and default to null.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

data class SwissPassMobileImage(
    @SerializedName("photoId")
    val photoId: String? = null,
    @SerializedName("photoData")
    val photoData: String? = null
)
