package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * Holds one required non-null String. The backticks only quote the Kotlin name.
 */
@JsonAdapterGeneration(generateAdapter = true)
public class EsavRequestDto(
    public val `value`: String
)
