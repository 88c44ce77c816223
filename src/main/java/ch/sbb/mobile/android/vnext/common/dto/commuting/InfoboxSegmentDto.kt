package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxSegmentType
import com.cyletec.co4
import com.cyletec.xn4

/**
 * length is an unchecked Int. type comes from the JSON key "lineType", not "type".
 */
@co4(generateAdapter = true)
data class InfoboxSegmentDto(
    val length: Int,
    @xn4(name = "lineType") val type: InfoboxSegmentType,
)
