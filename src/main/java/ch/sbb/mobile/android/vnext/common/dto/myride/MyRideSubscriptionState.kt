/*
 * Lists the four states a ride subscription can report, marked with SerializableEnum.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum

@SerializableEnum
enum class MyRideSubscriptionState {
    SUBSCRIBED,
    ACTIVE,
    CANCELLED,
    NOT_YET_ACTIVATED

}
