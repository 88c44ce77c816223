/*
 * Shows a reservation's wagon and place details as a row of labelled items inside a rounded,
 * bordered container. The constructor inflates the layout and checks that each expected child
 * exists. It then bundles the item containers and their texts into viewBinding and applies
 * padding, background, corner radius and border. setWagonInformation fills each item from a
 * WagonPlaceItem, hides items whose value has no text, and builds a spoken description from some
 * of the values.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.isVisible

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout

import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources
import com.cyletec.LayoutResources
import com.cyletec.RoundedClipDelegate
import com.cyletec.StringHelpers
import com.cyletec.StringResources
import com.cyletec.ErrorReporter2 as ThrowHelpers
import com.cyletec.ViewIds
import com.cyletec.WagonInformationBinding
import com.cyletec.WagonPlaceItem

import androidx.viewbinding.ViewBindings
class ReservationWagonInformationView(
    context: Context, attrs: AttributeSet?
) : RoundConstraintLayout(context, attrs, 0, 0) {

    /**
     * Assigned once in init after inflation. It holds the item containers and their number texts,
     * but not the icons or the flow helper.
     */
    val viewBinding: WagonInformationBinding

    init {
        // Inflation attaches the layout's children to this view, and must happen before any lookup
        // below.
        LayoutInflater.from(context).inflate(LayoutResources.view_reservation_wagon_information, this)
        // Searches this view's children for the ID. When the child is absent, it passes the
        // resource name to ThrowHelpers.fail instead of returning null, so a layout missing any
        // listed child is reported during construction.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: ThrowHelpers.fail("Missing required view with ID: " + resources.getResourceName(id))

        // Icons and the flow helper are only checked for presence
        requireView<ImageView>(ViewIds.aisleSeatIcon)
        val aisleSeatItem = requireView<LinearLayout>(ViewIds.aisleSeatItem)
        val aisleSeatNumbers = requireView<TextView>(ViewIds.aisleSeatNumbers)
        requireView<ImageView>(ViewIds.bedIcon)
        val bedItem = requireView<LinearLayout>(ViewIds.bedItem)
        val bedNumbers = requireView<TextView>(ViewIds.bedNumbers)
        requireView<ImageView>(ViewIds.berthIcon)
        val berthItem = requireView<LinearLayout>(ViewIds.berthItem)
        val berthNumbers = requireView<TextView>(ViewIds.berthNumbers)
        requireView<ImageView>(ViewIds.bicycleIcon)
        val bicycleItem = requireView<LinearLayout>(ViewIds.bicycleItem)
        val bicycleNumbers = requireView<TextView>(ViewIds.bicycleNumbers)
        requireView<ImageView>(ViewIds.coachIcon)
        val coachItem = requireView<LinearLayout>(ViewIds.coachItem)
        val coachNumber = requireView<TextView>(ViewIds.coachNumber)
        requireView<Flow>(ViewIds.reservationFlow)
        requireView<ImageView>(ViewIds.windowSeatIcon)
        val windowSeatItem = requireView<LinearLayout>(ViewIds.windowSeatItem)
        val windowSeatNumbers = requireView<TextView>(ViewIds.windowSeatNumbers)

        viewBinding = WagonInformationBinding(
            this,
            aisleSeatItem,
            aisleSeatNumbers,
            bedItem,
            bedNumbers,
            berthItem,
            berthNumbers,
            bicycleItem,
            bicycleNumbers,
            coachItem,
            coachNumber,
            windowSeatItem,
            windowSeatNumbers
        )
        // Horizontal padding uses dp8 and vertical padding dp4, both as whole pixels. The corner
        // radius below uses the unrounded dp4 value.
        val smallerMargin = resources.getDimensionPixelSize(DimenResources.dp8)
        val verticalMargin = resources.getDimensionPixelSize(DimenResources.dp4)
        setPadding(smallerMargin, verticalMargin, smallerMargin, verticalMargin)
        setBackgroundColor(context.getColor(ColorResources.milk_or_iron))
        RoundedClipDelegate.setCornerRadii(this, resources.getDimension(DimenResources.dp4))
        // Goes through the private borderColor extension at the end of the file, which forwards to
        // setStrokeColor.
        borderColor = context.getColor(ColorResources.cloud_or_granite)
    }

    /**
     * Each item is shown only when StringHelpers.hasText accepts its value, but its text is set
     * either way. The code pairs wagon with the coach item, window with the window-seat item, seat
     * with the aisle-seat item, bike with the bicycle item, coach with the berth item and
     * reservation with the bed item.
     */
    fun setWagonInformation(wagonPlaceItem: WagonPlaceItem) {
        val reservation = wagonPlaceItem.reservation
        val coach = wagonPlaceItem.coach
        val bike = wagonPlaceItem.bike
        val seat = wagonPlaceItem.seat
        val window = wagonPlaceItem.window
        val wagon = wagonPlaceItem.wagon

        viewBinding.coachItem.isVisible = StringHelpers.hasText(wagon)
        viewBinding.coachNumber.text = wagon

        viewBinding.windowSeatItem.isVisible = StringHelpers.hasText(window)
        viewBinding.windowSeatNumbers.text = window

        viewBinding.aisleSeatItem.isVisible = StringHelpers.hasText(seat)
        viewBinding.aisleSeatNumbers.text = seat

        viewBinding.bicycleItem.isVisible = StringHelpers.hasText(bike)
        viewBinding.bicycleNumbers.text = bike

        viewBinding.berthItem.isVisible = StringHelpers.hasText(coach)
        viewBinding.berthNumbers.text = coach

        viewBinding.bedItem.isVisible = StringHelpers.hasText(reservation)
        viewBinding.bedNumbers.text = reservation

        // Only wagon, window, seat and bike are described, in that order. Each is written as a
        // label, a space, the value, then a comma and a space.
        val contentDescriptionBuilder = StringBuilder()
        if (StringHelpers.hasText(wagon)) {
            contentDescriptionBuilder.append(context.getString(StringResources.accessibility_zugformation_wagen))
            contentDescriptionBuilder.append(" ")
            contentDescriptionBuilder.append(wagon)
            contentDescriptionBuilder.append(", ")
        }
        if (StringHelpers.hasText(window)) {
            contentDescriptionBuilder.append(context.getString(StringResources.accessibility_label_window_seat))
            contentDescriptionBuilder.append(" ")
            contentDescriptionBuilder.append(window)
            contentDescriptionBuilder.append(", ")
        }
        if (StringHelpers.hasText(seat)) {
            contentDescriptionBuilder.append(context.getString(StringResources.label_seat))
            contentDescriptionBuilder.append(" ")
            contentDescriptionBuilder.append(seat)
            contentDescriptionBuilder.append(", ")
        }
        if (StringHelpers.hasText(bike)) {
            contentDescriptionBuilder.append(context.getString(StringResources.accessibility_label_bike))
            contentDescriptionBuilder.append(" ")
            contentDescriptionBuilder.append(bike)
            contentDescriptionBuilder.append(", ")
        }

        // Trimming commas and spaces from both ends drops the last separator. With only wagon 7
        // and window 45, the builder holds "<wagon label> 7, <window label> 45, " and the result
        // ends at "45". With none of the four values set, the description is empty.
        contentDescription = contentDescriptionBuilder.toString().trim(',', ' ')
    }
}

/**
 * The getter reads back the default colour of the stroke colour list, or 0 when no list is set.
 * The setter forwards to setStrokeColor.
 */
private var RoundConstraintLayout.borderColor: Int
    get() = strokeColorStateList?.defaultColor ?: 0
    set(value) = setStrokeColor(value)
