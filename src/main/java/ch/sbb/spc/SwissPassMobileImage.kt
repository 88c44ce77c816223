package ch.sbb.spc

import com.cyletec.AlternateNames

/**
 * Both fields default to null, so either may be absent when the image is built.
 */
data class SwissPassMobileImage(
    @AlternateNames("photoId")
    val photoId: String? = null,
    @AlternateNames("photoData")
    val photoData: String? = null
)
