/*
 * Sealed traveller variants that kotlinx.serialization encodes polymorphically, writing each
 * subtype's SerialName as its discriminator value and, except for User, an id string.
 */
package com.zalririx.sdk.api.services.tracking.domain

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class TravellerDraft {
    /**
     * A singleton with no fields, so only its discriminator is encoded.
     */
    @Serializable
    @SerialName("user")
    public object User : TravellerDraft()

    @Serializable
    @SerialName("human")
    public data class Human(
        @Keep
        val id: String
    ) : TravellerDraft()

    @Serializable
    @SerialName("dog")
    public data class Dog(
        @Keep
        val id: String
    ) : TravellerDraft()

    @Serializable
    @SerialName("bike")
    public data class Bike(
        @Keep
        val id: String
    ) : TravellerDraft()
}
