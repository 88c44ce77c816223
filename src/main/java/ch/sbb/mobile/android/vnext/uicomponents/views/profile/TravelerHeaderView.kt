/*
 * Shows a horizontal, vertically centred header row whose title text sits in an inflated binding,
 * and keeps that title across save and restore of instance state. onSaveInstanceState wraps the
 * parent's state in a SavedState that also carries the title text. onRestoreInstanceState unwraps
 * it and writes the text back. Restore is dispatched to this view alone, so the title comes only
 * from SavedState and the child never restores itself.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.profile

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundLinearLayout
import db.TravelerHeaderBinding
import com.cyletec.DisplayUtils as DimensionUtil

class TravelerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children attach to this row at
     * construction; every other member reaches the title through this binding.
     */
    private val binding = TravelerHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(ColorIds.white_or_charcoal)
        // The helper's integer result for 8 dp is converted to Float because elevation is a Float
        // property.
        elevation = DimensionUtil.dpToPx(8, context).toFloat()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isFocusableInTouchMode = true
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState made by onSaveInstanceState carries the title; any other Parcelable,
        // or null, goes to the parent unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // A null saved text leaves whatever title is currently shown.
            state.savedText?.let {
                binding.title.text = it
            }
            return
        }

        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // When the parent returns no state, null is returned and no title is saved.
        return superState?.let {
            val state = SavedState(it)
            state.savedText = binding.title.text.toString()
            state
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
        // A title made only of whitespace, e.g. "  ", trims to empty and counts as no title.
        if (title.trim().isEmpty()) {
            // Ignore the container if there is no title
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            contentDescription = title
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Thaws only this view and not its children, so the title written from SavedState in
        // onRestoreInstanceState is not overwritten by the child restoring its own text.
        dispatchThawSelfOnly(container)
    }

    private class SavedState : AbsSavedState {
        var savedText: String? = null
        constructor(superState: Parcelable) : super(superState)
        /**
         * Reads in the same order writeToParcel writes: the parent's state first, then the title
         * string.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            savedText = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(savedText)
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader) =
                        SavedState(source, loader)

                    // Without a loader, null is passed to the same constructor the loader variant
                    // uses.
                    override fun createFromParcel(source: Parcel) =
                        SavedState(source, null)

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }
}
