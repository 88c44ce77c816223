package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * Unlike UserRoleDto, these lists stay null, not empty, until set.
 */
class ZahlungsmittelsDto{

    /**
     * the payment methods of the user
     */
    var paymentMethods: List<ZahlungsmittelDto>? = null
        private set

    /**
     * the payment method registration info
     */
    var registrationInfo: PaymentMethodRegistrationInfoDto? = null
        private set

    /**
     * The roles of the user.
     */
    var roles: List<UserRoleDto>? = null
        private set
}
