/*
 * Defines the bike traveller that implements Traveller.Bike and is serialized under the serial
 * name "bike", so it can be told apart from other traveller types.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.api.services.tracking.domain.Traveller
import com.zalririx.sdk.internal.PassInfoListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The passes list is encoded and decoded through PassInfoListSerializer, not the default list
 * serializer.
 */
@Serializable
@SerialName("bike")
internal data class Bike(
  override val id: String,
  @Serializable(with = PassInfoListSerializer::class)
  override val passes: List<PassInfo>,
  override val requiresAdditionalCheck: Boolean,
) : Traveller.Bike
