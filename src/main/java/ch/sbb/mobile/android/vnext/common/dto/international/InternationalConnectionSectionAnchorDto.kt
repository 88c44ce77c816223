package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.co4

/**
 * Only platform may be null; place and datetime are required.
 */
@co4(generateAdapter = true)
data class InternationalConnectionSectionAnchorDto(
    val place: InternationalPlaceDto,
    val datetime: InternationalDateTimeDto,
    val platform: InternationalPlatformDto?
)
