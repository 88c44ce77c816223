/*
 * Shows one traveller group as a count text and two images, one of them the type icon, and hides
 * itself when the count is null. Property setters push each change straight to the child views
 * held in binding, so type, colour and size can be changed at runtime. isEnabled, however, is only
 * recomputed when count is set. init inflates the layout, forces a horizontal row aligned to the
 * bottom, and reads small and travelerType from XML. updateContentDescription builds the spoken
 * label from the type's plural resource and the count.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CardViews
import com.cyletec.DrawableResources3
import com.cyletec.LayoutIds4
import ch.sbb.mobile.android.vnext.R.plurals as PluralResourceIds
import ch.sbb.mobile.android.vnext.R.style as StyleResources
import com.cyletec.ViewIds
import com.cyletec.spToPx
import kotlin.math.roundToInt

import androidx.viewbinding.ViewBindings
/**
 * View counting and displaying groups of travelers (e.g. 9x persons, 1x dog, 0x bicycles)
 */
@SuppressLint("Recycle")
class TravelerBarCounterView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    private val binding: CardViews
    /**
     * Changing the type updates both the plural used for the description and the displayed icon.
     */
    var travelerType: TravelerType = TravelerType.PERSON
        set(t) {
            field = t
            updateContentDescription()
            (binding.secondView as ImageView).setImageResource(field.iconResId)
        }
    /**
     * Applied as the text colour and as a colour filter on both images. The initial 0 is never
     * applied, since the setter does not run for the initial value.
     */
    var color: Int = 0
        set(color) {
            field = color
            with(binding) {
                (firstView as TextView).setTextColor(field)
                (thirdView as ImageView).setColorFilter(field)
                (secondView as ImageView).setColorFilter(field)
            }
        }
    /**
     * Switches the icon and the times image between 14/6 sp and 15/7 sp heights, rounded to
     * pixels, and the text between the small and medium styles. isEnabled is not recomputed here,
     * so set small before count.
     */
    var small: Boolean = false
        set(value) {
            field = value
            with(binding) {
                if (field) {
                    (secondView as ImageView).updateLayoutParams {
                        height = 14.spToPx(context).roundToInt()
                    }
                    (thirdView as ImageView).updateLayoutParams {
                        height = 6.spToPx(context).roundToInt()
                    }
                    (firstView as TextView).setTextAppearance(StyleResources.SbbTextView_Small)
                } else {
                    (secondView as ImageView).updateLayoutParams {
                        height = 15.spToPx(context).roundToInt()
                    }
                    (thirdView as ImageView).updateLayoutParams {
                        height = 7.spToPx(context).roundToInt()
                    }
                    (firstView as TextView).setTextAppearance(StyleResources.SbbTextView_Medium)
                }
            }
        }
    /**
     * Null hides the whole view, while 0 keeps it visible, showing 0, but disabled. Enabled needs
     * a non-zero or null count and small false. Example: count 3 with small false is enabled;
     * count 0, or small true, is disabled.
     */
    var count: Int? = 0
        set(value) {
            field = value
            with(binding) {
                (root as TravelerBarCounterView).visibility = if (field != null) VISIBLE else GONE
                (firstView as TextView).text = field.toString()
                isEnabled = field?.let { it != 0 } != false && !small
            }

            updateContentDescription()
        }

    /**
     * Each type pairs the plural used for the description with its icon; the XML travelerType
     * attribute selects an entry by ordinal.
     */
    enum class TravelerType(val pluralResId: Int, val iconResId: Int) {
        PERSON(PluralResourceIds.accessibility_travellers_count_person, DrawableResources3.ic_user_cropped), DOG(
            PluralResourceIds.accessibility_travellers_count_dog, DrawableResources3.ic_dog_cropped
        ),
        BIKE(PluralResourceIds.accessibility_travellers_count_bike, DrawableResources3.ic_bicycle_cropped),
        CAR(PluralResourceIds.accessibility_travellers_count_car, DrawableResources3.ic_car_cropped)
    }

    /**
     * Throws a NullPointerException naming the first missing of count, icon and times. The order
     * passed to CardViews is what the casts in the setters rely on.
     */
    private fun initializeBinding(): CardViews {
        val count = ViewBindings.findChildViewById<TextView>(this, ViewIds.count)
        val icon = ViewBindings.findChildViewById<ImageView>(this, ViewIds.icon)
        val times = ViewBindings.findChildViewById<ImageView>(this, ViewIds.times)

        if (count == null || icon == null || times == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    if (count == null) {
                        ViewIds.count
                    } else if (icon == null) {
                        ViewIds.icon
                    } else {
                        ViewIds.times
                    }
                )
            )
        }

        return CardViews(this, count, icon, times, 28)
    }

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_traveler_bar_counter, this)
        binding = initializeBinding()
        orientation = HORIZONTAL
        setVerticalGravity(Gravity.BOTTOM)
        // When an attribute is absent, the current value is used, so both setters still run and
        // apply the icon, heights and text style. The travelerType integer must be an ordinal from
        // 0 to 3, or the array lookup throws.
        context.theme.obtainStyledAttributes(attributeSet, AttrIds.TravelBarCounterView, 0, 0).apply {
            small = getBoolean(AttrIds.TravelBarCounterView_small, small)
            travelerType = TravelerType.values()[getInt(
                AttrIds.TravelBarCounterView_travelerType, travelerType.ordinal
            )]
            recycle()
        }
    }

    /**
     * A null count is described with quantity 0. Example: a hidden person counter uses the person
     * plural with 0.
     */
    private fun updateContentDescription() {
        val quantity = count ?: 0
        contentDescription = context.resources
            .getQuantityString(travelerType.pluralResId, quantity, quantity.toString())
    }

    /**
     * Null, zero and negative counts all become null and hide the view; for example 2 stays 2,
     * while 0 and -1 hide it.
     */
    fun setPositiveCountOrHide(count: Int?) {
        this.count = count.takeIf { it != null && it > 0 }
    }
}
