/*
 * Renders one departure as a table row showing the transport identifier, direction, departure
 * time, platform and an optional realtime icon. The constructor inflates the row layout and binds
 * all five children, or reports the first missing one and throws. It then sets vertical padding
 * and a ripple background, and in the layout editor it fills the row with a sample departure so
 * the preview shows content. setDeparture is the only way data reaches the row; each call rewrites
 * every bound view, so the same row can be bound again to a different departure.
 */
package ch.sbb.mobile.android.vnext.main.plan.modules.departuretable.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView
import com.cyletec.Departure2
import com.cyletec.DepartureTableDepartureBinding
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import com.cyletec.DrawableResources2
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.font as FontRes
import com.cyletec.LayoutIds3
import com.cyletec.ResourceIds
import ch.sbb.mobile.android.vnext.R.style as StyleRes

import androidx.viewbinding.ViewBindings
class DepartureTableRow : TableRow {

    /**
     * Assigned in the constructor before the edit-mode sample is bound, which is required because
     * setDeparture reads it.
     */
    private lateinit var binding: DepartureTableDepartureBinding

    /**
     * Fails with a NullPointerException after reporting the resource name of the first missing
     * child, so a row is never returned half bound.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds3.item_departure_table_departure, this)

        // Binds the child views one by one; the id of the first missing one is reported
        var id = ResourceIds.departureTime
        val departureTime = ViewBindings.findChildViewById(this, id) as TextView?
        if (departureTime != null) {
            id = ResourceIds.direction
            val direction = ViewBindings.findChildViewById(this, id) as TextView?
            if (direction != null) {
                id = ResourceIds.platform
                val platform = ViewBindings.findChildViewById(this, id) as TextView?
                if (platform != null) {
                    id = ResourceIds.realTimeIcon
                    val realTimeIcon = ViewBindings.findChildViewById(this, id) as ImageView?
                    if (realTimeIcon != null) {
                        id = ResourceIds.transportIdentifier
                        val transportIdentifier =
                            ViewBindings.findChildViewById(this, id) as TransportIdentifierView?
                        if (transportIdentifier != null) {
                            binding = DepartureTableDepartureBinding(
                                this,
                                departureTime,
                                direction,
                                platform,
                                realTimeIcon,
                                transportIdentifier,
                                2
                            )

                            // Only top and bottom get dp12; start and end keep whatever padding
                            // the view already had.
                            val paddingDefault = resources.getDimensionPixelSize(DimenRes.dp12)
                            setPaddingRelative(paddingStart, paddingDefault, paddingEnd, paddingDefault)
                            setBackgroundResource(DrawableResources2.background_white_or_charcoal_ripple)

                            // isInEditMode is true only inside the layout editor, so the
                            // hard-coded sample never appears at runtime.
                            if (isInEditMode) {
                                val identifier = TransportIdentifier(
                                    IconLibTransport.TRAIN_RIGHT,
                                    null,
                                    "IC 1",
                                    "728",
                                    null,
                                    "Genève-Aéroport"
                                )
                                setDeparture(
                                    Departure2(
                                        "13:37",
                                        "Zürich HB",
                                        "Gleis 12A-C",
                                        arrayOf(RealtimeType.QUAY_CHANGED, RealtimeType.DELAYED).asList(),
                                        RealtimeType.QUAY_CHANGED,
                                        identifier,
                                        null,
                                        null
                                    )
                                )
                            }
                            // Returning here skips the error path below; reaching that path means
                            // one nested lookup failed, and id then names it.
                            return
                        }
                    }
                }
            }
        }
        ErrorReporter2.nullPointer("Missing required view with ID: " + resources.getResourceName(id))
        throw NullPointerException()
    }

    fun setDeparture(departure: Departure2) {
        // Each field is styled on its own: the time turns red only when DELAYED is among the
        // realtime types, and the platform only when QUAY_CHANGED is. A departure with just
        // QUAY_CHANGED therefore shows a normal time and a red platform.
        val realtimeTypes = departure.realtimeTypes
        (binding.transportIdentifier as TransportIdentifierView).bindIdentifier(departure.transportIdentifier, false)
        (binding.direction as TextView).text = departure.direction

        setTextWithStyle(
            binding.departureTime as TextView,
            departure.departureTime,
            RealtimeType.DELAYED in realtimeTypes
        )
        setTextWithStyle(binding.platform as TextView, departure.platform, RealtimeType.QUAY_CHANGED in realtimeTypes)

        // The icon comes only from mostRelevantRtType, not from the realtimeTypes list. When that
        // yields no icon, the view is hidden and its previous drawable is left in place but not
        // shown.
        val realTimeIcon = departure.mostRelevantRtType?.iconRes
        if (realTimeIcon != null) (binding.realTimeIcon as ImageView).setImageResource(realTimeIcon)
        (binding.realTimeIcon as ImageView).isVisible = realTimeIcon != null
        (binding.row as DepartureTableRow).contentDescription = departure.accessibilityText
    }

    private companion object {

        /**
         * Sets the text, then the red or normal small appearance, then the light font; because the
         * typeface is applied after the appearance, it overrides any font the appearance style
         * applies.
         */
        private fun setTextWithStyle(textView: TextView, text: String, isRed: Boolean) {
            textView.text = text
            if (isRed) {
                textView.setTextAppearance(StyleRes.SbbTextView_Small_Red)
                textView.typeface = textView.resources.getFont(FontRes.sbbweb_light)
            } else {
                textView.setTextAppearance(StyleRes.SbbTextView_Small)
                textView.typeface = textView.resources.getFont(FontRes.sbbweb_light)
            }
        }
    }
}
