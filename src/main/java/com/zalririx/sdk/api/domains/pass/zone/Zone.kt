package com.zalririx.sdk.api.domains.pass.zone

import com.zalririx.sdk.internal.domains.pass.zone.ZoneRest

/**
 * Zone.
 */
interface Zone {

  /**
   * Id of the Zone.
   * @return String
   */
  fun id(): String

  /**
   * Display name of the Zone.
   * @return String
   */
  fun name(): String

  companion object {
    /**
     * Create an instance of Zone.
     * @param id String
     * @param name String
     * @return Zone
     */
    fun create(id: String, name: String): Zone = ZoneRest(id, name)
  }
}
