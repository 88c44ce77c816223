/*
 * Wraps a zone id string, and validateId checks it on each construction.
 */
package com.zalririx.sdk.api.domains.pass.zone

import kotlinx.serialization.Serializable
import validation.validateId

@Serializable
@JvmInline
value class ZoneId(val value: String) {
  init {
    validateId(value)
  }
}
