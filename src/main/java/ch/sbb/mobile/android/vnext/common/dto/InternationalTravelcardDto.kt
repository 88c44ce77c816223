/*
 * Holds one international travelcard as read from JSON and turns it into
 * InternationalTravelcardModel, converting the optional extra-identification strings into enum
 * constants and taking the country code from the caller.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalTravelcardDto(
    val identifier: String,
    val name: String,
    val extraIdentification: ExtraIdentificationDto?
) {
    /**
     * Matching compares the strings with the constant names exactly, so a difference in case also
     * falls back; the model gets inputType.androidInputType rather than the enum, and its first
     * argument is always null.
     */
    fun toModel(countryCode: String): InternationalTravelcardModel {
        // unknown or missing names fall back to NONE / ALPHANUMERIC
        val validationAlgorithm = ExtraIdentificationDto.ValidationAlgorithm.entries
            .find { alg -> alg.name == extraIdentification?.validationAlgorithm }
            ?: ExtraIdentificationDto.ValidationAlgorithm.NONE
        val placeholder = extraIdentification?.placeholder
        val inputType = ExtraIdentificationDto.InputType.entries
            .find { type -> type.name == extraIdentification?.inputType }
            ?: ExtraIdentificationDto.InputType.ALPHANUMERIC
        return InternationalTravelcardModel(
            null,
            identifier,
            name,
            countryCode,
            validationAlgorithm,
            placeholder,
            inputType.androidInputType
        )
    }
}
