package com.zalririx.sdk.api.domains.pass.tariff

import com.zalririx.sdk.internal.domains.pass.tariff.TariffIdRest

/**
 * TariffId.
 */
interface TariffId {

  /**
   * TariffId as string.
   * @return String
   */
  fun value(): String

  companion object {
    @JvmStatic
    /**
     * Create a new TariffId.
     * @param value String
     * @return TariffId
     */
    @Throws(IllegalArgumentException::class)
    fun create(value: String): TariffId = TariffIdRest(value)
  }
}
