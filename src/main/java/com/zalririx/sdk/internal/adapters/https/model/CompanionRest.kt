/*
 * Describes companion entries in a REST payload as a sealed hierarchy that kotlinx.serialization
 * decodes polymorphically, picking human, bike or dog by serial name, with each variant's passes
 * read through PassListSerializer.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.domains.ISO8601Date
import com.zalririx.sdk.internal.PassListSerializer
import com.zalririx.sdk.internal.adapters.json.pass.PassRest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface CompanionRest {
  /**
   * Only this variant carries optional personal details alongside the shared fields.
   */
  @Serializable
  @SerialName("human")
  data class Human(
    val id: String,
    val displayName: String,
    @Serializable(PassListSerializer::class) val passes: List<PassRest>,
    val dateOfBirth: ISO8601Date?,
    val firstName: String?,
    val lastName: String?,
  ) : CompanionRest

  @Serializable @SerialName("bike") data class Bike(val id: String, val displayName: String, @Serializable(PassListSerializer::class) val passes: List<PassRest>) : CompanionRest

  @Serializable @SerialName("dog") data class Dog(val id: String, val displayName: String, @Serializable(PassListSerializer::class) val passes: List<PassRest>) : CompanionRest

  @Serializable
  object UnknownType: CompanionRest
}
