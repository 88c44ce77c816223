package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum as JsonEnumClass
import kotlinx.serialization.json.JsonNames as NamedItems

/**
 * Journey use cases.
 */
@JsonEnumClass(fallback = "CICO")
enum class JourneyUseCase {
    /**
     * Both spellings map here. Unrecognized names also fall back to CICO.
     */
    @NamedItems(names = ["CICO", "CI_CO"])
    CICO,

    @NamedItems(names = ["BIBO", "BI_BO"])
    BIBO
}
