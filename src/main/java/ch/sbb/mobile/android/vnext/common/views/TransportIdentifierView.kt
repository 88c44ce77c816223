/*
 * Lays out a transport's extra info text, insignia and vehicle icon in a row of fixed 20 sp
 * height, and builds a spoken description for it. init inflates the layout, gathers the three
 * children into binding, and binds a sample identifier when an insignia attribute is set or in
 * edit mode. bindIdentifier fills the row. It hands the insignia to TransportIconView, toggles the
 * extra info and vehicle icon, and rewrites contentDescription on each call.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CardViews
import com.cyletec.LayoutIds4
import com.cyletec.StringResourceIds3
import com.cyletec.ViewIds
import com.cyletec.hasText
import com.cyletec.setOptionalText
import com.cyletec.spToPx

import androidx.viewbinding.ViewBindings
/**
 * The TransportIdentifierView shows displayName of a given [TransportIdentifier] in a single line view.
 */
class TransportIdentifierView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The casts in bindIdentifier assume firstView, secondView and thirdView are the extra info
     * text, insignia view and vehicle icon, in the order passed in initializeBinding.
     */
    private val binding: CardViews

    init {
        // Inflating with this view as root attaches the children directly, so initializeBinding
        // can look them up by id right after.
        LayoutInflater.from(context).inflate(LayoutIds4.view_transport_identifier, this)
        binding = initializeBinding()

        context.theme.obtainStyledAttributes(attrs, AttrIds.TransportIdentifierView, 0, 0).apply {
            // in edit mode a sample insignia is shown when none is configured
            (getString(AttrIds.TransportIdentifierView_insignia) ?: if (isInEditMode) "rb-27" else null)
                ?.takeIf { it.hasText() }
                ?.also {
                    // Defaults to isInEditMode, so layout previews get random values unless the
                    // attribute turns them off.
                    val addRandomValues = getBoolean(
                        AttrIds.TransportIdentifierView_addRandomValues, isInEditMode
                    )
                    val iconLibBrand =
                        IconLibBrands.entries.find { icon ->
                            icon.name.equals(
                                it.replace("-", "_"),
                                ignoreCase = true
                            )
                        }
                    // With random values, a random vehicle icon and a random number from 1000 to
                    // 9999 are filled in; otherwise both stay null.
                    val transportIdentifier = TransportIdentifier(
                        if (addRandomValues) IconLibTransport.entries.random() else null,
                        iconLibBrand,
                        it,
                        if (addRandomValues) (1000..9999).random().toString() else null,
                        null,
                        null
                    )
                    bindIdentifier(transportIdentifier, withExtraInfo = true)
                }
            recycle()
        }
    }

    /**
     * Bind the view with the given transport identifier.
     *
     * @param transport The Transport identifier
     * @param withExtraInfo Whether the extra info of the transport is shown
     */
    fun bindIdentifier(transport: TransportIdentifier, withExtraInfo: Boolean) {
        val insigniaIconView = binding.secondView as TransportIconView
        val vehicleIconView = binding.thirdView as ImageView
        val extraInfo: String? = transport.transportExtraInfo

        // The insignia is always non-compact and matched by brand rather than label; the returned
        // flag is not used.
        insigniaIconView.applyIdentifier(transport, false, false)

        with(binding.firstView as TextView) {
            // The hidden state is not undone in this method; the other branch only calls
            // setOptionalText.
            if (withExtraInfo) {
                setOptionalText(extraInfo)
            } else {
                visibility = GONE
            }
        }

        // The icon shows only when vehicleIcon is non-null. Otherwise the image is cleared and
        // hidden, so a rebound view keeps no earlier icon.
        transport.vehicleIcon?.let(IconLibTransport::iconRes)?.also {
            vehicleIconView.setImageResource(it)
            vehicleIconView.visibility = VISIBLE
        } ?: run {
            vehicleIconView.setImageDrawable(null)
            vehicleIconView.visibility = GONE
        }

        val resources = context.resources
        // Example: name N, extra info E and direction D with withExtraInfo true give the
        // with-label, then N, E, the direction label and D, separated by spaces. A null extra info
        // adds just a space, and a null direction adds nothing.
        val accessibilityLabel = StringBuilder().apply {
            append(resources.getString(StringResourceIds3.accessibility_label_with) + " ")
            append(transport.transportDisplayName + " ")

            if (withExtraInfo) {
                append((extraInfo ?: "") + " ")
            }

            transport.transportDirection?.let { direction ->
                append(resources.getString(StringResourceIds3.accessibility_label_direction) + " $direction")
            }
        }
        contentDescription = accessibilityLabel.toString()
    }

    /**
     * Throws a NullPointerException naming the first missing id, checked in the order extra info,
     * insignia, vehicle icon, so a layout without these ids fails at construction.
     */
    private fun initializeBinding(): CardViews {
        val transportExtraInfo = ViewBindings.findChildViewById<TextView>(this, ViewIds.transportExtraInfo)
        val transportInsigniaIcon = ViewBindings.findChildViewById<TransportIconView>(this, ViewIds.transportInsigniaIcon)
        val vehicleIcon = ViewBindings.findChildViewById<ImageView>(this, ViewIds.vehicleIcon)

        if (transportExtraInfo == null || transportInsigniaIcon == null || vehicleIcon == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    if (transportExtraInfo == null) {
                        ViewIds.transportExtraInfo
                    } else if (transportInsigniaIcon == null) {
                        ViewIds.transportInsigniaIcon
                    } else {
                        ViewIds.vehicleIcon
                    }
                )
            )
        }
        return CardViews(
            this, transportExtraInfo, transportInsigniaIcon, vehicleIcon, 27
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 20 sp in pixels whatever the parent asks; the width spec
        // passes through unchanged.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(20.spToPx(context).toInt(), MeasureSpec.EXACTLY)
        )
    }
}
