package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonClass

@JsonClass
enum class Reduction {
    NONE,
    HALF_FARE
}
