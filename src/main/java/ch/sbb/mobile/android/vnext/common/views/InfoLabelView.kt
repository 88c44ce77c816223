/*
 * Label holding a single text view whose text comes from android:text and survives instance state
 * saving. onSaveInstanceState wraps the parent's state in a SavedState that carries the text.
 * onRestoreInstanceState unwraps it, hands the inner state to the parent and reapplies the text
 * through the setter.
 */
package ch.sbb.mobile.android.vnext.common.views

import resources.R

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.view.AbsSavedState

import databinding.InfoLabelBinding

class InfoLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: InfoLabelBinding = InfoLabelBinding.inflate(LayoutInflater.from(context), this)

    var text: String? = null
        set(value) {
            field = value
            binding.text.text = value
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.InfoLabelView, defStyleAttr, defStyleRes).run {
            // A missing attribute becomes an empty string, so text is non-null right after
            // construction.
            text = getString(R.styleable.InfoLabelView_android_text) ?: ""

            recycle()
        }

        binding.text.text = text
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // super gets only the inner state it produced itself, not the wrapper.
            super.onRestoreInstanceState(state.superState)
            text = state.text
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // If the parent saves nothing, null is returned and the text is not kept.
        return superState?.let {
            val ss = SavedState(it)
            ss.text = text
            ss
        }
    }

    private class SavedState : AbsSavedState {
        var text: String? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`, loader) {
            // Reads in the same order that writeToParcel writes: the parent's fields first, then
            // the text.
            text = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
