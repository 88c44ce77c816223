/*
 * Holds a ticket's short code and text rows as a kotlinx-serializable value, and returns both
 * unchanged through the StringCodeTicketData accessors.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.StringCodeTicketData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding needs both keys present, though either may be null.
 */
@Serializable
@SerialName("stringCode")
data class StringCodeTicketDataRest (
  val shortCode: String?,
  val rows: List<String>?
) : StringCodeTicketData {
  override fun rows(): List<String>? {
    return rows
  }

  override fun shortCode(): String? {
    return shortCode
  }

}
