/*
 * Lists the kinds of subject a refund item can cover, each tied to an icon resource id.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.DrawableResources2 as IconResources
import com.cyletec.SerializableEnum

@SerializableEnum
enum class RefundItemSubjectType(val icon: Int) {
    BIKE(IconResources.ic_bicycle), PERSON(IconResources.ic_user), DOG(IconResources.ic_dog), CAR(IconResources.ic_car_cropped)
}
