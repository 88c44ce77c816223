/*
 * Shows a rounded, horizontal header with a title, and saves and restores that title itself.
 * onSaveInstanceState wraps the parent's state in a SavedState that carries the title text.
 * CREATOR rebuilds it from a parcel. onRestoreInstanceState unwraps it, restores the parent's part
 * first, then applies the title again. Restoring covers only this view, so child views get nothing
 * back from the container.
 */
package ch.sbb.mobile.android.vnext.common.views.profile

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.ClassLoaderCreator
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.common.R
import ch.sbb.mobile.android.vnext.common.databinding.ViewTravelerHeaderBinding
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

class TravelerHeaderView(context: Context, attrs: AttributeSet?) :
    RoundLinearLayout(context, attrs, defaultFlags) {

    private val binding = ViewTravelerHeaderBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        private const val defaultFlags = 0
    }

    /**
     * Adds the header title to the parent's saved state; title stays null when none was set or
     * read.
     */
    internal class SavedState : AbsSavedState {
        var title: String? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            title = parcel.readString()
        }

        /**
         * Writes the title after the superclass data, in the same order the parcel constructor
         * reads it back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel, loader: ClassLoader?) =
                    SavedState(parcel, loader)

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    init {
        setBackgroundResource(R.color.white_or_charcoal)
        elevation = resources.getDimension(R.dimen.dp8)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isFocusableInTouchMode = true
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Thaws only this view from the container, so the title comes back through
        // onRestoreInstanceState and not from the child views.
        dispatchThawSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        state.title?.let(binding.headerTitle::setText)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass returns null, null is returned and the title is not saved.
        return super.onSaveInstanceState()?.let {
            SavedState(it).also {
                it.title = binding.headerTitle.text.toString()
            }
        }
    }

    fun setTitle(title: String) {
        binding.headerTitle.text = title

        // A blank title is hidden from accessibility services, otherwise it is announced
        if (title.trim().isEmpty()) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            // Only a non-blank title updates the description; after setTitle("A") then setTitle("
            // "), the description stays "A" while the view is hidden from accessibility.
            contentDescription = title
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }
}
