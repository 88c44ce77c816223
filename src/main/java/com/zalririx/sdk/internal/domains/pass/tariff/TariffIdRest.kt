/*
 * Wraps a tariff id string in an inline value class that kotlinx.serialization encodes as the bare
 * string.
 */
package com.zalririx.sdk.internal.domains.pass.tariff

import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class TariffIdRest(val value: String) : TariffId {
  init {
    // This also runs when decoding, so a blank or whitespace-only id throws
    // IllegalArgumentException.
    require(value.isNotBlank()) { "tariffId must not be blank: '${value}'" }
  }

  override fun value(): String = value
}
