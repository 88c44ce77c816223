package ch.sbb.mobile.android.vnext.common.views

import android.content.res.ColorStateList
import ch.sbb.mobile.android.vnext.common.model.InfoBoxType

/*
 * InfoBoxLayout.applyInfoBoxType of another version (InfoBoxType stands nowhere; its only caller,
 * InfoBoxView, is out of the build, and the notification boxes that stand use BannerStyle), moved
 * out of the layout as it stands; this file stays out of the build.
 */

fun InfoBoxLayout.applyInfoBoxType(infoBoxType: InfoBoxType) {
    foregroundTintList = ColorStateList.valueOf(context.getColor(infoBoxType.borderColor))
    setBackgroundResource(infoBoxType.backgroundColor)
}
