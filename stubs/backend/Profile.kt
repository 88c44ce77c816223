/*
 * Stand-in backend (see Backend.kt): the profile calls of the app's UserService and the commerce
 * calls of the profile's screens, for the SwissPass user whose access token a request carries
 * (SwissPass.kt hands the tokens out; without one a user call is a 401): the user's profile, number
 * plates, payment methods (a registration is kept until its confirmation, which the app sends once
 * the payment stand-in authorized its transaction), marketing consent and terms, the fare networks
 * and international travel cards that travel cards are added from, and the contracts of the user's
 * business roles, and the account's travel cards (a Half-Fare PLUS contract of data.json's
 * "halfFarePlusContracts" with its position; the app counts it activated once the contract
 * has a Half-Fare PLUS payment method, which the activation registers here); from data.json's
 * "profile" and what the app sent since.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.AddressDto
import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkInfoListDto
import ch.sbb.mobile.android.vnext.common.dto.GtcsDto
import ch.sbb.mobile.android.vnext.common.dto.InternationalTravelcardDto
import ch.sbb.mobile.android.vnext.common.dto.MarketingPermissionDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodConfirmDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.HalfFarePlusPaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.StandardPaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.TermsAndConditionsDto
import ch.sbb.mobile.android.vnext.common.dto.SwissPassTravelCardDto
import ch.sbb.mobile.android.vnext.common.dto.TravelCardCountryListDto
import ch.sbb.mobile.android.vnext.common.dto.TravelcardCountryDescriptionDto
import ch.sbb.mobile.android.vnext.common.dto.TravelcardCountryDto
import ch.sbb.mobile.android.vnext.common.dto.TravelcardsDto
import ch.sbb.mobile.android.vnext.common.dto.UpdatePaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.CreateNumberPlateRequestDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlateDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlatesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.UpdateNumberPlateRequestDto
import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.Salutation
import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import java.time.LocalDate
import java.util.UUID

private val Backend.profile: Map<String, Any?>
    @Suppress("UNCHECKED_CAST") get() = data["profile"] as Map<String, Any?>

/** The profile user of data.json with this SwissPass id, or null. */
@Suppress("UNCHECKED_CAST")
fun Backend.profileUser(swissPassId: String): Map<String, Any?>? =
    (profile["users"] as List<Map<String, Any?>>).firstOrNull { it["swissPassId"] == swissPassId }

private fun Map<String, Any?>.text(name: String): String? = this[name] as String?

private fun profileOf(user: Map<String, Any?>): UserProfileDto {
    @Suppress("UNCHECKED_CAST") val address = user["address"] as Map<String, Any?>?
    return UserProfileDto(
        user.text("userId")!!, user.text("loginEmail")!!, user.text("ckmNumber"),
        user.text("gender")?.let { Salutation.valueOf(it) }, user.text("firstName")!!, user.text("lastName")!!,
        LocalDate.parse(user.text("dateOfBirth")), user.text("correspondenceEmail"), null,
        address?.let { AddressDto(it.text("additionalAddressLine"), it.text("country")!!, it.text("city")!!, it.text("postalCode")!!, it.text("street")!!) },
    )
}

/** The user's number plates: those of the data file, then as the app added, changed and deleted them. */
private fun Backend.numberPlates(user: Map<String, Any?>): MutableList<NumberPlateDto> =
    remember("profile.numberPlates.${user["swissPassId"]}") {
        (user["numberPlates"] as List<Map<String, Any?>>? ?: emptyList())
            .map { NumberPlateDto(it.text("identifier")!!, it.text("number")!!, it.text("customDescription")) }.toMutableList()
    }

/** A payment method of the user: a standard one, or the Half-Fare Plus method of a contract. */
private class Method(val identifier: String, val type: PaymentMethodType, val mainLine: String, val subLine: String?,
                     var customDescription: String?, val contractId: String?)

/** A registration the app started, until it confirms it. */
private class Registration(val identifier: String, val type: PaymentMethodType, val contractId: String?)

private fun Backend.paymentMethods(user: Map<String, Any?>): MutableList<Method> =
    remember("profile.paymentMethods.${user["swissPassId"]}") {
        (user["paymentMethods"] as List<Map<String, Any?>>? ?: emptyList()).map {
            Method(it.text("identifier")!!, PaymentMethodType.valueOf(it.text("type")!!), it.text("mainLine")!!, it.text("subLine"),
                it.text("customDescription"), it.text("contractId"))
        }.toMutableList()
    }

private val Backend.registrations get() = remember("profile.registrations") { mutableMapOf<String, Registration>() }

/** The user's payment methods as the wallet and the purchase read them (the Half-Fare Plus ones of [contractIds]). */
private fun Backend.paymentMethodsDto(user: Map<String, Any?>, contractIds: Collection<String>?): PaymentMethodsDto {
    val methods = paymentMethods(user)
    @Suppress("UNCHECKED_CAST")
    val allowed = (profile["allowedPaymentMethodTypes"] as List<String>).map { PaymentMethodType.valueOf(it) }
    return PaymentMethodsDto(
        methods.filter { it.contractId == null }.map {
            StandardPaymentMethodDto(it.identifier, it.mainLine, it.subLine, emptyList(), it.type, it.customDescription)
        },
        methods.filter { it.contractId != null && (contractIds == null || it.contractId in contractIds) }.map {
            HalfFarePlusPaymentMethodDto(it.identifier, it.mainLine, it.subLine, it.contractId!!, emptyList())
        },
        emptyList(),
        PaymentMethodRegistrationInfoDto(allowed),
        emptyList(),
    )
}

/** The payment methods that this call's wallet lists: its login's user's, or with no login the data file's (Commerce.kt). */
fun Call.paymentMethods(): PaymentMethodsDto =
    swissPassUser()?.let { user -> synchronized(backend) { backend.paymentMethodsDto(user, null) } } ?: backend.paymentMethods()

/**
 * The user's travel cards of the data file, valid from their days after today: a Half-Fare PLUS
 * card carries its contract's position (data.json's "halfFarePlusContracts", whose credit the
 * balance call answers).
 */
@Suppress("UNCHECKED_CAST")
private fun Backend.travelCards(user: Map<String, Any?>): TravelcardsDto {
    val today = LocalDate.now()
    return TravelcardsDto((user["travelCards"] as List<Map<String, Any?>>? ?: emptyList()).map { card ->
        val from = today.plusDays((card["fromDays"] as Double).toLong())
        val family = card.text("contractFamily")?.let { TravelCardContractFamily.valueOf(it) }
        val contract = list("halfFarePlusContracts").firstOrNull { family != null && it["contractId"] == card["contractId"] }
        SwissPassTravelCardDto(
            card.text("name")!!, SwissPassType.valueOf(card.text("type")!!),
            card["subtitleLines"] as List<String>?, null,
            TravelCardContractState.ACTIVE, family, card.text("contractId"), contract?.text("positionId"), null, null, null, null,
            card.text("class")?.let { TravelClass.valueOf(it) }, from.toString(), from.plusDays((card["validDays"] as Double).toLong()).toString(),
            null, null, false, EasyRideDisplayMode.NONE, emptyList(),
        )
    })
}

private fun Call.contractIds(): List<String>? = query("halfFarePlusContractIds")?.split(',')?.filter { it.isNotEmpty() }

/** The user's consent: the current terms (accepted or not) and the marketing permissions as last sent. */
private fun Backend.consent(user: Map<String, Any?>): MutableMap<String, Any> =
    remember("profile.consent.${user["swissPassId"]}") {
        @Suppress("UNCHECKED_CAST") val permissions = user["marketingPermissions"] as Map<String, Boolean>? ?: emptyMap()
        mutableMapOf<String, Any>(
            "termsVersion" to (user["acceptedTermsVersion"] ?: ""),
            "permissions" to MarketingPermissionCategory.values().associateWith { permissions[it.name] }.toMutableMap(),
        )
    }

private val Backend.gtc: Map<String, Any?>
    @Suppress("UNCHECKED_CAST") get() = profile["gtc"] as Map<String, Any?>

/**
 * Runs [answer] for the user of the request's token; a request with an unknown token is a 401. A
 * request without a token is left to the next area that answers the call (the purchase's answers
 * for a test that records a login without the login service; none: 404).
 */
private fun Call.asUser(answer: (Map<String, Any?>) -> Reply): Reply? {
    if (header("Authorization") == null) return null
    val user = swissPassUser() ?: return Reply(401, """{"message":"not logged in"}""")
    return synchronized(backend) { answer(user) }
}

fun profile(backend: Backend) {
    backend.route("GET", "api/user/v5/profile") { call -> call.asUser { Reply.ok(call, profileOf(it)) } }

    backend.route("GET", "api/user/v5/number-plates") { call ->
        call.asUser { Reply.ok(call, NumberPlatesResponseDto(backend.numberPlates(it).toList())) }
    }

    backend.route("POST", "api/user/v5/number-plates") { call ->
        call.asUser { user ->
            val request = call.body<CreateNumberPlateRequestDto>(CreateNumberPlateRequestDto::class.java)
            val plates = backend.numberPlates(user)
            plates += NumberPlateDto(UUID.randomUUID().toString(), request.number, request.customDescription)
            Reply.ok(call, NumberPlatesResponseDto(plates.toList()))
        }
    }

    backend.route("PUT", "api/user/v5/number-plates/{id}") { call ->
        call.asUser { user ->
            val request = call.body<UpdateNumberPlateRequestDto>(UpdateNumberPlateRequestDto::class.java)
            val plates = backend.numberPlates(user)
            val index = plates.indexOfFirst { it.identifier == call.path["id"] }
            if (index < 0) return@asUser Reply.notFound("no number plate ${call.path["id"]}")
            plates[index] = NumberPlateDto(plates[index].identifier, request.number, request.customDescription)
            Reply.ok(call, NumberPlatesResponseDto(plates.toList()))
        }
    }

    backend.route("DELETE", "api/user/v5/number-plates/{id}") { call ->
        call.asUser { user ->
            val plates = backend.numberPlates(user)
            if (!plates.removeAll { it.identifier == call.path["id"] }) return@asUser Reply.notFound("no number plate ${call.path["id"]}")
            Reply.ok(call, NumberPlatesResponseDto(plates.toList()))
        }
    }

    backend.route("GET", "api/user/v5/travelcards") { call -> call.asUser { Reply.ok(call, backend.travelCards(it)) } }

    // Payment methods: listed, registered (an init whose process the confirmation names), confirmed,
    // renamed and deleted.
    backend.route("GET", "api/user/v5/payment-methods") { call ->
        call.asUser { Reply.ok(call, backend.paymentMethodsDto(it, call.contractIds())) }
    }

    backend.route("POST", "api/user/v5/payment-methods") { call ->
        call.asUser { _ ->
            val request = call.body<PaymentMethodRequestDto>(PaymentMethodRequestDto::class.java)
            val processId = UUID.randomUUID().toString()
            val registration = Registration(UUID.randomUUID().toString(), request.paymentMethodType, request.halfFarePlusContractId)
            backend.registrations[processId] = registration
            Reply.ok(call, PaymentMethodInitDto(registration.identifier, "mobile-token-$processId", processId))
        }
    }

    backend.route("POST", "api/user/v5/payment-methods/{id}/confirm") { call ->
        call.asUser { user ->
            val confirm = call.body<PaymentMethodConfirmDto>(PaymentMethodConfirmDto::class.java)
            val registration = backend.registrations[confirm.processId]
            if (registration == null || registration.identifier != call.path["id"]) return@asUser Reply.notFound("no registration ${confirm.processId}")
            backend.registrations.remove(confirm.processId)
            // The method is of the type the registration asked for.
            val type = registration.type
            val names = backend.profile["paymentMethodNames"] as Map<*, *>
            backend.paymentMethods(user) += Method(registration.identifier, type, names[type.name] as String? ?: type.name, null,
                confirm.customDescription, registration.contractId)
            Reply.ok(call, backend.paymentMethodsDto(user, confirm.halfFarePlusContractIds))
        }
    }

    backend.route("PATCH", "api/user/v5/payment-methods/{id}") { call ->
        call.asUser { user ->
            val request = call.body<UpdatePaymentMethodRequestDto>(UpdatePaymentMethodRequestDto::class.java)
            val method = backend.paymentMethods(user).firstOrNull { it.identifier == call.path["id"] }
                ?: return@asUser Reply.notFound("no payment method ${call.path["id"]}")
            method.customDescription = request.customDescription
            Reply.ok(call, backend.paymentMethodsDto(user, request.halfFarePlusContractIds ?: call.contractIds()))
        }
    }

    backend.route("DELETE", "api/user/v5/payment-methods/{id}") { call ->
        call.asUser { user ->
            if (!backend.paymentMethods(user).removeAll { it.identifier == call.path["id"] }) {
                return@asUser Reply.notFound("no payment method ${call.path["id"]}")
            }
            Reply.ok(call, backend.paymentMethodsDto(user, call.contractIds()))
        }
    }

    // Consent: the terms to accept (when the user accepted another version) and the marketing
    // permissions, a decision being asked for while one of them was never given.
    backend.route("GET", "api/user/v5/consent") { call ->
        call.asUser { user ->
            val consent = backend.consent(user)
            val version = backend.gtc["version"] as String
            @Suppress("UNCHECKED_CAST") val permissions = consent["permissions"] as Map<MarketingPermissionCategory, Boolean?>
            val accepted = consent["termsVersion"] == version
            Reply.ok(call, PurchasePreconditionsDto(
                TermsAndConditionsDto(version, backend.gtc["content"] as String, !accepted, (consent["termsVersion"] as String).isNotEmpty() && !accepted),
                MarketingPermissionDto(permissions.values.any { it == null }),
                permissions.map { (category, granted) -> DifferentiatedMarketingPermissionDto(category, granted == true) },
            ))
        }
    }

    backend.route("PUT", "api/user/v5/consent") { call ->
        call.asUser { user ->
            val update = call.body<PurchasePreconditionsUpdateDto>(PurchasePreconditionsUpdateDto::class.java)
            val consent = backend.consent(user)
            @Suppress("UNCHECKED_CAST") val permissions = consent["permissions"] as MutableMap<MarketingPermissionCategory, Boolean?>
            update.marketingPermissions?.forEach { permissions[it.category] = it.granted }
            update.acceptedTermsAndConditionsVersion?.let { consent["termsVersion"] = it }
            Reply(204, null)
        }
    }

    backend.route("GET", "api/user/v5/consent/gtc-content") { call ->
        Reply.ok(call, GtcsDto(backend.gtc["version"] as String, backend.gtc["content"] as String))
    }

    // The contract of one of the user's business roles.
    backend.route("GET", "api/user/v5/roles/{roleId}/contracts/{contractId}") { call ->
        call.asUser { user ->
            @Suppress("UNCHECKED_CAST")
            val contract = (user["roles"] as List<Map<String, Any?>>? ?: emptyList()).firstOrNull { it["roleId"] == call.path["roleId"] }
                ?.let { (it["contracts"] as List<Map<String, Any?>>).firstOrNull { c -> c["contractId"] == call.path["contractId"] } }
                ?: return@asUser Reply.notFound("no contract ${call.path["contractId"]}")
            Reply.ok(call, ContractDetailDto(contract.text("contractId")!!, contract.text("name")!!, emptyList(), emptyList()))
        }
    }

    // What travel cards are added from: the fare networks and the international cards by country.
    backend.route("GET", "api/v6/commerce/fare-networks") { call ->
        @Suppress("UNCHECKED_CAST")
        val networks = (backend.profile["fareNetworks"] as List<Map<String, Any?>>).map {
            FareNetworkDto(it.text("id")!!, (it["easyRideId"] as Double).toInt(), it.text("name")!!)
        }
        Reply.ok(call, FareNetworkInfoListDto(networks))
    }

    backend.route("GET", "api/commerce-international/v1/supported-travelcards") { call ->
        @Suppress("UNCHECKED_CAST")
        val countries = (backend.profile["travelCardCountries"] as List<Map<String, Any?>>).map { country ->
            TravelcardCountryDto(
                TravelcardCountryDescriptionDto(country.text("code")!!, country.text("displayName")!!),
                (country["travelCards"] as List<Map<String, Any?>>).map { InternationalTravelcardDto(it.text("identifier")!!, it.text("name")!!, null) },
            )
        }
        Reply.ok(call, TravelCardCountryListDto(countries))
    }
}
