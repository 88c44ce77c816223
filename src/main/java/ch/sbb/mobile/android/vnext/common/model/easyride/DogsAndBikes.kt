package ch.sbb.mobile.android.vnext.common.model.easyride

import com.cyletec.JsonAdapterGeneration

/**
 * Both counts are required, and the adapter rejects JSON that lacks either one.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class DogsAndBikes(
    val dogs: Int,
    val bikes: Int
)
