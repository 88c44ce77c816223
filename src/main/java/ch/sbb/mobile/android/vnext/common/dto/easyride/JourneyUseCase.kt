/*
 * Separates CICO from BIBO journeys; JourneyDto.buildSummary uses the be-in/be-out time format
 * only for BIBO.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum as JsonEnumClass
import kotlinx.serialization.json.JsonNames

/**
 * Journey use cases.
 */
@JsonEnumClass(fallback = "CICO")
enum class JourneyUseCase {
    /**
     * JsonNames also accepts the underscored spelling when decoding.
     */
    @JsonNames(names = ["CICO", "CI_CO"])
    CICO,

    @JsonNames(names = ["BIBO", "BI_BO"])
    BIBO
}
