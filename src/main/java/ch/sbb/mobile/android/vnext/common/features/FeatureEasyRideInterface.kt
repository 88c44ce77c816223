package ch.sbb.mobile.android.vnext.common.features

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.cyletec.CheckInLogger

/**
 * Type under which the EasyRide feature is registered with the application.
 */
interface FeatureEasyRideInterface {
    /** The EasyRide SDK's version, as the system report shows it. */
    fun getVibeVersionNumber(): String

    /** The EasyRide log, which the system report uploads. */
    fun getEasyRideLogger(context: Context): CheckInLogger

    /**
     * The ticket widget's stand-in ticket for the current check-in (ticketId and orderItemId are
     * [tickedId]), or null while not checked in.
     */
    fun getFakeCheckedInTicketDto(context: Context, tickedId: String, loggedInProfile: TravelerModel): TicketDto?
}
