/*
 * Models a create-companion request body as three serializable variants, each sent under its
 * @SerialName tag so the receiver can tell human, dog and bike apart.
 */
package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Companion payload request model for REST API
 */
@Serializable
sealed interface CreateCompanionRest {
    
    /**
     * The only variant with more than one field; dateOfBirth may be null, but both names are
     * required.
     */
    @Serializable
    @SerialName("human")
    data class Human(
        val firstName: String, 
        val lastName: String, 
        val dateOfBirth: String?
    ) : CreateCompanionRest
    
    @Serializable
    @SerialName("dog")
    data class Dog(val displayName: String) : CreateCompanionRest
    
    @Serializable
    @SerialName("bike")
    data class Bike(val displayName: String) : CreateCompanionRest
}
