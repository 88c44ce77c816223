package com.zalririx.sdk.api.domains

import java.util.Locale

/**
 * Representing valid IETF language tag.
 *
 * @param languageTag the IETF tag for the current language.
 * Following errors is thrown:
 * - [IllegalArgumentException] if the languageTag does not represent a valid [Locale] (including missing language)
 */
class Language private constructor(val languageTag: String) {
    companion object {
        /**
         * The tag must be 1 to 35 characters. Only the parsed language part is stored, so "de-CH"
         * becomes "de".
         */
        @JvmStatic
        fun of(ietfLanguageTag: String) = Language(
            require(
                ietfLanguageTag.isNotEmpty() && ietfLanguageTag.length <= 35
            ) { "Invalid IETF language tag found: '$ietfLanguageTag'. Empty or too long." }
                .run { Locale.forLanguageTag(ietfLanguageTag)}
                .language
                .run { if (isNotEmpty()) this else null }
                ?.run { this }
                ?: run {
                    // Thrown when parsing yields an empty language, as happens for ill-formed
                    // tags.
                    throw IllegalArgumentException("Invalid IETF language tag found: $ietfLanguageTag")
                }
        )
    }
}
