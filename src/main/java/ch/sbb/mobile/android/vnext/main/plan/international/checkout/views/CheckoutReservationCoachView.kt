/*
 * Displays one reserved coach. The coach number and its window, aisle and bicycle seat lists are
 * packed into a SeatInfo and handed to coachInfo. The area line is shown only when it has text. A
 * notification box appears only when the given notification text passes hasText. The layout is
 * inflated into this view, and its children are stacked vertically.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.model.SeatInfo
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutReservationCoach
import databinding.CheckoutReservationCoachBinding
import extensions.hasText
import extensions.setTextOrGone

class CheckoutReservationCoachView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = CheckoutReservationCoachBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bindCoach(data: IpvCheckoutReservationCoach, notificationText: String?) {
        with(binding) {
            coachInfo.bind(
                SeatInfo(
                    coach = data.coachNumber,
                    windowSeats = data.windowSeatNumbers,
                    aisleSeats = data.aisleSeatNumbers,
                    bicycle = data.bicycleSeatNumbers
                )
            )

            area.setTextOrGone(data.area)

            this.notificationText.text = notificationText
            // Visibility is read back from the TextView right after the text is assigned, so the
            // whole container hides for a null notificationText instead of showing an empty box.
            this.notificationContainer.isVisible = this.notificationText.text.hasText
        }
    }
}
