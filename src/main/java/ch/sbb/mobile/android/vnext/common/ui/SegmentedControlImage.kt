/*
 * Shows a left and a right image from an inflated layout, keeps one of them marked selected and
 * reports taps as a Side to onClickedListener. Construction reads drawable ids and content
 * descriptions from XML attributes into fields, then inflates the layout. onFinishInflate looks up
 * the two ImageViews, applies those fields and wires their clicks. A tap updates the selection and
 * then calls the listener, while setSelected only updates the selection.
 */
package ch.sbb.mobile.android.vnext.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.getStringOrThrow
import ch.sbb.mobile.android.vnext.sbbresources.R

/**
 * Segmented control with two images.
 *
 * Use [onClickedListener] to register a listener that observes clicks
 * on the buttons.
 *
 * Use [setLeftContentDescription] and [setRightContentDescription] to set the
 * content descriptions for screen readers. Default are null, therefore
 * to provide a11y the descriptions need to be set manually with these methods or with xml.
 *
 * @param context [Context]
 * @param attrs [AttributeSet]
 * @param defStyleAttr Int
 * @constructor Constructs [SegmentedControlImage].
 */
class SegmentedControlImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stay null until onFinishInflate binds them, so the setters and updateSelection change no
     * view before that.
     */
    private var leftImageView: ImageView? = null
    private var rightImageView: ImageView? = null

    // Closure function called on button click
    var onClickedListener: ((Side) -> Unit)? = null

    var leftContentDescription: String? = null
        set(value) {
            field = value
            // Before binding, the value is only stored in the field and is applied later in
            // onFinishInflate.
            leftImageView?.contentDescription = value
        }
    var rightContentDescription: String? = null
        set(value) {
            field = value
            rightImageView?.contentDescription = value
        }

    /**
     * Defaults used when the XML gives no leftImage or rightImage attribute.
     */
    private var leftImageRes: Int = R.drawable.ic_sbb_oneway_black
    private var rightImageRes: Int = R.drawable.ic_sbb_roundtrip_black

    /**
     * Available sides
     */
    enum class Side {
        LEFT,
        RIGHT
    }

    init {
        // Runs before inflate so the fields hold the XML values by the time onFinishInflate reads
        // them.
        applyAttributes(context, attrs, defStyleAttr)
        inflate(context, R.layout.layout_segmented_control_image, this)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.SegmentedControlImage, defStyleAttr, 0).apply {
            try {
                leftImageRes = getResourceId(R.styleable.SegmentedControlImage_leftImage, leftImageRes)
                rightImageRes = getResourceId(R.styleable.SegmentedControlImage_rightImage, rightImageRes)

                // The hasValue check leaves the description null when the attribute is absent
                // instead of letting getStringOrThrow throw.
                if (hasValue(R.styleable.SegmentedControlImage_contentDescriptionLeft)) {
                    leftContentDescription =
                        getStringOrThrow(R.styleable.SegmentedControlImage_contentDescriptionLeft)
                }
                if (hasValue(R.styleable.SegmentedControlImage_contentDescriptionRight)) {
                    rightContentDescription =
                        getStringOrThrow(R.styleable.SegmentedControlImage_contentDescriptionRight)
                }
            } finally {
                // In finally so the TypedArray is released even if reading an attribute throws.
                recycle()
            }
        }
    }

    private fun onLeftClicked(view: View) {
        // Selection changes before the listener runs, so the listener sees the new state.
        updateSelection(Side.LEFT)
        onClickedListener?.invoke(Side.LEFT)
    }

    private fun onRightClicked(view: View) {
        updateSelection(Side.RIGHT)
        onClickedListener?.invoke(Side.RIGHT)
    }

    private fun updateSelection(selected: Side) {
        // Either branch leaves exactly one image selected, and any side other than LEFT selects
        // the right one.
        when (selected) {
            Side.LEFT -> {
                leftImageView?.isSelected = true
                rightImageView?.isSelected = false
            }
            else -> {
                leftImageView?.isSelected = false
                rightImageView?.isSelected = true
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<ImageView>(R.id.leftImageView).apply {
            contentDescription = leftContentDescription
            setImageResource(leftImageRes)
            setOnClickListener { onLeftClicked(it) }
            // The left image starts selected, and the right one keeps the unselected default.
            isSelected = true
            leftImageView = this
        }

        findViewById<ImageView>(R.id.rightImageView).apply {
            contentDescription = rightContentDescription
            setImageResource(rightImageRes)
            setOnClickListener { onRightClicked(it) }
            rightImageView = this
        }
    }

    /**
     * Updates the selection state of the button labels
     */
    fun setSelected(value: Side) {
        // Does not call onClickedListener, unlike a tap.
        updateSelection(value)
    }
}
