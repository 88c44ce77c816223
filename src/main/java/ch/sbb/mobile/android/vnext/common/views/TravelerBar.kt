/*
 * Shows a tappable bar that summarises travellers as a title plus counters for persons, dogs and
 * bikes. init inflates the layout and requires six child views to exist. It routes clicks on both
 * the bar and its edit button to one replaceable listener. bindTravelers maps a TravelerBarSummary
 * onto the title, the counters and contentDescription, and can be called again whenever the
 * summary changes.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import com.cyletec.BuyButtonViews
import com.cyletec.LayoutIds4
import com.cyletec.StringResourceIds3
import com.cyletec.TravelerBarSummary
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
/**
 * Traveler bar displaying the configured travellers.
 */
class TravelerBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundFrameLayout(context, attrs, defStyleAttr) {
    private val binding: BuyButtonViews
    /**
     * Looked up at click time, so it can be set or cleared after construction; while null, clicks
     * do nothing.
     */
    private var editClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_traveler_bar, this)
        val editButton = ViewBindings.findChildViewById<ImageButton>(this, ViewIds.editButton)
        val bikes = ViewBindings.findChildViewById<TravelerBarCounterView>(this, ViewIds.travelerCountBikes)
        val dogs = ViewBindings.findChildViewById<TravelerBarCounterView>(this, ViewIds.travelerCountDogs)
        val humans = ViewBindings.findChildViewById<TravelerBarCounterView>(this, ViewIds.travelerCountHumans)
        val title = ViewBindings.findChildViewById<TextView>(this, ViewIds.travelerTitle)
        val travelersSummary = ViewBindings.findChildViewById<LinearLayout>(this, ViewIds.travelersSummary)
        // All six ids must exist in the inflated layout, and the exception names the first missing
        // one in the order of the when below. travelersSummary is checked but not kept in binding.
        if (editButton == null || bikes == null || dogs == null || humans == null || title == null || travelersSummary == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    when {
                        editButton == null -> ViewIds.editButton
                        bikes == null -> ViewIds.travelerCountBikes
                        dogs == null -> ViewIds.travelerCountDogs
                        humans == null -> ViewIds.travelerCountHumans
                        title == null -> ViewIds.travelerTitle
                        else -> ViewIds.travelersSummary
                    }
                )
            )
        }
        binding = BuyButtonViews(this, editButton, bikes, dogs, humans, title)

        // Gives the layout preview a sample summary with one person name.
        if (isInEditMode) {
            bindTravelers(TravelerBarSummary(0, 1, listOf("Travel McTravelerface")))
        }
        // The bar and the edit button share one handler, so tapping either invokes the same
        // listener.
        setOnClickListener { editClickListener?.invoke() }
        editButton.setOnClickListener { editClickListener?.invoke() }
    }

    fun bindTravelers(summary: TravelerBarSummary) {
        val dogs = summary.dogs
        val bikes = summary.bikes
        // Example: persons [A, B], one dog and no bikes set the title to "A, B" and the counters
        // to 2, 1 and 0. The same values go into the accessibility label, followed by a period and
        // the hint.
        val persons = summary.persons

        (binding.title as TextView).text = when {
            // First match wins. When any persons are present, their names are joined with comma
            // and space, and dogs and bikes are left out of the title. Otherwise a dogs-and-bikes,
            // dogs-only or bike-only string is used, and with none of them the text is set to
            // null.
            persons.isNotEmpty() -> summary.persons.joinToString()
            dogs > 0 && bikes > 0 -> context.getString(StringResourceIds3.ticketing_traveler_bar_dogs_bikes)
            dogs > 0 -> context.getString(StringResourceIds3.ticketing_traveler_bar_dogs)
            bikes > 0 -> context.getString(StringResourceIds3.ticketing_traveler_bar_bike)
            else -> null
        }

        (binding.humans as TravelerBarCounterView).count = persons.size
        (binding.dogs as TravelerBarCounterView).count = dogs
        (binding.bikes as TravelerBarCounterView).count = bikes

        // Accessibility
        contentDescription = context.getString(
            StringResourceIds3.ticketing_traveler_bar_accessibility_label,
            summary.persons.joinToString(),
            persons.size.toString(),
            dogs.toString(),
            bikes.toString()
        ) + ". " + context.getString(StringResourceIds3.ticketing_traveler_bar_accessibility_hint)
    }

    /**
     * Replaces any earlier listener; passing null makes clicks do nothing.
     */
    fun setOnEditClickListener(listener: (() -> Unit)?) {
        editClickListener = listener
    }
}
