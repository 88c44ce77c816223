/*
 * Inflates the coach layout into itself, checks that the area label, status box and wagon
 * information views exist, and keeps them in binding. If any of those views is missing,
 * construction is reported and aborted. bindCoach then fills the wagon view from a
 * CheckoutReservationCoach and sets the area text. It shows the status box only when
 * StringHelpers.hasText finds text in it after the notification text is applied.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.ReservationWagonInformationView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationCoach
import com.cyletec.CardViews
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds3
import com.cyletec.ResourceIds
import com.cyletec.StringHelpers
import com.cyletec.TextViewUtils
import com.cyletec.WagonPlaceItem

import androidx.viewbinding.ViewBindings
/**
 * Shows a reserved coach with its wagon information, an area label and an optional notification.
 */
public class CheckoutReservationCoachView
public constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Binding to the views within the view_checkout_reservation_coach layout.
     */
    @JvmField
    public val binding: CardViews

    init {
        // Passing this as root attaches the inflated children directly to this LinearLayout, which
        // is why the lookups below search this view.
        LayoutInflater.from(context).inflate(LayoutIds3.view_checkout_reservation_coach, this)
        val area = ViewBindings.findChildViewById(this, ResourceIds.area) as TextView?
        val notification = ViewBindings.findChildViewById(this, ResourceIds.notification) as StatusBoxView?
        val wagonInformationView =
            ViewBindings.findChildViewById(this, ResourceIds.reservationWagonInformation) as ReservationWagonInformationView?

        if (area != null && notification != null && wagonInformationView != null) {
            binding =
                CardViews(
                    this,
                    area,
                    notification,
                    wagonInformationView,
                    13,
                )
        } else {
            // Picks the first missing view in the order area, notification, wagon information, so
            // the report names one concrete id.
            val missingId =
                when {
                    area == null -> ResourceIds.area
                    notification == null -> ResourceIds.notification
                    wagonInformationView == null -> ResourceIds.reservationWagonInformation
                    else -> DEFAULT_STATE
                }
            val missingViewName = resources.getResourceName(missingId)
            ErrorReporter2.writeException("Missing required view with ID: $missingViewName")
            // Throwing here means binding is never left unassigned after construction.
            throw NullPointerException()
        }

        orientation = VERTICAL
    }

    /**
     * Applies the coach data together with the matching notification label.
     */
    public fun bindCoach(
        coach: CheckoutReservationCoach,
        notificationText: String?,
    ) {
        // Positions are fixed by the constructor call above: firstView is the area label,
        // secondView the status box, thirdView the wagon view.
        with(binding) {
            (thirdView as ReservationWagonInformationView).setWagonInformation(
                WagonPlaceItem(64, coach.coachNumber, coach.coachClass, coach.sector, coach.deck, coach.places, coach.placeType),
            )
            TextViewUtils.applyText(firstView as TextView, coach.subAreaName)
            val statusBox = secondView as StatusBoxView
            statusBox.setText(notificationText)
            // Visibility is decided by the text read back from the box, not by notificationText
            // itself.
            statusBox.visibility = if (StringHelpers.hasText(statusBox.getText())) View.VISIBLE else View.GONE
        }
    }

    public companion object {
        public const val DEFAULT_STATE: Int = 0
    }
}
