/*
 * Describes one extra identification input: whether it may be left empty (true unless the JSON
 * says otherwise), its placeholder, and its validation algorithm and input type as plain strings,
 * next to enums of known values.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraIdentificationDto(
    val isOptional: Boolean = true,
    val placeholder: String,
    val validationAlgorithm: String,
    val inputType: String
) {
    /**
     * Each constant holds the Android input-type flags for a text field; ALPHANUMERIC ORs the text
     * class with the visible-password variation.
     */
    enum class InputType(val androidInputType: Int) {
        NUMERIC(android.text.InputType.TYPE_CLASS_NUMBER),
        ALPHANUMERIC(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD),
        ;

        companion object
    }

    enum class ValidationAlgorithm {
        LUHN,
        NONE;

        companion object
    }
}
