/*
 * Serializable barcode travel token that carries data and barcodeType, with serial name "barcode"
 * and discriminator key "tokenType".
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TravelToken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kotlinx.serialization.json.JsonClassDiscriminator

@SerialName("barcode")
@Serializable
@JsonClassDiscriminator(discriminator = "tokenType")
internal data class BarcodeRest(override val data: String, override val barcodeType: String) : TravelToken.Barcode
