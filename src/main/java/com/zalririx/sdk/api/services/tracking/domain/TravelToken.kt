/*
 * A travel token is an image with an optional MIME type, a barcode with its type, or a plain
 * string, and each form carries its payload in data.
 */
package com.zalririx.sdk.api.services.tracking.domain

import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serialized JSON names the concrete subtype in a "tokenType" field instead of the default
 * discriminator.
 */
@JsonClassDiscriminator(discriminator = "tokenType")
sealed interface TravelToken {
    interface Image: TravelToken {
        val data: String
        val mimeType: String?
    }

    interface Barcode: TravelToken {
        val data: String
        val barcodeType: String
    }

    interface StringCode : TravelToken {
        val data: String
    }
}
