/*
 * Request models for updating a companion of one of three kinds. Each kind's serial name tags it,
 * so kotlinx.serialization can pick the right subtype when encoding or decoding through the sealed
 * interface.
 */
package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface UpdateCompanionRest {

    /**
     * Every subtype overrides this, so callers can read the id without checking the kind.
     */
    val id: String

    /**
     * Only this kind has nullable fields. The bike and dog kinds require a non-null display name.
     */
    @Serializable
    @SerialName("human")
    data class Human(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val dateOfBirth: String?,
    ) : UpdateCompanionRest

    @Serializable
    @SerialName("bike")
    data class Bike(
        override val id: String,
        val displayName: String,
    ) : UpdateCompanionRest

    @Serializable
    @SerialName("dog")
    data class Dog(
        override val id: String,
        val displayName: String,
    ) : UpdateCompanionRest
}
