/*
 * Decodes a tariff and exposes its id, name and pass metadata through the Tariff interface. The
 * JSON key "id" fills tariffId, and passMetas is read with the rb_2 serializer.
 */
package com.zalririx.sdk.internal.domains.pass.tariff

import com.zalririx.sdk.api.domains.pass.PassMeta
import com.zalririx.sdk.api.domains.pass.tariff.Tariff
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.internal.rb_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TariffRest(
    @SerialName("id")
    val tariffId: TariffIdRest,
    val name: String,
    @Serializable(with = rb_2::class)
    val passMetas: List<PassMeta>,
) : Tariff {
  override fun name(): String = name

  override fun passMetas(): List<PassMeta> = passMetas

  /**
   * Returns the wrapped TariffIdRest itself, which was already checked as non-blank when it was
   * built.
   */
  override fun tariffId(): TariffId = tariffId
}
