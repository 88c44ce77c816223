/*
 * Value-equal customer record with first name, last name and birth date, JSON-mapped.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class CustomerDto(
  val firstName: String,
  val lastName: String,
  val dateOfBirth: LocalDate
)
