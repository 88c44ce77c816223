/*
 * Binds a row that holds first-class and second-class price cells. The init block draws the
 * outlines of the header and the two cells by giving each `RoundConstraintLayout` a list of solid
 * and dashed edges. `bindPriceRow` updates one class at a time. It switches that class's label,
 * title and price between a shimmer placeholder and real text, and it shows a no-offer title when
 * there is neither.
 */
package com.cyletec
import com.cyletec.DisplayUtils as DisplayUnits
import com.cyletec.PathOutliner as EdgeDecoration
import com.cyletec.SideConstraint as SolidEdge
import com.cyletec.DottedEdgeTreatment as DashedEdge

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import extensions.setTextOrGone

class ShimmerRowViewHolder(
	val binding: BannerViews,
	val travelerSelectionView: TravelerSelectionView,
) : RecyclerView.ViewHolder(binding.containerView) {

	init {
		binding.containerView.let { view ->
			val context = view.context
			val res = context.resources

			// The dash gap is half of `details_40`; for example, 10px dashes give 5px gaps.
			val details_40 = DisplayUnits.dpToPx(5, context)
			val details_8 = res.getDimension(R.dimen.dp8)
			val details_16 = res.getDimension(R.dimen.dp12)
			val dashGap = details_40 / 2f

			binding.headerOutline.setEdges(
				listOf<EdgeDecoration>(
					SolidEdge(ConstraintSide.START, details_16, 1.0f, true),
					SolidEdge(ConstraintSide.END, details_16, 1.0f, true),
					DashedEdge(ConstraintSide.BOTTOM, details_40, dashGap, ConstraintAnchor.CENTER),
				)
			)

			// The two cells mirror each other: solid outer side and bottom, dashed inner side and
			// top, with the top dashes anchored END here and START in the end cell.
			binding.startCellOutline.setEdges(
				listOf<EdgeDecoration>(
					SolidEdge(ConstraintSide.START, details_16, 0.0f, null, true),
					DashedEdge(ConstraintSide.TOP, details_40, dashGap, ConstraintAnchor.END),
					DashedEdge(ConstraintSide.END, details_40, dashGap),
					SolidEdge(ConstraintSide.BOTTOM, details_8, 1.0f, null, true),
				)
			)

			binding.endCellOutline.setEdges(
				listOf<EdgeDecoration>(
					DashedEdge(ConstraintSide.START, details_40, dashGap),
					DashedEdge(ConstraintSide.TOP, details_40, dashGap, ConstraintAnchor.START),
					SolidEdge(ConstraintSide.END, details_16, 0.0f, null, true),
					SolidEdge(ConstraintSide.BOTTOM, details_8, 0.0f, null, true),
				)
			)
		}
	}

	/**
	 * Only the views of the chosen class change, so the two classes need separate calls to fill
	 * both cells.
	 */
	fun bindPriceRow(
		priceText: String?,
		showLoading: Boolean,
		isFirstClass: Boolean,
	) {
		val (classLabel: TextView, classLabelContainer: ShimmerFrameLayout) = when {
			isFirstClass -> Pair(binding.firstClassLabel, binding.firstClassLabelShimmer)
			else -> Pair(binding.secondClassLabel, binding.secondClassLabelShimmer)
		}
		val (title: TextView, priceAmount: TextView, containerView: ShimmerFrameLayout) = when {
			isFirstClass -> Triple(binding.firstClassTitle, binding.firstClassPrice, binding.firstClassPriceShimmer)
			else -> Triple(binding.secondClassTitle, binding.secondClassPrice, binding.secondClassPriceShimmer)
		}
		val classNameId = when {
			isFirstClass -> R.string.label_firstclass
			else -> R.string.label_secondclass
		}

		// With `showLoading` true and `priceText` null or empty, the row shows shimmer; with
		// `showLoading` false and no usable text, it falls through to the no-offer title.
		val isLoading = showLoading && priceText.isNullOrEmpty()
		val isShowing = priceText.isNotNullNorBlank()
		val root = binding.containerView
		// The label and the title follow the same `isLoading` flag and share the same shimmer
		// background, but each gets its own resolved string and number.
		classLabel.setLoadingText(
			isLoading,
			root.context.getString(classNameId),
			12,
			R.drawable.platinum_or_anthracite_shimmer_loading_background,
		)
		title.setLoadingText(
			isLoading,
			root.context.getString(R.string.label_abchf),
			24,
			R.drawable.platinum_or_anthracite_shimmer_loading_background,
		)
		containerView.run {
			if (isLoading) {
				// Both branches always set the height and margin, so a recycled holder never keeps
				// the fixed 20sp height and 4dp margin from the loading state.
				layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
					height = DisplayUnits.spToPx(20, root.context).toInt()
					topMargin = DisplayUnits.dpToPx(4, root.context).toInt()
				}
				// The label shimmer and the price shimmer always start and stop together.
				classLabelContainer.startShimmer()
				containerView.startShimmer()
			} else {
				layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
					height = ViewGroup.LayoutParams.WRAP_CONTENT
					topMargin = 0
				}
				classLabelContainer.stopShimmer()
				containerView.stopShimmer()
			}
		}

		priceAmount.setTextOrGone(priceText)
		// The no-offer title replaces the title only when the row is neither loading nor showing a
		// price; otherwise the title keeps what `setLoadingText` set.
		if (!isLoading && !isShowing) {
			title.setText(R.string.title_bestguess_nooffer)
		}
	}
}

/**
 * Assigning the list replaces any edges set earlier instead of adding to them.
 */
private fun RoundConstraintLayout.setEdges(edges: List<EdgeDecoration>) {
	pathOperations = edges
}
