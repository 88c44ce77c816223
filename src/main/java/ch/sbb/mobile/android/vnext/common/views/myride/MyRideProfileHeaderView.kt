/*
 * Renders a subscription profile card as a RoundExpandableView. The init block inflates the layout
 * into this view, resolves each required child by id into a ViewMyRideProfileHeaderBinding, and
 * reads whether the card may expand. setProfileData then fills in the name and restyles colors,
 * images and labels depending on whether the data is a BasicSubscription or a SmartSubscription.
 * onFinishInflate uses the flag read in init to decide whether a click expands the card.
 */
package ch.sbb.mobile.android.vnext.common.views.myride

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionState
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.BasicSubscription
import com.cyletec.ColorResources2
import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DrawableResources3
import com.cyletec.LayoutIds4
import com.cyletec.SmartSubscription
import com.cyletec.StringResourceIds3
import com.cyletec.SubscriptionInfo
import com.cyletec.TextViewUtils
import com.cyletec.ViewIds
import com.cyletec.ViewMyRideProfileHeaderBinding
import com.google.android.material.button.MaterialButton
import java.time.LocalDate

import androidx.viewbinding.ViewBindings
class MyRideProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RoundExpandableView(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val views: ViewMyRideProfileHeaderBinding

    private var expandable = true

    /**
     * Both colors are resolved once at construction and reused for every text color that
     * setProfileData sets.
     */
    private val blackColor = context.getColor(android.R.color.black)
    private val whiteColor = context.getColor(android.R.color.white)

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_my_ride_profile_header, this, true)
        val billingPeriodLabel: TextView = requireChild(ViewIds.billingPeriodLabel)
        val cardGradient: ImageView = requireChild(ViewIds.cardGradient)
        val cardPiggyBank: ImageView = requireChild(ViewIds.cardPiggyBank)
        val changeSubscriptionModel: MaterialButton = requireChild(ViewIds.changeSubscriptionModel)
        val expandIcon: ImageView = requireChild(ViewIds.expandIcon)
        // The guideline is not kept in the binding. This lookup only makes construction fail when
        // the layout lacks it.
        requireChild<Guideline>(ViewIds.expandedContentGuideline)
        val myRideSubscriptionTypeIcon: ImageView = requireChild(ViewIds.myRideSubscriptionTypeIcon)
        val subscriptionTypeLabel: TextView = requireChild(ViewIds.myRideSubscriptionTypeLabel)
        val profileFullName: TextView = requireChild(ViewIds.profileFullName)
        val subscriptionState: TextView = requireChild(ViewIds.subscriptionState)
        views = ViewMyRideProfileHeaderBinding(
            this,
            billingPeriodLabel,
            cardGradient,
            cardPiggyBank,
            changeSubscriptionModel,
            expandIcon,
            myRideSubscriptionTypeIcon,
            subscriptionTypeLabel,
            profileFullName,
            subscriptionState,
        )

        setBackgroundResource(ColorResources2.my_ride_lavender_100)
        elevation = resources.getDimension(DimenResources2.dp8)
        // In the layout preview, sample Smart data in the ACTIVE state fills the card so the
        // styled version is visible.
        if (isInEditMode) {
            setProfileData(
                SmartSubscription(
                    "Anna Mustermann", MyRideSubscriptionState.ACTIVE, LocalDate.of(2023, 7, 25), 8
                )
            )
        }
        context.obtainStyledAttributes(attrs, AttrIds.MyRideProfileHeaderView).apply {
            // The attribute defaults to true, so only an explicit false makes the card fixed. It
            // is read after the preview data is set, which does not depend on it.
            expandable = getBoolean(AttrIds.MyRideProfileHeaderView_isExpandable, true)
        }.recycle()

        if (!expandable) {
            // A card that cannot expand is told not to start expanded.
            setExpandedByDefault(false)
        }
    }

    // Looks up a required child view of the inflated layout and fails if it is missing
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun getCollapsedContentHeight(): Int {
        // Height in pixels of the part that stays visible while collapsed, taken from the dp72
        // dimension.
        return context.resources.getDimensionPixelSize(DimenResources2.dp72)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // At this point expandable already holds the XML value. A fixed card hides its expand icon
        // and gets no click listener.
        views.expandIcon.isVisible = expandable
        if (expandable) {
            setOnClickListener(::click)
        }
    }

    override fun onExpansionProgress(progress: Float) {
    }

    fun setOnChangeSubscriptionModelClickListener(listener: OnClickListener?) {
        // Passing null both hides the button and clears its listener, so the button shows only
        // while something handles its clicks.
        views.changeSubscriptionModel.isVisible = listener != null
        views.changeSubscriptionModel.setOnClickListener(listener)
    }

    fun setProfileData(data: SubscriptionInfo) {
        // The name is set for every data value, and the when only restyles the two known types.
        // Both branches set the same background, text colors, gradient, piggy bank visibility,
        // labels, icon and tint. Switching between types therefore leaves nothing of the previous
        // style on those views.
        views.profileFullName.text = data.fullName
        when (data) {
            is BasicSubscription -> {
                // Basic uses black text on the light lavender_20 background and always hides the
                // state line.
                views.root.setBackgroundColor(context.getColor(ColorResources2.my_ride_lavender_20))
                views.profileFullName.setTextColor(blackColor)
                views.cardGradient.setImageResource(DrawableResources3.background_my_ride_card_basic_gradient)
                views.cardPiggyBank.isVisible = false
                views.subscriptionTypeLabel.setText(StringResourceIds3.my_ride_profile_subscription_type_basis)
                views.subscriptionTypeLabel.setTextColor(blackColor)
                views.myRideSubscriptionTypeIcon.setImageResource(DrawableResources3.ic_my_ride_subscription_basic)
                views.expandIcon.imageTintList = ColorStateList.valueOf(Color.BLACK)
                views.billingPeriodLabel.setText(StringResourceIds3.my_ride_profile_card_billing_period_basis)
                views.billingPeriodLabel.setTextColor(blackColor)
                views.subscriptionState.isVisible = false
                views.changeSubscriptionModel.setTextColor(context.getColor(ColorResources2.text_color_button_tertiary_my_ride_basic))
            }

            is SmartSubscription -> {
                // Smart uses white text on lavender_100 and shows the piggy bank. The state line
                // depends on data.state below.
                views.root.setBackgroundColor(context.getColor(ColorResources2.my_ride_lavender_100))
                views.profileFullName.setTextColor(whiteColor)
                views.cardGradient.setImageResource(DrawableResources3.background_my_ride_card_smart_gradient)
                views.cardPiggyBank.isVisible = true
                views.subscriptionTypeLabel.setText(StringResourceIds3.my_ride_profile_subscription_type_smart)
                views.subscriptionTypeLabel.setTextColor(whiteColor)
                views.myRideSubscriptionTypeIcon.setImageResource(DrawableResources3.ic_my_ride_subscription_smart)
                views.expandIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
                views.billingPeriodLabel.setText(StringResourceIds3.my_ride_profile_card_billing_period_smart)
                views.billingPeriodLabel.setTextColor(whiteColor)
                views.changeSubscriptionModel.setTextColor(context.getColor(ColorResources2.text_color_button_tertiary_my_ride_smart))
                when (data.state) {
                    MyRideSubscriptionState.NOT_YET_ACTIVATED -> {
                        // Not yet activated shows a fixed text and makes the line visible
                        // explicitly.
                        views.subscriptionState.isVisible = true
                        views.subscriptionState.text =
                            context.getString(StringResourceIds3.my_ride_subscription_not_yet_activated)
                    }

                    MyRideSubscriptionState.ACTIVE -> {
                        // Example: a subscription with activatedAt 25 July 2023 gets that date
                        // formatted with PATTERN_DAY_MONTH_YEAR and inserted into the
                        // activation-date string. A null activatedAt passes null to
                        // setOptionalText instead.
                        TextViewUtils.setOptionalText(
                            views.subscriptionState,
                            data.activatedAt?.let {
                                val activationDateString =
                                    DateTimeUtils.formatDate(it, DatePattern.PATTERN_DAY_MONTH_YEAR)
                                context.getString(
                                    StringResourceIds3.my_ride_profile_card_activation_date,
                                    activationDateString
                                )
                            }
                        )
                    }

                    null -> {
                        // A null state hides the line outright, while any other state goes through
                        // setOptionalText with null.
                        views.subscriptionState.isVisible = false
                    }

                    else -> TextViewUtils.setOptionalText(views.subscriptionState, null)
                }
            }
        }
    }

    private fun click(view: View) {
    }
}
