/*
 * Holds when a version was accepted, together with an md5 string. acceptedAt is written through
 * InstantSerializer. The constructor is private, so callers build instances through create.
 */
package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AcceptedGtcs private constructor(
  @Serializable(with = InstantSerializer::class) val acceptedAt: Instant,
  val version: String,
  val md5: String
) {

  fun acceptedAt(): Instant = acceptedAt

  fun version(): String = version

  fun md5(): String = md5

  companion object {

    /**
     * Does no checks on its arguments; any version or md5 text is stored as given.
     */
    @JvmStatic
    fun create(
      acceptedAt: Instant,
      version: String,
      md5: String
    ): AcceptedGtcs = AcceptedGtcs(
      acceptedAt, version, md5)
  }
}
