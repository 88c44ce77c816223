/*
 * Parcelable holder for a user's payment methods: standard b2c, half-fare-plus and voucher lists,
 * registration info, and roles that carry their own b2b methods and registration info.
 * findPaymentMethod looks up an identifier across these lists. filterAllowedPaymentMethods splits
 * the allowed types into private types and per-role business types.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.HalfFarePlusPaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.StandardPaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.VoucherPaymentMethodDto
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.BusinessPaymentMethod
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentMethodsDto(
    val b2cPaymentMethods: List<StandardPaymentMethodDto>,
    val halfFarePlusPaymentMethods: List<HalfFarePlusPaymentMethodDto>,
    val voucherPaymentMethods: List<VoucherPaymentMethodDto>,
    val registrationInfo: PaymentMethodRegistrationInfoDto,
    val roles: List<UserRoleDto>
) : Parcelable {

    /**
     * Declared in the body, so Parcelize and the data-class equals leave it out. It is rebuilt
     * from the three lists on each construction, in b2c, half-fare-plus, voucher order.
     */
    val allPaymentMethods: List<PaymentMethodDto> =
        b2cPaymentMethods + halfFarePlusPaymentMethods + voucherPaymentMethods

    val b2cAndVoucherPaymentMethods: List<PaymentMethodDto> = b2cPaymentMethods + voucherPaymentMethods

    fun findPaymentMethod(id: String, embedded: Boolean): PaymentMethodDto {
        val paymentMethods = buildList {
            addAll(allPaymentMethods)
            if (!embedded) {
                addAll(roles.flatMap { it.b2bPaymentMethods })
            }
        }

        // first throws NoSuchElementException when no identifier matches. On duplicates the
        // earliest entry wins, so the non-role lists shadow role b2b methods.
        return paymentMethods.first { it.identifier == id }
    }

    /**
     * @param limitFilter filters the allowed standard payment method types
     * @param embedded when true, no business payment methods are returned
     */
    fun filterAllowedPaymentMethods(
        limitFilter: (PaymentMethodType) -> Boolean = { true },
        embedded: Boolean = false
    ): AllowedPaymentMethodsPerRole {
        // The local roles shadows the property. limitFilter below narrows only the private list,
        // and each role's allowed types pass through unfiltered.
        val roles = if (embedded) listOf() else roles.map {
            BusinessPaymentMethod(
                roleId = it.roleId,
                organizationName = it.organizationName,
                allowedPaymentMethods = it.registrationInfo.allowedStandardPaymentMethodTypes
            )
        }
        return AllowedPaymentMethodsPerRole(
            privatePaymentMethods = registrationInfo.allowedStandardPaymentMethodTypes.filter(limitFilter),
            businessPaymentMethodsPerRole = roles
        )
    }
}
