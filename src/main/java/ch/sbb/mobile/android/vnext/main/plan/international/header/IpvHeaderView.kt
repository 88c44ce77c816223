/*
 * Shows a route title, a date subline, a traveler count and an optional pearl-cord route in a
 * header that grows from one collapsed title to its full content. setData turns an IpvHeaderData
 * into these texts, the visibilities and the accessibility description, then calls remeasure. The
 * expandable base class gets the part to collapse from collapsibleView, the two heights from the
 * measure overrides and a fade ratio through applyProgress. A tap on the collapsed title calls
 * expand.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.header

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import databinding.IpvHeaderBinding
import com.cyletec.DatePattern
import extensions.setTextOrGone
import com.cyletec.DateTimeUtils
import java.time.LocalDate
import com.cyletec.ConnectionDirection as HeaderType

/**
 * International plan header view showing the connection info; it can be expanded.
 */
class IpvHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundExpandableView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned at the end of init, once the binding exists, to the header content view.
     */
    override var collapsibleView: View

    val binding = IpvHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.ipv_header_background)
        elevation = resources.getDimension(R.dimen.header_elevation)
        isFocusableInTouchMode = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        binding.collapsedTitle.setOnClickListener(this::onHeaderClick)

        // Preview data for the layout editor
        if (isInEditMode) {
            // The ilvHeaderStyle attribute is matched case-sensitively against HeaderType names;
            // an unknown or missing value gives null and, like TRAVELLERS, no preview data. The
            // typed array is recycled after use.
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.IpvShopHeaderView,
                defStyleAttr, defStyleRes
            ).also { ta ->
                val typeString = ta.getString(R.styleable.IpvShopHeaderView_ilvHeaderStyle)
                val headerStyle = HeaderType.values()
                    .firstOrNull { it.name.equals(typeString, ignoreCase = false) }
                when (headerStyle) {
                    HeaderType.OUTBOUND, HeaderType.RETURN -> {
                        setData(
                            IpvHeaderData(
                                departure = "Vevey",
                                destination = "Montpellier",
                                count = 3,
                                departureDate = LocalDate.now()
                            )
                        )
                    }
                    HeaderType.SEAT_RESERVATION -> {
                        setData(
                            IpvHeaderData(
                                departure = "Vevey",
                                destination = "Montpellier",
                                count = 2,
                                departureDate = LocalDate.now(),
                                singleDate = LocalDate.now().plusDays(7),
                                retour = true
                            )
                        )
                    }
                    HeaderType.CHECKOUT -> {
                        setData(
                            IpvHeaderData(
                                departure = "Vevey",
                                destination = "Montpellier",
                                count = 0,
                                retour = true
                            )
                        )
                    }
                    HeaderType.TRAVELLERS, null -> {
                        // no preview data
                    }
                }
                ta.recycle()
            }
        }

        collapsibleView = binding.headerContent
    }

    @SuppressLint("SetTextI18n")
    private fun setTitle(departure: String, destination: String, retour: Boolean) {
        val titleResource = if (retour) R.string.ipv_shop_title_return else R.string.ipv_shop_title_outgoing
        val title = context.getString(titleResource, departure, destination)
        binding.title.text = title
        binding.collapsedTitle.text = title
    }

    /**
     * Joins parts with spaces: departure and destination always, the date only when departureDate
     * is set, the subline only when both subtitles are set, and the traveler phrase only for a
     * non-zero count.
     */
    private fun updateAccessibility(data: IpvHeaderData) {
        val builder = StringBuilder()
        builder.append("${resources.getString(R.string.ipv_access_desc_departure)} ${data.departure}")
        builder.append(" ")
        builder.append("${resources.getString(R.string.ipv_access_desc_destination)} ${data.destination}")
        builder.append(" ")
        data.departureDate?.let {
            builder.append("${resources.getString(R.string.ipv_access_desc_date)} ${DateFormatter.formatDate(it)}")
        }
        builder.append(" ")
        data.firstSubtitle?.let { first ->
            data.secondSubtitle?.let { second ->
                builder.append(resources.getString(R.string.ipv_access_desc_subline, first, second))
            }
        }
        builder.append(" ")
        if (data.count != 0) {
            builder.append(resources.getString(R.string.ipv_header_access_travellers, data.count.toString()))
        }

        binding.root.contentDescription = builder
    }

    /**
     * Cross-fades the two title forms; for example progress 0.25 leaves the collapsed title at
     * alpha 0.75 and the expanded content at 0.25.
     */
    override fun applyProgress(progress: Float) {
        binding.run {
            collapsedTitle.alpha = 1 - progress
            expandedContent.alpha = progress
        }
    }

    /**
     * The first matching case picks the subline. These are, in order: singleDate alone; the
     * departure date plus both subtitles when pearlOptions is null or empty; the departure date
     * plus note; the departure date with an optional " / " and return date; otherwise null. For
     * example, a departure date and a return date with no subtitles or note give both formatted
     * dates joined by a slash.
     */
    fun setData(data: IpvHeaderData) {
        val subTitle: String? = when {
            data.singleDate != null -> {
                DateTimeUtils.format(data.singleDate, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)
            }
            data.departureDate != null && data.firstSubtitle != null && data.secondSubtitle != null
                && data.pearlOptions.isNullOrEmpty() -> {
                DateTimeUtils.format(data.departureDate, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context) + ", " +
                    context.getString(R.string.ipv_encadrement_tt_header_subline, data.firstSubtitle, data.secondSubtitle)
            }
            data.departureDate != null && data.note != null -> {
                DateTimeUtils.format(data.departureDate, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context) + ", " +
                    data.note
            }
            data.departureDate != null -> {
                StringBuilder().run {
                    append(DateTimeUtils.format(data.departureDate, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context))
                    if (data.returnDate != null) {
                        append(" / ")
                        append(
                            DateTimeUtils.format(data.returnDate, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)
                        )
                    }
                    toString()
                }
            }
            else -> null
        }

        setTitle(data.departure, data.destination, data.retour)
        binding.connectionSubline.setTextOrGone(subTitle)
        binding.connectionTravelerCount.count = data.count
        // The count view is hidden for zero travelers, as in the CHECKOUT preview.
        binding.connectionTravelerCount.isVisible = binding.connectionTravelerCount.count != 0

        val pearlOptions = data.pearlOptions
        val cordOptions = data.cordOptions
        // The pearl cord needs both option lists; then the subtitles label its two ends, otherwise
        // the whole container is hidden and the subtitle texts are left as they were.
        if (pearlOptions != null && cordOptions != null) {
            binding.run {
                departureText.text = data.firstSubtitle
                destinationText.text = data.secondSubtitle
                pearlCord.setOptions(pearlOptions, cordOptions)
                pearlCordContainer.isVisible = true
            }
        } else {
            binding.pearlCordContainer.isVisible = false
        }
        updateAccessibility(data)
        // Called last, once all texts and visibilities are final.
        remeasure()
    }

    /**
     * A tap only expands; this view sets up no tap that collapses.
     */
    private fun onHeaderClick(clickedView: View) {
        expand()
    }

    /**
     * The collapsed height is the collapsed title's measured height, and the expanded height is
     * the expanded content's, so both rely on a prior measure pass.
     */
    override fun measureCollapsedHeight(): Int {
        return binding.collapsedTitle.measuredHeight
    }

    override fun measureExpandedHeight(): Int {
        return binding.expandedContent.measuredHeight
    }

}
