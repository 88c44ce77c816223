package ch.sbb.mobile.android.vnext.uicomponents.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.string as StringRes

import ch.sbb.mobile.android.vnext.uicomponents.model.TicketOptionsHeaderData
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.CollapsibleRoundFrameLayout

import com.cyletec.DatePattern
import databinding.TicketOptionsHeaderBinding

import com.cyletec.AccessibilityUtils
import com.cyletec.DateTimeUtils
/**
 * The header that should be placed on top of the ticket options pages.
 * It has an expanded and a collapsed representation.
 *
 * To show data it can be sent some given model through the [setData] function.
 */
class TicketOptionsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CollapsibleRoundFrameLayout(context, attrs, defStyleAttr) {

    private var loading = false

    private val binding = TicketOptionsHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Resolved only once, on first use, and the result, including null, is kept for the life of
     * the view. findFragment throws when the view belongs to no fragment, which is turned into
     * null.
     */
    private val correspondingFragment by lazy {
        try {
            findFragment<Fragment>()
        } catch (e1: IllegalStateException) {
            null
        }
    }

    init {
        setBackgroundResource(ColorIds.white_or_charcoal)
        elevation = resources.getDimension(DimenRes.dp8)

        isFocusableInTouchMode = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        // Tapping the collapsed line expands the header.
        binding.collapsedMainLine.setOnClickListener {
            expand()
        }

        // The header starts expanded (not collapsed): only the expanded lines show until it collapses.
        setFadeProgress(1f)
    }



    /**
     * Hides the view for null or empty text, so it takes no space.
     */
    private fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        view.isVisible = text.isNullOrEmpty().not()
    }

    /**
     * Describes connection data for accessibility.
     */
    private fun bindConnection(connection: TicketOptionsHeaderData.Connection) {
        // E.g. departure "A", destination "B", vias ["X", "Y"] gives "<options> <departing from> A
        // <to> B <via> X, Y <date>". Without vias that part is skipped, and without a date the
        // text ends in a space.
        binding.root.contentDescription = buildString {
            append(resources.getString(StringRes.label_ticketoptions))
            append(" ")
            append(resources.getString(StringRes.accessibility_label_departingfrom))
            append(" ")
            append(connection.departure)
            append(" ")
            append(resources.getString(StringRes.accessibility_label_verbindungto))
            append(" ")
            append(connection.destination)
            append(" ")
            if (connection.vias.isNotEmpty()) {
                append(resources.getString(StringRes.label_via))
                append(" ")
                append(connection.vias.joinToString(", "))
                append(" ")
            }
            connection.departureDateTime?.also {
                append(DateTimeUtils.format(it, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context))
            }
        }
        AccessibilityUtils.makeAccessible(binding.collapsedMainLine)
        AccessibilityUtils.makeAccessible(binding.ticketOptionMainline)
        AccessibilityUtils.makeAccessible(binding.ticketOptionSubline)
        AccessibilityUtils.makeAccessible(binding.ticketOptionExtraline)
    }

    /**
     * Describes custom data for accessibility.
     */
    private fun bindOther(it: TicketOptionsHeaderData.Other) {
        // Missing sub and extra lines are skipped; the text always ends in a space.
        binding.root.contentDescription = buildString {
            append(it.mainLine)
            append(" ")
            it.subLine?.also {
                append(it)
                append(" ")
            }
            it.extraLine?.also {
                append(it)
                append(" ")
            }
        }
        AccessibilityUtils.makeAccessible(binding.collapsedMainLine)
        AccessibilityUtils.makeAccessible(binding.ticketOptionMainline)
        AccessibilityUtils.makeAccessible(binding.ticketOptionSubline)
        AccessibilityUtils.makeAccessible(binding.ticketOptionExtraline)
    }

    override fun setFadeProgress(progress: Float) {
        // Cross-fade: at progress 0 only the collapsed line shows, at 1 only the expanded content;
        // at 0.25 the alphas are 0.75 and 0.25.
        binding.collapsedMainLine.alpha = 1 - progress
        binding.expandedContent.alpha = progress
    }

    //region HELPERS

    /**
     * Sets the data to be displayed in the header.
     * If the object is a [TicketOptionsHeaderData.Connection] an structured header will be displayed containing
     * the corresponding sublines and the date.
     * If the object is a [TicketOptionsHeaderData.Other] the icon and the main, secondary and extra lines are bound.
     *
     * @param data - The data to display.
     */
    @SuppressLint("SetTextI18n")
    fun setData(data: TicketOptionsHeaderData) {
        when (data) {
            is TicketOptionsHeaderData.Connection -> {
                data.displayText(context).also {
                    binding.ticketOptionMainline.text = it
                    binding.collapsedMainLine.text = it
                }
                setTextOrHide(binding.ticketOptionSubline, data.viaText(context))
                // With no departure time the extra line is hidden and its text cleared.
                binding.ticketOptionExtraline.isVisible = data.departureDateTime != null
                binding.ticketOptionExtraline.text = data.departureDateTime?.let {
                    DateTimeUtils.format(it, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)
                }

                bindConnection(data)
            }
            is TicketOptionsHeaderData.Other -> {
                binding.ticketOptionMainline.icon = data.iconRes
                binding.ticketOptionMainline.text = data.mainLine

                binding.collapsedMainLine.icon = data.iconRes
                binding.collapsedMainLine.text = data.mainLine
                setTextOrHide(binding.ticketOptionSubline, data.subLine)
                binding.ticketOptionExtraline.isVisible = data.extraLine.isNullOrEmpty().not()
                binding.ticketOptionExtraline.text = data.extraLine

                bindOther(data)
            }
        }
        // Called after all lines and their visibility are set.
        updateLayout()

        correspondingFragment?.startPostponedEnterTransition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        correspondingFragment?.postponeEnterTransition()
    }

    /**
     * If true the loading indicator is displayed. otherwise hidden
     *
     * @param loading - True if the loading indicator should be displayed, false otherwise.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        // GONE rather than INVISIBLE, so no space is reserved while not loading.
        binding.loadingIndicator.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getCollapsedHeight(): Int {
        // 0 until the collapsed line has been measured.
        return binding.collapsedMainLine.measuredHeight
    }
    //endregion

}
