package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * Private setters block outside assignment. paymentMethods and contracts default to empty lists
 * rather than null, unlike registrationInfo.
 */
class UserRoleDto {

    /**
     * The organisation name the role is connected to.
     */
    var organizationName: String? = null
        private set

    /**
     * Identifier of the user role.
     */
    var roleId: String? = null
        private set

    /**
     * the payment methods the user can use.
     */
    val paymentMethods: List<ZahlungsmittelDto> = emptyList()

    /**
     * the products.
     */
    val contracts: List<ContractDto> = emptyList()

    /**
     * The payment method registration info for the role.
     */
    var registrationInfo: PaymentMethodRegistrationInfoDto? = null
        private set
}
