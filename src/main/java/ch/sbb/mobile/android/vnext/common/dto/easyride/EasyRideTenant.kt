package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum as mba

/**
 * Two constants, so any when over this enum must cover both.
 */
@mba
enum class EasyRideTenant { EASYRIDE, MYRIDE }
