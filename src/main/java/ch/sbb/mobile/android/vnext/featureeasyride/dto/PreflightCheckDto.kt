package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.featureeasyride.model.PreflightResult
import com.squareup.moshi.JsonClass

/**
 * Both fields are optional; an absent or null result stays null.
 */
@JsonClass(generateAdapter = true)
class PreflightCheckDto(
    val result: PreflightResult? = null,
    /** Schlüssel-Wert-Paare; fehlt der Eintrag im JSON, bleibt die Map leer. */
    val values: Map<String, String> = emptyMap()
)
