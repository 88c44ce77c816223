package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaType
import com.cyletec.co4

/**
 * type is required: the adapter returns null rather than build one without it.
 */
@co4(generateAdapter = true)
data class InternationalAreaDto(
    val title: String?,
    val type: AreaType
)
