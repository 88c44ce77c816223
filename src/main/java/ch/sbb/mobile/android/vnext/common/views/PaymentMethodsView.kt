/*
 * Lists the payment methods allowed for a role as rows separated by dividers, with all credit card
 * methods merged into one row of overlapping card icons. showPaymentMethods clears the view and
 * walks the role's methods once. The first credit card builds the combined row and later credit
 * cards are skipped. Each other method gets its own row, whose debounced click reports that method
 * to the listener. The combined row gets a separate click handler built from the same listener.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.cyletec.ClickDispatcher2
import com.cyletec.ColorResources2
import com.cyletec.DisplayUtils
import com.cyletec.DispatchingLambda
import com.cyletec.DrawableResources3
import com.cyletec.ItemViewBinding
import com.cyletec.LayoutIds4
import com.cyletec.PaymentMethodsFragment2 as PaymentMethodsListener
import com.cyletec.SuspendCoroutineBridge as PaymentMethodsListenerImpl
import com.cyletec.StringResourceIds3
import com.cyletec.ViewIds
import com.cyletec.setDebouncedClickListener

public class PaymentMethodsView(
    context: Context,
    attrs: AttributeSet?,
) : RoundLinearLayout(context, attrs, 0) {

    /**
     * Maps each non-credit-card method to its row, written as showPaymentMethods builds the rows.
     */
    private val methodViews = mutableMapOf<PaymentMethodType, View>()

    init {
        setBackgroundColor(context.getColor(ColorResources2.white_or_charcoal))
        dividerDrawable =
            context.getDrawable(DrawableResources3.divider_recyclerview_cloud_or_iron_horizontal)
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE

        if (isInEditMode) {
            showPaymentMethods(
                AllowedPaymentMethodsPerRole(listOf(PaymentMethodType.VISA), emptyList()),
                null,
                PaymentMethodsListenerImpl(1),
            )
        }
    }

    /**
     * Sets a11y content description for views which lead to external (web) pages.
     */
    private fun setContentDescriptionForExternalLink(textView: TextView) {
        // Reads the text already set, so it must run after the label is filled; for example, a
        // label "X" becomes "X. " followed by the external-link hint.
        val currentText = textView.text
        val a11yHint = context.getString(StringResourceIds3.accessibility_external_link)
        textView.contentDescription = "$currentText. $a11yHint"
    }

    public fun showPaymentMethods(
        role: AllowedPaymentMethodsPerRole,
        role_key: String?,
        listener: PaymentMethodsListener,
    ) {
        val methods = role.getPaymentMethodsForRole(role_key)
        var creditCardsAdded = false
        val inflater = LayoutInflater.from(context)
        // Each call rebuilds all rows from scratch.
        removeAllViews()
        methods.forEach {
            // The combined credit card row is placed where the first credit card appears in the
            // list, and creditCardsAdded stops later credit cards from adding another row.
            if (it.isCreditCard && !creditCardsAdded) {
                creditCardsAdded = true
                val item = ItemViewBinding.inflate(inflater, this)
                val milestoneIconViews = item.rootView as LinearLayout
                milestoneIconViews.id = ViewIds.creditcard
                val creditCardTypes = methods.filter { type -> type.isCreditCard }
                // AIRPLUS is left out of the icons, although it still counts as a credit card when
                // deciding to create the row. The first remaining card fills the row's existing
                // image, and each further card gets its own inflated icon.
                creditCardTypes.filter { it != PaymentMethodType.AIRPLUS }.forEachIndexed { index, paymentMethodType ->
                    if (index == 0) {
                        (item.secondaryView as ImageView).setImageResource(paymentMethodType.getDrawableResourceId())
                    } else {
                        val creditCardIcon = (
                            inflater.inflate(
                                LayoutIds4.view_credit_card_icon,
                                null,
                                false,
                            ) ?: throw NullPointerException("rootView")
                            ) as ImageView
                        creditCardIcon.setImageResource(paymentMethodType.getDrawableResourceId())

                        // Inserting at childCount - index puts each new icon in the same slot.
                        // With N children, card 1 goes to N−1; the row then has N+1 children, so
                        // card 2 goes to N+1−2 = N−1, ahead of card 1.
                        milestoneIconViews.addView(
                            creditCardIcon,
                            milestoneIconViews.childCount - index,
                        )

                        // The params are read only after addView, because an icon inflated with a
                        // null parent gets its layout params when it is added.
                        val params =
                            creditCardIcon.layoutParams as ViewGroup.MarginLayoutParams
                        val iconOverlapValue = 22
                        // Negative end margin lets the card icons overlap.
                        params.marginEnd =
                            -DisplayUtils.dpToPx(iconOverlapValue, context).toInt()
                        creditCardIcon.layoutParams = params
                    }
                }
                (item.extraView as TextView).text =
                    context.getString(StringResourceIds3.guestlogin_payment_creditcard)
                milestoneIconViews.setOnClickListener(ClickDispatcher2(listener, 24))
                addView(milestoneIconViews)
            } else if (!it.isCreditCard) {
                val paymentMethodBinding = ItemViewBinding.inflate(inflater, this)
                val paymentMethodName = paymentMethodBinding.extraView as TextView
                val paymentMethodLayout = paymentMethodBinding.rootView as LinearLayout
                // Both PostFinance types share one view ID, and methods not listed here get NO_ID.
                val viewIdRes = when (it) {
                    PaymentMethodType.POST_FINANCE_CARD, PaymentMethodType.POST_FINANCE_PAY -> ViewIds.postfinance
                    PaymentMethodType.REKA -> ViewIds.reka
                    PaymentMethodType.TWINT -> ViewIds.twint
                    PaymentMethodType.CEMBRA_PAY -> ViewIds.invoice
                    PaymentMethodType.VOUCHER -> ViewIds.voucher
                    else -> NO_ID
                }
                paymentMethodLayout.id = viewIdRes
                (paymentMethodBinding.secondaryView as ImageView).setImageResource(it.getDrawableResourceId())
                paymentMethodName.text = context.getString(it.titleResourceId)
                // Every non-credit-card row's name gets the external-link hint in its content
                // description.
                setContentDescriptionForExternalLink(paymentMethodName)
                methodViews[it] = paymentMethodLayout
                val paymentMethodType = it
                // Taps are debounced and report this row's method to the listener.
                paymentMethodLayout.setDebouncedClickListener { listener.onPaymentMethodSelected(paymentMethodType) }
                addView(paymentMethodLayout)
            }
        }
    }
}
