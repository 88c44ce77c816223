/*
 * Defines a user profile that is read through accessor methods and changed only through methods
 * that return a UserDetails, since the interface has no setters. To change several fields, a
 * caller builds an Update from the current details, edits it with its copy-returning methods and
 * passes it to applying. The withUpdated methods cover single changes, including notification
 * phone and default class level, which Update has no copy method for. Id, account, email, referral
 * code and client options are not in Update, so applying cannot carry changes to them.
 */
package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.api.domains.UserClientOption
import com.zalririx.sdk.api.services.tracking.domain.CommunityId

interface UserDetails {
    fun id(): String
    fun account(): String
    fun firstName(): String?
    fun lastName(): String?
    fun email(): String
    fun phone(): String?
    fun notificationPhone(): String?
    fun dateOfBirth(): String?
    fun referralCode(): String
    fun defaultClassLevel(): ClassLevel?
    fun language(): String
    fun paymentMethodReminder(): String
    fun originalCommunity(): String
    fun financeEmail(): String?
    fun acceptedGtcs(): AcceptedGtcs?
    fun acceptedPp(): AcceptedPp?
    fun clientOptions(): Set<UserClientOption>
    fun applying(update: Update): UserDetails
    fun withUpdatedLanguage(language: String): UserDetails
    fun withUpdatedNotificationPhone(notificationPhoneNumber: PhoneNumber): UserDetails
    fun withUpdatedDefaultClassLevel(classLevel: ClassLevel?): UserDetails
    fun additionalCommunityIds(): List<CommunityId>
    fun withUpdatedFinancialEmail(financialEmail: String?): UserDetails
    fun withUpdatedPersonalInfo(firstName: String?, lastName: String?, birthDate: String?): UserDetails
    /**
     * Takes both acceptances in one call and neither may be null, even though their getters return
     * nullable values.
     */
    fun withUpdatedAcceptedGtcsAndPp(acceptedGtcs: AcceptedGtcs, acceptedPp: AcceptedPp): UserDetails

    data class Update(
        var firstName: String?,
        var lastName: String?,
        var phone: String?,
        var dateOfBirth: String?,
        var language: String,
        var financeEmail: String?,
        var acceptedGtcs: AcceptedGtcs?,
        var acceptedPp: AcceptedPp?,
        var notificationPhone: String?,
        var defaultClassLevel: ClassLevel?,
    ) {
        /**
         * Copies every editable field from the given details, so any field the caller leaves alone
         * keeps its current value in the Update.
         */
        constructor(userDetails: UserDetails) : this(
            userDetails.firstName(),
            userDetails.lastName(),
            userDetails.phone(),
            userDetails.dateOfBirth(),
            userDetails.language(),
            userDetails.financeEmail(),
            userDetails.acceptedGtcs(),
            userDetails.acceptedPp(),
            userDetails.notificationPhone(),
            userDetails.defaultClassLevel(),
        )

        /**
         * Each of these methods returns an edited copy and leaves the receiver unchanged, so calls
         * can be chained, e.g. Update(details).firstName("Ann").language("de").
         */
        fun firstName(firstName: String?): Update = copy(firstName = firstName)
        fun lastName(lastName: String?): Update = copy(lastName = lastName)
        fun phone(phone: String?): Update = copy(phone = phone)
        fun dateOfBirth(dateOfBirth: String?): Update = copy(dateOfBirth = dateOfBirth)
        fun language(language: String): Update = copy(language = language)
        fun financeEmail(financeEmail: String?): Update = copy(financeEmail = financeEmail)
        fun acceptedGtcs(acceptedGtcs: AcceptedGtcs?): Update = copy(acceptedGtcs = acceptedGtcs)
        fun acceptedPp(acceptedPp: AcceptedPp?): Update = copy(acceptedPp = acceptedPp)
    }
}
