/*
 * Car type codes as a serializable enum, used by their names.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.SerializableEnum

@SerializableEnum
enum class CarType {
    FA,

    WR,

    CC,

    WL,

    CAR,

    LOC
}
