/*
 * Connects the EasyRide check-in code to the host app by extending aj8 and implementing q53,
 * mostly forwarding to objects fetched per Context through getInstance or provider.get
 * (EasyRideApi, EasyRideViewModel, CheckInLogger, PaymentPreferences). The startup, login, reset
 * and logout hooks act on the view model's state machine and on the PaymentPreferences store.
 * getFakeCheckedInTicketDto reads that same store to build a ticket, so wiping it on a user change
 * also ends that ticket. The dialog openers only place fresh fragments under fixed tags.
 */
package ch.sbb.mobile.android.vnext.featureeasyride

import android.content.Context
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenDto
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcDecisionsDto
import com.cyletec.SbbFeature as aj8
import com.cyletec.PaymentPreferences
import com.cyletec.ContactFormFragment as ContactFormDialog
import ch.sbb.mobile.android.vnext.common.features.FeatureEasyRideInterface as q53
import com.cyletec.EasyRideViewModel
import com.cyletec.EasyRideApi
import ch.sbb.mobile.android.vnext.R.string as StringResources
import ch.sbb.mobile.android.vnext.common.features.FeatureName
import com.cyletec.CheckInLogger
import com.cyletec.CheckinType
import com.cyletec.LogEntry
import com.cyletec.LogoutPending
import com.cyletec.vibe.a
import com.cyletec.DatePattern
import com.cyletec.newTravelTokenFragment
import com.cyletec.FragmentUtils as FragmentExtensions
import com.cyletec.AppScope as ApplicationScope
import com.cyletec.TravelTokenTicketFragment as TravelTokenFragment
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.cyletec.DateTimeUtils
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class EasyRideSbbFeature : aj8(), q53 {

    /**
     * Returns the GTC content from the API; an Exception thrown by getGtcDecisions falls back to
     * the bundled easyride_new_agb_text string, while one from getInstance is not caught here.
     */
    suspend fun getGtcHtml(context: Context): String {
        val easyRideApi = EasyRideApi.getInstance(context)
        return try {
            val dto: GtcDecisionsDto = easyRideApi.getGtcDecisions()
            dto.content
        } catch (e: Exception) {
            context.getString(StringResources.easyride_new_agb_text)
        }
    }

    override fun getEasyRideLogger(context: Context): CheckInLogger {
        return CheckInLogger.provider.get(context)
    }

    /**
     * Both openers hand a new fragment to FragmentExtensions.showDialog under that fragment
     * class's own tag constant.
     */
    fun openContactForm(fragment: Fragment) {
        FragmentExtensions.showDialog(fragment, ContactFormDialog(), ContactFormDialog.TAG)
    }

    fun openBiboTicketDialog(fragment: Fragment) {
        FragmentExtensions.showDialog(fragment, newTravelTokenFragment("-"), TravelTokenFragment.CLASS_NAME)
    }

    override fun getVibeVersionNumber(): String {
        return a.b()
    }

    /**
     * Returns null unless both a main travel token and a stored check-in time exist; otherwise
     * every time shown on the ticket comes from that one check-in time.
     */
    override fun getFakeCheckedInTicketDto(context: Context, tickedId: String, loggedInProfile: TravelerModel): TicketDto? {
        // Check the user is currently checked in: the stored travel token and check-in time are
        // what CheckInManager counts as checked in (KEY_CHECKED_IN_SINCE, ISO local date-time).
        val paymentPreferences: PaymentPreferences = PaymentPreferences.getInstance(context)
        val checkedInState: TravelTokenDto.PersonTravelToken? = paymentPreferences.getTravelToken()?.mainTravelToken
        // A stored value not in ISO local date-time form makes LocalDateTime.parse throw
        // DateTimeParseException, which nothing here catches.
        val checkedInTime: LocalDateTime? = paymentPreferences.getPreferences().getString("KEY_CHECKED_IN_SINCE", null)
            ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }

        val result = if (checkedInState != null && checkedInTime != null) {
            // validFrom and validUntil below both receive this same formatted string.
            val checkedInTimeString = DateTimeUtils.formatDateTime(checkedInTime, DatePattern.PATTERN_REST)

            // Name and class come from the main token; the passed tickedId is used as both
            // ticketId and orderItemId below.
            val traveler = checkedInState.fullName
            val travelClass = checkedInState.classLevel

            // Age is counted in whole years up to today's Zurich date: a traveler born 15 years
            // and 364 days ago gives 15, below 16, and gets the child reduced text; at exactly 16
            // the half-fare flag decides, and so does a null date of birth.
            val discountCard = if (loggedInProfile.dateOfBirth != null && (ChronoUnit.YEARS.between(loggedInProfile.dateOfBirth, LocalDate.now(DateTimeUtils.ZURICH_ZONE)) < 16)) {
                context.getString(StringResources.national_abo_child_reduced)
            } else {
                // The flag defaults to false, so an absent key shows the full-fare text.
                val hasHalfAbo: Boolean = paymentPreferences.getPreferences().getBoolean("KEY_HAS_HALFFARE_FOR_CURRENT_TRACKER", false)
                if (hasHalfAbo) {
                    context.getString(StringResources.easy_ride_ticket_info_half_fare)
                } else {
                    context.getString(StringResources.easy_ride_ticket_info_full_fare)
                }
            }

            // Only ticketTypeLine is set on the display info.
            val easyRideTicketTypeText: String = context.getString(StringResources.easyride_ticket_title)
            val ticketDisplayInfo = TicketDisplayInfoDto(
                ticketTypeLine = easyRideTicketTypeText,
            )

            // Formats the same check-in time again, hour and minute only, into the check-in time
            // string.
            val infoLine: String = if (checkedInTime != null) {
                val time = DateTimeUtils.formatDateTime(checkedInTime, DatePattern.PATTERN_HOUR_MINUTE)
                context.getString(StringResources.easyride_ticket_checkin_time, time)
            } else {
                ""
            }

            // dossierId and the screen content HTML are always empty and b2b is always false. The
            // screen representation carries the travel token's QR code content.
            TicketDto(
                traveler = traveler,
                travelClass = travelClass,
                ticketId = tickedId,
                orderItemId = tickedId,
                dossierId = "",
                validFrom = checkedInTimeString,
                validUntil = checkedInTimeString,
                b2b = false,
                infoLine = infoLine,
                discountCard = discountCard,
                displayInfo = ticketDisplayInfo,
                representations = TicketRepresentationsDto(
                    screenTicket = ScreenTicketRepresentationDto(
                        qrCodeContent = checkedInState.qrCodeContent,
                        contentHtml = "",
                    ),
                    externalTicket = null,
                    nativeTicket = null,
                ),
            )
        } else {
            null
        }

        return result
    }

    override fun getId(): FeatureName {
        return FeatureName.EASYRIDE
    }

    /**
     * Same state-machine call as onLogin's same-user branch, with no preference changes.
     */
    fun onStartup(context: Context) {
        // Starts the check-in manager (it waits for a login and a completed onboarding).
        EasyRideViewModel.provider.get(context).also { easyRideViewModel ->
            easyRideViewModel.getStateMachine().hideProgress()
        }
    }

    /**
     * Unlike onLogin for a new user, this leaves PaymentPreferences untouched.
     */
    fun reset(context: Context) {
        EasyRideViewModel.provider.get(context).also { easyRideViewModel ->
            // The check-in manager's reset (setLoading launches ResetAppCoroutine: the SDK's user
            // data is cleared), then the EasyRide API holder is dropped.
            easyRideViewModel.getStateMachine().setLoading(true)
            EasyRideApi.holder.clear(context)
        }
    }

    /**
     * sameUser true keeps every stored EasyRide preference; false wipes them all except the
     * bluetooth flag.
     */
    fun onLogin(context: Context, sameUser: Boolean) {
        val paymentPreferences: PaymentPreferences = PaymentPreferences.getInstance(context)
        val easyRideViewModel: EasyRideViewModel = EasyRideViewModel.provider.get(context)
        if (sameUser) {
            easyRideViewModel.getStateMachine().hideProgress()
        } else {
            // preserve bluetooth flag when resetting
            val bluetoothEnabledFlag: Boolean = paymentPreferences.getPreferences().getBoolean("KEY_DISABLE_BLUETOOTH_CHECKING", false)

            // This also removes KEY_CHECKED_IN_SINCE and the half-fare flag, so
            // getFakeCheckedInTicketDto returns null until a check-in time is stored again.
            paymentPreferences.getPreferences().edit { clear() }

            // Written in its own edit after the clear; androidx edit uses apply by default, so
            // both changes are queued in this order without blocking.
            paymentPreferences.getPreferences().edit {
                putBoolean(
                    "KEY_DISABLE_BLUETOOTH_CHECKING",
                    bluetoothEnabledFlag,
                )
            }
        }

        // In either login case, after the preferences have been settled, the EasyRide state is
        // reloaded for the logged-in user (status and terms).
        ApplicationScope.launch { easyRideViewModel.refresh() }
    }

    /**
     * A logout while checked in is held with the logout popup's text (also written to the EasyRide
     * log); otherwise nothing is pending (null), and LogoutCoordinator goes on.
     */
    fun onLogoutRequested(context: Context): LogoutPending? {
        val easyRideViewModel: EasyRideViewModel = EasyRideViewModel.provider.get(context)
        // (A first branch, k().j() holding the logout with label_easyride_logout_during_grace_period_popup_body, stood here: the grace-period test stands in no version.)
        return if (easyRideViewModel.checkInInfo.value != null) {
            val message = context.getString(StringResources.label_easyride_logout_popup_body)
            // Logging happens before returning, so every held logout leaves a log entry even if
            // the caller drops the result.
            CheckInLogger.provider.get(context).log(LogEntry(message, tags = listOf(CheckinType.ERROR.label)), true)
            LogoutPending(Text(message))
        } else {
            null
        }
    }
}
