/*
 * Holds a MyRide subscription as sent in JSON. The registration state is required, while the
 * subscription model, the subscription state and the five dates may each be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class MyRideSubscriptionDto(
    val registrationState: MyRideRegistrationState,
    val subscriptionModel: MyRideSubscriptionModel?,
    val subscriptionState: MyRideSubscriptionState?,
    val subscriptionActivatedAt: LocalDate?,
    val subscriptionPeriodStartAt: LocalDate?,
    val subscriptionPeriodEndAt: LocalDate?,
    val subscriptionRenewAt: LocalDate?,
    val firstPossibleSmartActivationDate: LocalDate?,
)
