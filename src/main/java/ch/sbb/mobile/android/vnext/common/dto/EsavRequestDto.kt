/*
 * Holds one required string, value, and is marked for a Moshi JsonClass adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class EsavRequestDto(
    public val `value`: String
)
