package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Salutation
import com.cyletec.JsonAdapterGeneration
import com.cyletec.PropertyOptions
import java.time.LocalDate

/**
 * tkId is read from and written to the JSON name userId. The nullable properties may be absent.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class UserProfileDto(
    @PropertyOptions(name = "userId")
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
