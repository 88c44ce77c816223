/*
 * A ConstraintLayout that inflates its label layout into itself and shows one text, taken from
 * android:text in XML or assigned through text. The text is written into SavedState on save and
 * assigned back on restore.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import db.InfoLabelViewBinding

class InfoLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view at construction; it must be initialised before init because the text
     * setter writes to binding.text.
     */
    private val binding = InfoLabelViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each assignment updates the displayed label before storing the value.
     */
    var text: String? = null
        set(value) {
            binding.text.text = value
            field = value
        }

    init {
        readAttributes(attrs)
        binding.text.text = text
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.InfoLabelView,
            0,
            0
        )

        // A missing attribute becomes an empty string rather than null.
        attributes.getString(StyleableRes.InfoLabelView_android_text).let { text ->
            this.text = text ?: ""
        }

        attributes.recycle()
    }

    /**
     * Assigning through the setter also updates the displayed label.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            text = state.text
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let {
            SavedState(it).apply { text = this@InfoLabelView.text }
        }
    }

    /**
     * The text is written as a nullable string after the superclass state and read back in the
     * same order.
     */
    private class SavedState : AbsSavedState {
        var text: String? = null

        constructor(superState: Parcelable) : super(superState)
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            text = source.readString()
        }

        /**
         * CREATOR lets the framework rebuild the state, with or without a class loader.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): SavedState =
                    SavedState(source, null)

                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                    SavedState(source, loader)
            }
        }
    }
}
