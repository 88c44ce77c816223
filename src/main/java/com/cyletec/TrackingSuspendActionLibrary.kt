@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec
import com.cyletec.TicketConfigRepository as TravelDataStore
import com.cyletec.NavigationTab as MainTab

import com.cyletec.AlertStyle as ErrorSeverity
import com.cyletec.TrackingEventData as TrackingEvent
import ch.sbb.mobile.android.vnext.R.string as CommonStrings
import ch.sbb.mobile.android.vnext.R.integer as CommonIntegers
import android.location.Location
import android.os.Build
import android.widget.Toast

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutePlannedTripsDto
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel

import java.security.KeyStore
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.Dispatchers

/**
 * The kinds of TrackingSuspendAction that no file of the tree builds (all but 18 and 21; 23),
 * moved out of it as they stand; this file stays out of the build.
 */
class TrackingSuspendActionLibrary(
    @JvmField val receiver: Any,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createFor(value, completion as Continuation<Any?>) as Continuation<Unit>

    private fun createFor(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val m = receiver
        return when (kind) {
            0 -> TrackingSuspendActionLibrary(m as Tracker, completion, 0)
            1 -> TrackingSuspendActionLibrary(m as RepositoryHolder, completion, 1)
            2 -> TrackingSuspendActionLibrary(m as CheckoutFragment, completion, 2)
            3 -> TrackingSuspendActionLibrary(m as ConnectionOverviewViewModel, completion, 3)
            4 -> TrackingSuspendActionLibrary(m as TicketPurchaseViewModel, completion, 4)
            5 -> TrackingSuspendActionLibrary(m as BaseProfileSettingsFragment, completion, 5)
            6 -> TrackingSuspendActionLibrary(m as TicketOffersViewModel, completion, 6)
            7 -> TrackingSuspendActionLibrary(m as PlateSelectionDialog, completion, 7)
            8 -> TrackingSuspendActionLibrary(m as PlateListLoader, completion, 8)
            9 -> TrackingSuspendActionLibrary(m as PushRegistrationManager, completion, 9)
            10 -> TrackingSuspendActionLibrary(m as CommuteDetailViewModel, completion, 10)
            11 -> TrackingSuspendActionLibrary(m as CommutingRouteViewModel, completion, 11)
            12 -> TrackingSuspendActionLibrary(m as FlowLoader, completion, 12)
            13 -> TrackingSuspendActionLibrary(m as ConnectionDetailFragment, completion, 13)
            14 -> TrackingSuspendActionLibrary(m as RecordTable, completion, 14)
            15 -> TrackingSuspendActionLibrary(m as NetworkHolder, completion, 15)
            16 -> TrackingSuspendActionLibrary(m as StateHolder, completion, 16)
            17 -> TrackingSuspendActionLibrary(m as DepartureTableDetailViewModel, completion, 17)
            19 -> TrackingSuspendActionLibrary(m as TravelDataStore, completion, 19)
            20 -> TrackingSuspendActionLibrary(m as LocationTable, completion, 20)
            22 -> TrackingSuspendActionLibrary(m as StateViewModel, completion, 22)
            24 -> TrackingSuspendActionLibrary(m as EasyRideReportFragment, completion, 24)
            25 -> TrackingSuspendActionLibrary(m as ExploreHomeFragment, completion, 25)
            26 -> TrackingSuspendActionLibrary(m as TicketingFragment, completion, 26)
            27 -> TrackingSuspendActionLibrary(m as FlowCombiner, completion, 27)
            28 -> TrackingSuspendActionLibrary(m as AuthActionCoroutine, completion, 28)
            23 -> TrackingSuspendActionLibrary(m as EasyRideOnboardingPermissionsFragment, completion, 23)
            else -> TrackingSuspendActionLibrary(m as MultiStepSuspendLambda, completion, 29)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as TrackingSuspendActionLibrary).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendValue(result.value)

    private fun invokeSuspendValue(result: Any?): Any? = when (kind) {
        0 -> invokeSuspendTracking(result)
        1 -> invokeSuspendAuth(result)
        2 -> invokeSuspendCheckout(result)
        3 -> invokeSuspendOverview(result)
        4 -> invokeSuspendPurchase(result)
        5 -> invokeSuspendProfile(result)
        6 -> invokeSuspendTicketing(result)
        7 -> invokeSuspendPlateDialog(result)
        8 -> invokeSuspendPlateList(result)
        9 -> invokeSuspendPush(result)
        10 -> invokeSuspendCommuteDetail(result)
        11 -> invokeSuspendCommuteRoute(result)
        12 -> loadAndSortItems(result)
        13 -> invokeSuspendConnectionDetail(result)
        14 -> fetchWithDefaults(result)
        15 -> loadInvoiceDetails(result)
        16 -> collectAllStates(result)
        17 -> refreshDepartures(result)
        19 -> loadTripData(result)
        20 -> queryPendingUploads(result)
        22 -> runToggleFlow(result)
        24 -> submitEasyRideForm(result)
        25 -> requestLocationPermission(result)
        26 -> submitPurchaseRequest(result)
        27 -> awaitCompletion(result)
        28 -> runPermissionCheck(result)
        23 -> requestActivityPermission(result)
        else -> invokeSuspendFlow(result)
    }

    private fun invokeSuspendTracking(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                // If the load returns the value held in ul, this returns it unchanged and the body
                // continues at label 1 with the travelers as result.
                label = 1
                value = (receiver as Tracker).travelerRepository.loadTravelers(false, this)
                if (value === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val travelers = value as List<TravelerModel>
        // The first traveler flagged as main is used. If none is flagged, user is null.
        val user = travelers.firstOrNull { it.isMainTraveler }
        val m = receiver as Tracker
        val params = buildList<TrackingParam> {
            TrackingKeys.requireValid("deposited_payment_methods")
            val paymentMethods = TrackingParam(
                "deposited_payment_methods",
                m.userSettings.depositedPaymentMethodCount().coerceAtLeast(0),
            )
            TrackingKeys.requireValid("marketing_permission")
            val marketingPermission = TrackingParam(
                "marketing_permission",
                !m.userSettings.marketingPermissions().isEmpty(),
            )
            TrackingKeys.requireValid("advertisement_permission")
            val advertisementPermission = TrackingParam(
                "advertisement_permission",
                m.appSettings.preferences.getBoolean("KEY_ADVERTISEMENT_ENABLED", true) &&
                    m.appSettings.isAdvertisementConsentGiven(),
            )
            TrackingKeys.requireValid("simplified_purchase")
            val simplifiedPurchase = TrackingParam("simplified_purchase", m.userSettings.isSimplifiedPurchaseEnabled())
            TrackingKeys.requireValid("disruption_notification")
            val disruptionNotification = TrackingParam("disruption_notification", m.pushSettings.isDisruptionPushEnabled())
            TrackingKeys.requireValid("disruption_change_notification")
            val disruptionChangeNotification = TrackingParam(
                "disruption_change_notification",
                m.pushSettings.preferences.getBoolean("CHANGE_ASSISTANT_PUSH_ENABLED", true),
            )
            TrackingKeys.requireValid("disruption_commute_notification")
            val disruptionCommuteNotification = TrackingParam(
                "disruption_commute_notification",
                m.pushSettings.isCommutePushEnabled(),
            )
            TrackingKeys.requireValid("deposited_travelcards")
            val depositedTravelcards = TrackingParam(
                "deposited_travelcards",
                travelers.count { it.travelCard != TravelCardType.NONE },
            )
            TrackingKeys.requireValid("deposited_half_fare_travelcards")
            val halfFareTravelcards = TrackingParam(
                "deposited_half_fare_travelcards",
                travelers.count { it.travelCard == TravelCardType.HALF_FARE },
            )
            TrackingKeys.requireValid("deposited_ga_2nd_class")
            val gaSecondClass = TrackingParam(
                "deposited_ga_2nd_class",
                travelers.count { it.travelCard == TravelCardType.GA_SECOND },
            )
            TrackingKeys.requireValid("deposited_ga_1st_class")
            val gaFirstClass = TrackingParam(
                "deposited_ga_1st_class",
                travelers.count { it.travelCard == TravelCardType.GA_FIRST },
            )
            TrackingKeys.requireValid("deposited_regional_travelcards")
            val regionalTravelcards = TrackingParam(
                "deposited_regional_travelcards",
                travelers.sumOf { it.regionalTravelcards.size },
            )
            TrackingKeys.requireValid("biometric_usage")
            val biometricUsage = TrackingParam("biometric_usage", m.userSettings.isBiometricEnabled())
            TrackingKeys.requireValid("onboardinformation")
            val onboardInformation = TrackingParam(
                "onboardinformation",
                m.appSettings.preferences.getBoolean("KEY_COCKPIT_USER_ENABLED", false),
            )
            TrackingKeys.requireValid("nat_manual_travelcards")
            val manualTravelcards = TrackingParam(
                "nat_manual_travelcards",
                travelers.sumOf {
                    // Each traveler counts every regional card plus one for any travel card other
                    // than NONE. Two regional cards with HALF_FARE give 3, and two regional cards
                    // with NONE give 2.
                    it.regionalTravelcards.size + (if (it.travelCard == TravelCardType.NONE) 0 else 1)
                },
            )
            TrackingKeys.requireValid("nat_manual_travelcards_user")
            val userManualTravelcards = TrackingParam(
                "nat_manual_travelcards_user",
                if (user != null) {
                    // The same rule applied to the main traveler only. When there is no main
                    // traveler, every user-scoped param reports 0.
                    user.regionalTravelcards.size + (if (user.travelCard == TravelCardType.NONE) 0 else 1)
                } else {
                    0
                },
            )
            TrackingKeys.requireValid("nat_manual_travelcards_user_half_fare")
            val userHalfFare = TrackingParam(
                "nat_manual_travelcards_user_half_fare",
                if (user?.travelCard == TravelCardType.HALF_FARE) 1 else 0,
            )
            TrackingKeys.requireValid("nat_manual_travelcards_user_ga_2nd_class")
            val userGaSecondClass = TrackingParam(
                "nat_manual_travelcards_user_ga_2nd_class",
                if (user?.travelCard == TravelCardType.GA_SECOND) 1 else 0,
            )
            TrackingKeys.requireValid("nat_manual_travelcards_user_ga_1st_class")
            val userGaFirstClass = TrackingParam(
                "nat_manual_travelcards_user_ga_1st_class",
                if (user?.travelCard == TravelCardType.GA_FIRST) 1 else 0,
            )
            TrackingKeys.requireValid("nat_manual_travelcards_user_regional")
            val userRegional = TrackingParam(
                "nat_manual_travelcards_user_regional",
                user?.regionalTravelcards?.size ?: 0,
            )
            TrackingKeys.requireValid("internat_manual_travelcards")
            val internationalTravelcards = TrackingParam(
                "internat_manual_travelcards",
                travelers.sumOf { it.internationalTravelcards.size },
            )
            TrackingKeys.requireValid("internat_manual_travelcards_germany")
            val internationalGermany = TrackingParam(
                "internat_manual_travelcards_germany",
                travelers.sumOf { traveler -> traveler.internationalTravelcards.filter { it.countryCode == "DE" }.size },
            )
            TrackingKeys.requireValid("internat_manual_travelcards_france")
            val internationalFrance = TrackingParam(
                "internat_manual_travelcards_france",
                travelers.sumOf { traveler -> traveler.internationalTravelcards.filter { it.countryCode == "FR" }.size },
            )
            TrackingKeys.requireValid("internat_manual_travelcards_italy")
            val internationalItaly = TrackingParam(
                "internat_manual_travelcards_italy",
                travelers.sumOf { traveler -> traveler.internationalTravelcards.filter { it.countryCode == "IT" }.size },
            )
            TrackingKeys.requireValid("internat_manual_travelcards_austria")
            val internationalAustria = TrackingParam(
                "internat_manual_travelcards_austria",
                travelers.sumOf { traveler -> traveler.internationalTravelcards.filter { it.countryCode == "AT" }.size },
            )
            TrackingKeys.requireValid("internat_manual_travelcards_user")
            val userInternational = TrackingParam(
                "internat_manual_travelcards_user",
                user?.internationalTravelcards?.size ?: 0,
            )
            TrackingKeys.requireValid("internat_manual_travelcards_user_germany")
            val userGermany = TrackingParam(
                "internat_manual_travelcards_user_germany",
                user?.internationalTravelcards?.filter { it.countryCode == "DE" }?.size ?: 0,
            )
            TrackingKeys.requireValid("internat_manual_travelcards_user_france")
            val userFrance = TrackingParam(
                "internat_manual_travelcards_user_france",
                user?.internationalTravelcards?.filter { it.countryCode == "FR" }?.size ?: 0,
            )
            TrackingKeys.requireValid("internat_manual_travelcards_user_italy")
            val userItaly = TrackingParam(
                "internat_manual_travelcards_user_italy",
                user?.internationalTravelcards?.filter { it.countryCode == "IT" }?.size ?: 0,
            )
            TrackingKeys.requireValid("internat_manual_travelcards_user_austria")
            val userAustria = TrackingParam(
                "internat_manual_travelcards_user_austria",
                user?.internationalTravelcards?.filter { it.countryCode == "AT" }?.size ?: 0,
            )
            addAll(
                listOf(
                    paymentMethods,
                    marketingPermission,
                    advertisementPermission,
                    simplifiedPurchase,
                    disruptionNotification,
                    disruptionChangeNotification,
                    disruptionCommuteNotification,
                    depositedTravelcards,
                    halfFareTravelcards,
                    gaSecondClass,
                    gaFirstClass,
                    regionalTravelcards,
                    biometricUsage,
                    onboardInformation,
                    manualTravelcards,
                    userManualTravelcards,
                    userHalfFare,
                    userGaSecondClass,
                    userGaFirstClass,
                    userRegional,
                    internationalTravelcards,
                    internationalGermany,
                    internationalFrance,
                    internationalItaly,
                    internationalAustria,
                    userInternational,
                    userGermany,
                    userFrance,
                    userItaly,
                    userAustria,
                ),
            )
            // Without a usable Android key store the security params are computed for a null store.
            val keyStore: KeyStore? = try {
                // The store must be loaded before any alias lookup. If getting or loading it
                // throws, the params below are computed for a null store instead of aborting the
                // event.
                val instance = KeyStore.getInstance("AndroidKeyStore")
                instance.load(null)
                instance
            } catch (e: Exception) {
                e.message
                null
            }
            // Both aliases are looked up on the same store instance. The boolean selects which
            // alias is returned.
            val attestationAlias = KeyStoreInspector.keyAlias(keyStore, false)
            val strongBoxAlias = KeyStoreInspector.keyAlias(keyStore, true)
            TrackingKeys.requireValid("security_os_version")
            val osVersion = TrackingParam("security_os_version", Build.VERSION.SDK_INT)
            TrackingKeys.requireValid("security_attestation_ca")
            val attestationCa = TrackingParam(
                "security_attestation_ca",
                KeyStoreInspector.certificateAuthority(attestationAlias, keyStore).toString(),
            )
            TrackingKeys.requireValid("security_secure_in_hardware")
            val secureInHardware = TrackingParam(
                "security_secure_in_hardware",
                KeyStoreInspector.isSecureInHardware(attestationAlias, keyStore),
            )
            TrackingKeys.requireValid("security_strongbox_ca")
            val strongBoxCa = TrackingParam(
                "security_strongbox_ca",
                KeyStoreInspector.certificateAuthority(strongBoxAlias, keyStore).toString(),
            )
            TrackingKeys.requireValid("security_secure_in_strongbox")
            val secureInStrongBox = TrackingParam(
                "security_secure_in_strongbox",
                KeyStoreInspector.isSecureInHardware(strongBoxAlias, keyStore),
            )
            addAll(listOf(osVersion, attestationCa, secureInHardware, strongBoxCa, secureInStrongBox))
        }
        // The LinkedHashSet keeps the order in which the params were added and drops equal
        // duplicates. The set is then wrapped as unmodifiable before it reaches the event.
        val set = LinkedHashSet<TrackingParam>()
        set.addAll(params)
        if (!"settings".isBlank()) {
            val event = TrackingEvent("settings", Collections.unmodifiableSet(set))
            // Checking isBuffering and then queueing or sending happen under one lock on the
            // tracker. Any other code that locks the tracker sees the event either queued or sent,
            // never both.
            synchronized(m) {
                // While buffering, events are queued instead of sent.
                if (m.isBuffering) {
                    m.pendingEvents.add(event)
                    return Unit
                }
                m.eventSink.send(event)
            }
            return Unit
        } else {
            Failures.illegalState("Event name should be filled")
            return null
        }
    }

    private fun invokeSuspendAuth(result: Any?): Any? {
        val m = receiver as RepositoryHolder
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                label = 1
                // The call's value is returned directly. On resumption at label 1, the resumed
                // result is passed through unchanged.
                return lh4.f(RepositoryAction(m.repository, null, 6), this)
            }
            1 -> {
                jg0.throwOnFailure(result)
                return result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    private fun invokeSuspendCheckout(result: Any?): Any? {
        val m = receiver as CheckoutFragment
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                // The wait is twice the transition resource, so a resource value of 300 gives 600.
                val duration = m.resources.getInteger(CommonIntegers.duration_fragment_transition) * 2L
                label = 1
                if (nyc.h(duration, this) === ul) {
                    return ul
                }
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun invokeSuspendOverview(result: Any?): Any? {
        val m = receiver as ConnectionOverviewViewModel
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> jg0.throwOnFailure(result)
            1 -> {}
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // CancellationException is rethrown so that cancellation is not shown as an error.
        // AppErrorException shows code VXA-7018, and any other exception propagates to the caller.
        try {
            if (label == 0) {
                label = 1
                value = m.locationProvider.currentLocation(LocationPriority.HIGH, 8000L, this)
                if (value === ul) return ul
            } else {
                jg0.throwOnFailure(result)
            }
            val location = value as Location
            val place = m.selectedPlace
            if (place != null) {
                // The selected place is updated in place. Without a selected place only
                // onLocationResolved runs.
                place.coordinates = LatLng(location.latitude, location.longitude)
            }
            m.onLocationResolved()
        } catch (e: CancellationException) {
            throw e
        } catch (e: AppErrorException) {
            m.showError(ErrorFactory.fromErrorCode("VXA-7018", true, ErrorSeverity.ERROR))
        }
        return Unit
    }

    private fun invokeSuspendPurchase(result: Any?): Any? {
        val m = receiver as TicketPurchaseViewModel
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                label = 1
                // The value is returned directly, or passed through unchanged when resumed at
                // label 1.
                return rqf.j(m.purchaseResults, this)
            }
            1 -> {
                jg0.throwOnFailure(result)
                return result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    private fun invokeSuspendProfile(result: Any?): Any? {
        val m = receiver as BaseProfileSettingsFragment
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val viewModel = m.profileViewModel
                val context = m.requireContext()
                label = 1
                // The context is read before suspending, so the fragment must still be attached
                // when the body starts.
                if (viewModel.resetProfile(context, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun invokeSuspendTicketing(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val m = receiver as TicketOffersViewModel
                label = 1
                // Completes only after the offers have been handed to the action built with this
                // view model.
                if (rqf.d(m.offers, OfferAction(m, null, 8), this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun invokeSuspendPlateDialog(result: Any?): Any? {
        val m = receiver as PlateSelectionDialog
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val duration = m.resources.getInteger(CommonIntegers.duration_fragment_transition) * 2L
                label = 1
                if (nyc.h(duration, this) === ul) {
                    return ul
                }
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun invokeSuspendPlateList(result: Any?): Any? {
        val m = receiver as PlateListLoader
        val state = m.state
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                // The loading state is set only on the first entry, not again after resuming.
                state.n(null, DepartureTableLoading.INSTANCE)
            }
            1 -> {}
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 0) {
                label = 1
                value = PlateListLoader.loadPlates(m, this)
                if (value === ul) return ul
            } else {
                jg0.throwOnFailure(result)
            }
            // Any Exception raised while loading or casting is turned into an error state instead
            // of propagating.
            state.n(null, CachedOutcome(value as List<*>))
        } catch (e: Exception) {
            e.message
            state.n(null, ErrorResult(ErrorFactory.fromException(e), false, null, 6))
        }
        return Unit
    }

    private fun invokeSuspendPush(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> jg0.throwOnFailure(result)
            1 -> {}
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 0) {
                val m = receiver as PushRegistrationManager
                label = 1
                // Registration failures are swallowed, and the body completes the same way whether
                // or not registration succeeded.
                if (m.register(true, this) === ul) return ul
            } else {
                jg0.throwOnFailure(result)
            }
        } catch (e: Exception) {
            e.message
        }
        return Unit
    }

    private fun invokeSuspendCommuteDetail(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                label = 1
                // Clearing the highlight starts only after this step completes with 3000 passed.
                if (nyc.h(3000L, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val state = (receiver as CommuteDetailViewModel).state
        // Clears the highlight of every connection item, retrying until the state update wins.
        while (true) {
            val current = state.value
            val updated = when (val previous = current as DepartureTableState) {
                is SilentLoading -> {
                    val detail = previous.data as CommuteDetail
                    SilentLoading(
                        CommuteDetail.withItems(
                            detail,
                            detail.items.map {
                                if (it is ConnectionItem && it.isHighlighted) {
                                    // Only highlighted connection items are copied, and all other
                                    // items keep the same instances.
                                    ConnectionItem.copyWith(it, null, null, null, null, -33554433)
                                } else {
                                    it
                                }
                            },
                        ),
                    )
                }
                is CachedOutcome -> {
                    val detail = previous.data as CommuteDetail
                    CachedOutcome(
                        CommuteDetail.withItems(
                            detail,
                            detail.items.map {
                                if (it is ConnectionItem && it.isHighlighted) {
                                    ConnectionItem.copyWith(it, null, null, null, null, -33554433)
                                } else {
                                    it
                                }
                            },
                        ),
                    )
                }
                is ErrorResult, is DepartureTableLoading -> previous
                else -> throw NoWhenBranchMatchedException()
            }
            if (state.c(current, updated)) {
                return Unit
            }
        }
    }

    private fun invokeSuspendCommuteRoute(result: Any?): Any? {
        val m = receiver as CommutingRouteViewModel
        val items = m.items
        val state = m.state
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> jg0.throwOnFailure(result)
            1 -> {}
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 0) {
                val requestTime = m.timeProvider.formattedNow()
                val route = m.route
                val backwards = m.direction == CommutingRouteDirection.BACKWARDS
                val stationId = m.station.id
                label = 1
                value = TravelApi.loadPlannedTrips(route, backwards, requestTime, stationId, this)
                if (value === ul) return ul
            } else {
                jg0.throwOnFailure(result)
            }
            // An empty trip list yields an empty-state error offering an edit-journey action. In
            // that case items keeps its previous content.
            val trips = (value as CommutingRoutePlannedTripsDto).trips
            val newState: DepartureTableState
            if (trips.isEmpty()) {
                val error: UiError = EmptyStateError(null)
                error.title = Text(CommonStrings.commuting_connections_empty_title, null)
                error.message = Text(CommonStrings.commuting_connections_empty_message, null)
                error.showAction = true
                error.actionLabel = CommonStrings.commuting_connections_edit_journey
                newState = ErrorResult(error, false, null, 6)
            } else {
                val tripItems = buildList<Any> {
                    // The info item always comes first, ahead of the trips.
                    add(InfoItem(CommonStrings.commuting_setup_max_selection_info))
                    if (!m.isSelectionMode) {
                        addAll(trips.map { it.toItem(true) })
                    } else {
                        // With more than five unselected trips every trip stays selectable.
                        if (trips.count { it.isSelected != true } > 5) {
                            addAll(trips.map { it.toItem(true) })
                        } else {
                            addAll(trips.map { it.toItem(false) })
                        }
                    }
                }
                // items is cleared and refilled only when trips were returned, and it is derived
                // from the same list that becomes the new state.
                items.clear()
                items.addAll(CommutingRouteViewModel.selectableItems(m, tripItems))
                newState = CachedOutcome(tripItems)
            }
            state.n(null, newState)
        } catch (e: Exception) {
            // Any failure, including a cast of an unexpected result, replaces the state with an
            // error.
            state.n(null, ErrorResult(ErrorFactory.fromException(e), false, null, 6))
        }
        return Unit
    }

    private fun invokeSuspendConnectionDetail(result: Any?): Any? {
        val m = receiver as ConnectionDetailFragment
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val repository = m.deletionRepository()
                label = 1
                value = CoroutineBuilders.withContext(Dispatchers.IO, DeleteAction(repository, null, 3), this)
                if (value === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On success, an externally launched screen closes itself; otherwise the trips tab is
        // selected. On failure a long toast is shown, since 1 equals Toast.LENGTH_LONG.
        if (value as Boolean) {
            if (m.launchSource() == LaunchSource.EXTERNAL) {
                m.closeScreen()
            } else {
                // Throws ClassCastException if the navigator is not a MainActivity.
                val activity = m.navigator() as MainActivity
                activity.tabNavigator().selectTab(MainTab.TRIPS, TabSelectMode.DEFAULT)
            }
        } else {
            Toast.makeText(m.requireContext(), CommonStrings.label_tripsandtickets_delete_unavailable_title, 1).show()
        }
        return Unit
    }

    private fun runToggleFlow(result: Any?): Any? {
        val m = receiver as StateViewModel
        val toggle = m.toggle
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                label = 1
                if (toggle.setEnabled(true, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            2 -> {
                jg0.throwOnFailure(result)
                // Reached only after resuming from the second step. Updates are published once,
                // after both steps, on either path.
                m.updates.publish(Unit)
                return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The second step runs after the first completes, in the same pass or after resuming at
        // label 1.
        label = 2
        if (toggle.sync(this) === ul) return ul
        m.updates.publish(Unit)
        return Unit
    }

    private fun awaitCompletion(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val m = receiver as FlowCombiner
                label = 1
                if (m.send(RefreshSignal.INSTANCE, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun collectAllStates(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val sourceType = nz7()
                val shopType = nz7()
                val codeType = nz7()
                val m = receiver as StateHolder
                val events = m.repository.events
                label = 1
                if (fv8.p(events, StateCollector(sourceType, shopType, codeType, m, 1), this) === ul) {
                    return ul
                }
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun refreshDepartures(result: Any?): Any? {
        val m = receiver as DepartureTableDetailViewModel
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                // The model takes a snapshot of the current places and filters, so changes made
                // while the load is running do not affect this request.
                val departureTableModel = DepartureTableModel(
                    m.departureId,
                    false,
                    m.fromPlace.a.value,
                    m.toPlace.a.value,
                    m.selectedFilters.value,
                )
                val dataStore = m.dataStore
                label = 1
                value = CoroutineBuilders.withContext(Dispatchers.IO, TripLoader(departureTableModel, dataStore, null, 7), this)
                if (value === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            2 -> {
                jg0.throwOnFailure(result)
                return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null id leaves everything as is. The sync runs only when no departure was set before
        // or the id changed. With departureId 5, a result of 5 syncs nothing and a result of 7
        // syncs with 7.
        val newDepartureId = value as Long?
        if (newDepartureId != null) {
            val departureId = m.departureId
            if (departureId == null || newDepartureId != departureId) {
                val syncRepository = m.syncRepository
                label = 2
                if (CoroutineBuilders.withContext(Dispatchers.IO, SyncStep(newDepartureId, syncRepository, null, 3), this) === ul) {
                    return ul
                }
            }
        }
        return Unit
    }

    private fun loadTripData(result: Any?): Any? {
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val m = receiver as TravelDataStore
                label = 1
                // The query's value is returned directly, or passed through unchanged when resumed
                // at label 1.
                return Database.query(m, null, null, null, null, null, TripLoader(m, null, 6), this, 31)
            }
            1 -> {
                jg0.throwOnFailure(result)
                return result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    private fun queryPendingUploads(result: Any?): Any? {
        val m = receiver as LocationTable
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val t = EasyRideTag.table.tableName
                // The filter keeps rows whose _id is at or above the newest row tagged READY and
                // strictly above the newest row tagged SUCCESSFULL_UPLOAD, with 0 when no row has
                // that tag. With READY at _id 10 and the last upload at _id 12, only rows from _id
                // 13 qualify. With no READY row the first MAX is NULL, so no row matches.
                val s = Utils.concat(
                    "_id >= (SELECT MAX(_id) FROM ",
                    t,
                    " WHERE (tags LIKE ? OR tags LIKE ? OR tags LIKE ? OR tags = ?)) AND _id > COALESCE((SELECT MAX(_id) FROM ",
                    t,
                    " WHERE (tags LIKE ? OR tags LIKE ? OR tags LIKE ? OR tags = ?)), 0)",
                )
                // The order must follow the placeholders: the first four fill the READY subquery
                // and the last four the SUCCESSFULL_UPLOAD one. Each group matches the tag as the
                // first, a middle, the last or the only entry of a ", "-separated tag list.
                val strings = arrayOf(
                    "READY, %",
                    "%, READY, %",
                    "%, READY",
                    "READY",
                    "SUCCESSFULL_UPLOAD, %",
                    "%, SUCCESSFULL_UPLOAD, %",
                    "%, SUCCESSFULL_UPLOAD",
                    "SUCCESSFULL_UPLOAD",
                )
                val mapper = RowMapper(m, null, 28)
                label = 1
                value = Database.query(m, null, s, strings, null, "_id ASC", mapper, this, 9)
                if (value === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val rows = value as Collection<*>
        // An empty result is reported as null, not as an empty collection, so callers never
        // receive an empty list here.
        return if (rows.isEmpty()) null else rows
    }

    private fun submitEasyRideForm(result: Any?): Any? {
        val m = receiver as EasyRideReportFragment
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val submission = m.reportViewModel().submission
                label = 1
                if (rqf.k(submission, FlowCollectorHelper(2, null, 5), this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val tracker = m.analyticsTracker.value as Tracker
        // The screen name is sent exactly as written, only after the submission step completes.
        tracker.trackScreen(TrackingScreen("EasyRide Formular übermittelt", false, null, null, null, 30), null)
        return Unit
    }

    private fun requestLocationPermission(result: Any?): Any? {
        val m = receiver as ExploreHomeFragment
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val activity = m.requireActivity()
                label = 1
                if (CoroutineLauncher.launchAndAwait(activity, m.permissionLauncher, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun submitPurchaseRequest(result: Any?): Any? {
        val m = receiver as TicketingFragment
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val viewModel = m.ticketViewModel()
                label = 1
                value = viewModel.travelerLoader.load(this)
                if (value === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The freshly loaded travelers are passed alongside the ones the view model already holds.
        val loadedTravelers = value as List<*>
        val requestKey = TicketingFragment.REQUEST_KEY
        val travelers = m.ticketViewModel().travelers()
        val adultCount = m.ticketViewModel().adultCount.a.value
        val childCount = m.ticketViewModel().childCount.a.value
        val offer = m.ticketViewModel().offerState.a.value.dataOrNull()
        DialogLauncher.show(
            m,
            TravelerSelectionFactory.newDialog(
                requestKey,
                travelers,
                loadedTravelers,
                adultCount,
                childCount,
                offer == false,
                if (m.ticketViewModel().offerState.a.value.dataOrNull() == false) 9 else 5,
                128,
            ),
            TravelerSelectionTags.DIALOG,
        )
        return Unit
    }

    private fun runPermissionCheck(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val m = receiver as AuthActionCoroutine
                label = 1
                if (ScopeHelpers.finish(m, null, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun loadAndSortItems(result: Any?): Any? {
        val m = receiver as FlowLoader
        val state = m.state
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> jg0.throwOnFailure(result)
            1 -> {}
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 0) {
                val dataStore = m.dataStore
                label = 1
                value = dataStore.loadAll(this)
                if (value === ul) return ul
            } else {
                jg0.throwOnFailure(result)
            }
            // sortedWith returns a new list, so the loaded list itself stays unsorted.
            val sorted = (value as List<Any?>).sortedWith(ItemComparator(20))
            state.n(null, CachedOutcome(sorted))
        } catch (e: Exception) {
            state.n(null, ErrorResult(ErrorFactory.fromException(e), false, null, 6))
        }
        return Unit
    }

    private fun fetchWithDefaults(result: Any?): Any? {
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val m = receiver as RecordTable
                label = 1
                // The query's value is returned directly, or passed through unchanged when resumed
                // at label 1.
                return Database.query(m, null, null, null, null, null, FlowCollectorHelper(2, null, 0), this, 31)
            }
            1 -> {
                jg0.throwOnFailure(result)
                return result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    private fun loadInvoiceDetails(result: Any?): Any? {
        val m = receiver as NetworkHolder
        val invoiceStatus = m.invoiceStatus
        val state = m.state
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> jg0.throwOnFailure(result)
            1 -> {}
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The load job is cleared on every exit except suspension.
        try {
            try {
                if (label == 0) {
                    // The loading state is derived from the state current before the request, and
                    // it is set only on the first entry.
                    state.n(null, (state.value as DepartureTableState).toLoading())
                    val invoiceDate = m.invoiceDate
                    label = 1
                    value = InvoiceRepository.loadInvoiceDetail(invoiceDate, this)
                    if (value === ul) return ul
                } else {
                    jg0.throwOnFailure(result)
                }
                val dto = value as InvoiceDetailDto
                val summary = dto.summary
                val journeys = dto.journeys
                val items = buildList<Any> {
                    add(HeaderItem(summary.status.priceTitle))
                    add(InvoiceSummaryItem(dto))
                    add(HeaderItem(EasyRideStrings.label_journeys))
                    val size = journeys.size
                    // One journey gets ONLY. Three journeys get TOP, MIDDLE and BOTTOM. With no
                    // journeys, only the headers, the summary and the footer are added.
                    journeys.forEachIndexed { index, journey ->
                        val position = if (index == 0) {
                            if (size == 1) ListPosition.ONLY else ListPosition.TOP
                        } else if (index == size - 1) {
                            ListPosition.BOTTOM
                        } else {
                            ListPosition.MIDDLE
                        }
                        add(JourneyItem(position, journey))
                    }
                    add(InvoiceFooterItem(journeys))
                }
                state.n(null, CachedOutcome(items))
                // The status is set after the list is published. On any failure other than
                // cancellation it is reset to null.
                invoiceStatus.value = dto.summary.status
            } catch (e: CancellationException) {
                // Cancellation skips the error state, but the outer handler still clears loadJob
                // before rethrowing.
                throw e
            } catch (e: Exception) {
                e.message
                state.n(null, ErrorResult(ErrorFactory.fromException(e), false, null, 6))
                invoiceStatus.value = null
            }
        } catch (e: Throwable) {
            m.loadJob = null
            throw e
        }
        // loadJob is cleared here after normal completion or a handled failure. A suspension
        // returns earlier and leaves it set.
        m.loadJob = null
        return Unit
    }

    private fun invokeSuspendFlow(result: Any?): Any? {
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val m = receiver as MultiStepSuspendLambda
                label = 1
                if (m.run(this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    // Kind 23, moved from TrackingSuspendAction (its fragment is out of the build).
    private fun requestActivityPermission(result: Any?): Any? {
        val m = receiver as EasyRideOnboardingPermissionsFragment
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val activity = m.requireActivity()
                label = 1
                if (CoroutineLauncher.launchAndAwait(activity, m.permissionLauncher, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}

private object nyc {
    fun h(timeMillis: Long, completion: Continuation<*>): Any? {
        val call: suspend () -> Unit = { kotlinx.coroutines.delay(timeMillis) }
        @Suppress("UNCHECKED_CAST")
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
