/*
 * User profile exchanged as Moshi JSON, where tkId travels under the JSON name userId and nullable
 * properties are optional.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Salutation
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class UserProfileDto(
    @Json(name = "userId")
    val tkId: String,
    val loginEmail: String,
    val ckmNumber: String?,
    val gender: Salutation?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate,
    val correspondenceEmail: String?,
    val token: String?,
    val address: AddressDto?
)
