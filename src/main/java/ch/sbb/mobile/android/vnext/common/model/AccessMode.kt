/*
 * Two access modes, each carrying the drawable resource used as its icon.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import com.cyletec.SerializableEnum

@SerializableEnum
enum class AccessMode(val icon: Int) {
    WALK(DrawableResources3.lib_sbb_sa_y),
    WHEELCHAIR(DrawableResources3.lib_sbb_sa_rs),
}
