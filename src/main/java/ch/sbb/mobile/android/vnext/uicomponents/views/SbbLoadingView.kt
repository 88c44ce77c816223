/*
 * An indeterminate progress bar drawn with a red spinner given the screen density;
 * setContentLoading stores the flag and calls j() for true and e() for false.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import eb.SpinnerDrawable

class SbbLoadingView : ContentLoadingProgressBar {

	private var loading: Boolean = false

	constructor(context: Context, attrs: AttributeSet?) :
			super(context, attrs) {
		isIndeterminate = true
		indeterminateDrawable = SpinnerDrawable(
			context.resources.displayMetrics.density,
			ContextCompat.getColor(context, ColorIds.red)
		)
	}

	fun setContentLoading(value: Boolean) {
		loading = value
		if (value) j() else e()
	}
}
