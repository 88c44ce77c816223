/*
 * Serializable TravelToken string code carrying one required data string, tagged "stringCode".
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TravelToken
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("stringCode")
@JsonClassDiscriminator("tokenType")
internal data class StringCodeRest(override val data: String) : TravelToken.StringCode
