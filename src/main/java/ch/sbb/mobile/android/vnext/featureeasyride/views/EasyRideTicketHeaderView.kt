/*
 * Shows an expandable ticket header whose collapsed line and expanded content cross-fade as
 * expansion progresses, with a travel-time container whose height is reported separately. The init
 * block inflates the layout and resolves the child views into a binding. Once all are found, it
 * adds elevation and background and sets collapsibleView to headerContent. The overridden members
 * report heights and take the expansion progress. moveItem measures the travel-time container, and
 * getItemCount reads that measurement, so getItemCount must run after it. setUserName writes the
 * name into both header states and then calls requestRemeasure.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.Space
import android.widget.TextView
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.cyletec.ReorderableList as CollapsibleHeader
import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.TicketHeaderBinding
import com.cyletec.ViewResourceIds

import androidx.viewbinding.ViewBindings
class EasyRideTicketHeaderView : RoundExpandableView, CollapsibleHeader {

    private companion object {
        const val ZERO_INT = 0
    }

    private val views: TicketHeaderBinding

    /**
     * Starts as the view itself and becomes headerContent once init has resolved every child.
     */
    override var collapsibleView: View = this

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_easy_ride_ticket_header, this)

        // Resolve the required child views; the id of the first missing one is reported.
        var viewId = ViewResourceIds.easyRideTravelTimeContainer
        var binding: TicketHeaderBinding? = null
        val travelTimeContainer = ViewBindings.findChildViewById(this, viewId) as RoundLinearLayout?
        if (travelTimeContainer != null) {
            viewId = ViewResourceIds.expandedContent
            val expandedContent = ViewBindings.findChildViewById(this, viewId) as RoundLinearLayout?
            if (expandedContent != null) {
                viewId = ViewResourceIds.headerCollapsed
                val headerCollapsed = ViewBindings.findChildViewById(this, viewId) as TextView?
                if (headerCollapsed != null) {
                    viewId = ViewResourceIds.headerContent
                    val headerContent = ViewBindings.findChildViewById(this, viewId) as RoundFrameLayout?
                    if (headerContent != null) {
                        viewId = ViewResourceIds.headerFareNetworkTravelCards
                        val headerFareNetworkTravelCards = ViewBindings.findChildViewById(this, viewId) as TextView?
                        if (headerFareNetworkTravelCards != null) {
                            viewId = ViewResourceIds.headerTicketValidityDuration
                            val headerTicketValidityDuration =
                                ViewBindings.findChildViewById(this, viewId) as TextView?
                            if (headerTicketValidityDuration != null) {
                                viewId = ViewResourceIds.headerTicketValidityRegion
                                // This view must exist but is not kept in the binding.
                                if ((ViewBindings.findChildViewById(this, viewId) as TextView?) != null) {
                                    viewId = ViewResourceIds.headerUserName
                                    val headerUserName = ViewBindings.findChildViewById(this, viewId) as TextView?
                                    if (headerUserName != null) {
                                        viewId = ViewResourceIds.space2
                                        val space = ViewBindings.findChildViewById(this, viewId) as Space?
                                        if (space != null) {
                                            viewId = ViewResourceIds.travelTime
                                            val travelTime =
                                                ViewBindings.findChildViewById(this, viewId) as Chronometer?
                                            if (travelTime != null) {
                                                binding = TicketHeaderBinding(
                                                    this,
                                                    travelTimeContainer,
                                                    expandedContent,
                                                    headerCollapsed,
                                                    headerContent,
                                                    headerFareNetworkTravelCards,
                                                    headerTicketValidityDuration,
                                                    headerUserName,
                                                    space,
                                                    travelTime
                                                )
                                                // Elevation and background are applied only on the
                                                // success path; otherwise the throw below ends
                                                // construction.
                                                elevation = resources.getDimension(DimenIds.dp8)
                                                setBackgroundResource(ColorResources.white_or_charcoal)
                                                collapsibleView = headerContent
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The explicit throw ends construction whatever the reporter does, so views is always
        // assigned afterwards.
        if (binding == null) {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
            throw NullPointerException()
        }
        views = binding!!
    }

    /**
     * Measures only the travel-time container with the given specs; getItemCount reads the height
     * this produces.
     */
    override fun moveItem(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        (views.travelTimeContainer as RoundLinearLayout).measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns the container's measured height minus the space's layout height, e.g. 200 - 24 = 176
     * px, or 0 when the container is hidden.
     */
    override fun getItemCount(): Int {
        return if ((views.travelTimeContainer as RoundLinearLayout).isVisible) {
            val spaceHeight = (views.space as Space).layoutParams.height
            views.travelTimeContainer.measuredHeight - spaceHeight
        } else {
            0
        }

    }

    /**
     * Cross-fades the two states: at progress 0.3 the collapsed line has alpha 0.7 and the
     * expanded content 0.3.
     */
    override fun onExpansionProgress(progress: Float) {
        views.headerCollapsed.alpha = 1 - progress
        (views.expandedContent as RoundLinearLayout).alpha = progress
    }

    /**
     * Both height getters return measured values, which reflect the most recent measure pass.
     */
    override fun getCollapsedContentHeight(): Int {
        return views.headerCollapsed.measuredHeight
    }

    override fun getCollapsibleMeasuredHeight(): Int {
        return (views.expandedContent as RoundLinearLayout).measuredHeight
    }

    /**
     * Both the collapsed line and the expanded user name show the same text; null clears both.
     */
    fun setUserName(fullName: String?) {
        views.run {
            (headerUserName as TextView).text = fullName
            headerCollapsed.text = fullName
        }
        requestRemeasure()
    }
}
