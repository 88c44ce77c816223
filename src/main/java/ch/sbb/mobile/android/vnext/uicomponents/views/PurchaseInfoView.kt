/*
 * Renders a PurchaseInfo as a rounded card with title, subtitle, validity, a details line, a
 * payment method and one price row per customer. The constructor inflates the content and sets
 * vertical orientation with dividers between children. setData then fills each part from the model
 * and hides the parts that have nothing to show. It may be called again: customer rows are rebuilt
 * from scratch, and the payment block fades in only when it was not already visible.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.string as IconStringIds
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.style as StyleRes
import compat.getDrawableCompat
import ch.sbb.mobile.android.vnext.uicomponents.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundLinearLayout
import db.PurchaseInfoCustomerBinding
import db.PurchaseInfoViewBinding
import fb.CharSequenceUtils
import fb.DateTimeUtils
import gb.ViewHelper

class PurchaseInfoView : RoundLinearLayout {

	val binding: PurchaseInfoViewBinding

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
			super(context, attrs, defStyleAttr) {
		binding = PurchaseInfoViewBinding.inflate(LayoutInflater.from(context), this)
		setBackgroundColor(ContextCompat.getColor(context, ColorIds.white_or_charcoal))
		setDividerDrawable(ContextCompat.getDrawable(context, DrawableRes.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp))
		orientation = VERTICAL
		showDividers = SHOW_DIVIDER_MIDDLE
	}

	@SuppressLint("SetTextI18n")
	fun setData(purchaseInfo: PurchaseInfo) {
		// An override, when present, takes the place of the title in the title line.
		binding.title.text = purchaseInfo.titleOverride ?: purchaseInfo.title
		binding.title.contentDescription = purchaseInfo.contentDescription
		binding.subtitle.text = purchaseInfo.subtitle
		binding.subtitle.visibility = if (CharSequenceUtils.isNotEmpty(purchaseInfo.subtitle)) {
			View.VISIBLE
		} else {
			View.GONE
		}
		// Both bounds give a range and validUntil alone gives an until-text; validFrom without
		// validUntil yields null, so the validity line is hidden.
		val dateText = when {
			purchaseInfo.validFrom != null && purchaseInfo.validUntil != null -> DateTimeUtils.formatRange(
				purchaseInfo.validUntil,
				this.context,
				purchaseInfo.validFrom
			)
			purchaseInfo.validUntil != null -> DateTimeUtils.formatUntil(
				purchaseInfo.validUntil,
				context
			)
			else -> null
		}
		binding.validity.text = dateText
		binding.validity.visibility = if (CharSequenceUtils.isNotEmpty(dateText)) {
			View.VISIBLE
		} else {
			View.GONE
		}

		// The plain title is only repeated in the details when an override replaced it in the title line
		val strings = listOfNotNull(
			if (purchaseInfo.title != purchaseInfo.titleOverride && purchaseInfo.titleOverride != null) {
				purchaseInfo.title
			} else {
				null
			}, purchaseInfo.priceLabelRes?.let { context.getString(it) })

		// joinToString separates with ", ", so title "Day pass", override "Half-fare day pass" and
		// a price label give "Day pass, <price label>"; with neither part the text is empty and
		// the line is hidden.
		val details = strings.joinToString()

		this@PurchaseInfoView.binding.details.text = details

		binding.details.visibility =
			if (details.isNotEmpty()) {
				View.VISIBLE
			} else {
				View.GONE
			}

		// INVISIBLE rather than GONE keeps the block's space in the layout when there is neither
		// an icon nor a text.
		if (purchaseInfo.paymentMethodIconRes == null && purchaseInfo.paymentMethodText == null) {
			binding.paymentMethodInfo.visibility = INVISIBLE
		} else {
			binding.paymentMethodIcon.setImageDrawable(
				purchaseInfo.paymentMethodIconRes?.let {
					context.getDrawableCompat(it)
				}
			)
			binding.paymentMethodText.text = purchaseInfo.paymentMethodText
			binding.paymentMethodText.visibility =
				if (binding.paymentMethodText.text.isNullOrEmpty()) GONE else VISIBLE
			// Fades in over 300 ms only on the change from hidden to shown, so rebinding an
			// already visible block does not replay the animation.
			if (binding.paymentMethodInfo.visibility != VISIBLE) {
				binding.paymentMethodInfo.visibility = VISIBLE
				binding.paymentMethodInfo.alpha = 0f
				binding.paymentMethodInfo.animate().alpha(1f).setDuration(300L)
			}
		}

		val layoutInflater = LayoutInflater.from(context)
		// Clears rows from an earlier setData so they are not added twice.
		binding.customers.removeAllViews()
		purchaseInfo.customers.forEach { customerPrice ->
			val priceRowBinding = PurchaseInfoCustomerBinding.inflate(
				layoutInflater,
				binding.customers,
				false
			)
			// A discount "10%" with label "Adult" gives "Adult (10%)"; without a discount the
			// full-price string follows the label.
			val discountString = customerPrice.discount?.let { "($it)" }
				?: context.getString(StringRes.label_fullprice)
			priceRowBinding.customer.text = "${customerPrice.label} $discountString"
			priceRowBinding.valueInChf.text = customerPrice.value
			if (purchaseInfo.customers.size == 1) { // Single customer row, apply bold font style.
				ViewHelper.applyTextStyle(priceRowBinding.unit, StyleRes.SbbTextView_Bold_XSmall)
				ViewHelper.applyTextStyle(priceRowBinding.valueInChf, StyleRes.SbbTextView_Bold_Medium)
			}
			binding.customers.addView(priceRowBinding.root)
		}
		// With one customer that row itself is styled bold; the separate bold total row needs two
		// or more customers and a non-null total.
		if (purchaseInfo.customers.size > 1 && purchaseInfo.totalPrice != null) { // add row for total price
			val priceRowBinding = PurchaseInfoCustomerBinding.inflate(
				layoutInflater,
				binding.customers,
				false
			)
			priceRowBinding.customer.setText(StringRes.label_amount)
			priceRowBinding.valueInChf.text = purchaseInfo.totalPrice
			ViewHelper.applyTextStyle(priceRowBinding.customer, StyleRes.SbbTextView_Bold_Medium)
			ViewHelper.applyTextStyle(priceRowBinding.unit, StyleRes.SbbTextView_Bold_XSmall)
			ViewHelper.applyTextStyle(priceRowBinding.valueInChf, StyleRes.SbbTextView_Bold_Medium)
			// Gives the total row a fixed id, taken from a string resource id.
			priceRowBinding.root.id = IconStringIds.price_total
			binding.customers.addView(priceRowBinding.root)
		}
	}
}
