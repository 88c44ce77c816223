package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import databinding.TransportTypeItemBinding
import helpers.AccessibilityHelper
import ch.sbb.mobile.android.vnext.R.color as Colors
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import ch.sbb.mobile.android.vnext.R.drawable as Drawables
import com.cyletec.DisplayUtils as DpUtils

/**
 * Custom view to display the different transport types for an international connection
 * (train, bus, tram, ...) separated by arrow icons.
 * If numbers of transport types exceeds available width, view will automatically display
 * as much elements as possible, and wrap transport types on a second row if necessary.
 */
class InternationalConnectionTransportTypesView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val layoutInflater = LayoutInflater.from(context)
        // Flow draws nothing itself. It arranges sibling views by id and must be a child of this
        // layout.
        private val flow = Flow(context)

        init {
            // Initialize flow layout
            flow.id = ViewCompat.generateViewId()
            flow.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // How to wrap each row, chain align means the two rows are separate chains
            flow.wrapMode = Flow.WRAP_CHAIN
            // The flow is packed tightly, will take only the minimum required horizontal space
            flow.horizontalStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            // Align horizontally to the left in the chain and also wrap set of views to the left
            flow.horizontalAlign = Flow.HORIZONTAL_ALIGN_START
            // With bias 0 the packed chain sits at the start edge instead of being centered.
            flow.horizontalBias = 0f
            flow.horizontalGap = flow.resources.getDimensionPixelSize(Dimens.dp4)
            // Align vertically to the top of the chain and place each view's top at the top
            flow.verticalAlign = Flow.VERTICAL_ALIGN_TOP
            flow.verticalBias = 0f
            // Apply packed style
            flow.verticalStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            flow.orientation = Flow.HORIZONTAL

            // Preview values in Android Studio
            if (isInEditMode) {
                setTransportIdentifiers(
                    listOf(
                        TransportIdentifier(
                            "IC",
                            "1",
                            "IC",
                            null,
                            null,
                            "728",
                            null,
                            "Genève-Aéroport",
                            Drawables.sbb_oev_train,
                            "ZUG",
                        ),
                        TransportIdentifier(
                            "EC",
                            "1",
                            "EC",
                            null,
                            null,
                            "728",
                            null,
                            "Bern",
                            Drawables.sbb_oev_train,
                            "ZUG",
                        ),
                        TransportIdentifier(
                            "TRAM",
                            "1",
                            "TRAM",
                            null,
                            null,
                            "728",
                            null,
                            "Zürich HB",
                            Drawables.sbb_oev_tram,
                            "TRAM",
                        ),
                        TransportIdentifier(
                            "BUS",
                            "1",
                            "BUS",
                            null,
                            null,
                            "728",
                            null,
                            "Karlsruhe Hbf",
                            Drawables.sbb_oev_bus,
                            "BUS",
                        ),
                    ),
                )
            }
        }

        // Arrow placed between two consecutive transport types, tinted like the icons.
        private fun createArrowView(): ImageView {
            return ImageView(context).apply {
                AccessibilityHelper.prepareForAccessibility(this)
                id = ViewCompat.generateViewId()
                setImageResource(Drawables.ic_arrow_short_single)
                imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            Colors.granite_or_graphite,
                        ),
                    )
                // Add top padding to the arrow
                val topPadding = DpUtils.dpToPx(8, context).toInt()
                setPaddingRelative(paddingStart, topPadding, paddingEnd, paddingBottom)
            }
        }

        private fun createTransportTypeView(
            @androidx.annotation.DrawableRes iconId: Int,
            transportTypeLabel: String?,
        ): ViewGroup {
            return TransportTypeItemBinding.inflate(layoutInflater).apply {
                AccessibilityHelper.prepareForAccessibility(root)
                root.id = ViewCompat.generateViewId()
                // The item itself is not announced separately to accessibility services.
                root.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                icon.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            Colors.granite_or_graphite,
                        ),
                    )
                icon.setImageResource(iconId)
                label.text = transportTypeLabel
            }.root
        }

        /**
         * Sets the content description of this view to an empty text.
         */
        private fun updateContentDescription() {
            val contentDescription =
                buildString {
                }
            this.contentDescription = contentDescription
        }

        fun setTransportIdentifiers(transportIdentifiers: List<TransportIdentifier>) {
            // removeAllViews also drops the flow, so the flow is added back before it references
            // the new views.
            removeAllViews()
            addView(flow)

            // Entries missing an icon or a label produce no views. The index still counts them, so
            // if the first entry is skipped, the next shown entry still gets a leading arrow.
            val listOfViews =
                transportIdentifiers.withIndex().mapNotNull { (index, transportIdentifier) ->
                    val icon = transportIdentifier.iconResId
                    val label = transportIdentifier.label
                    if (icon != null && label != null) {
                        // add arrow for types other than first one
                        if (index > 0) {
                            listOf(createArrowView(), createTransportTypeView(icon, label))
                        } else {
                            listOf(createTransportTypeView(icon, label))
                        }
                    } else {
                        null
                    }
                }
                    .flatten().toList()

            // Order of referencedIds decides the on-screen order inside the flow.
            flow.referencedIds = listOfViews.map { it.id }.toIntArray()
            listOfViews.forEach {
                addView(it)
            }
            updateContentDescription()
        }

        // Runs only when the view is inflated from XML. clone keeps the existing child constraints
        // and only ties the flow's top and start to the parent.
        override fun onFinishInflate() {
            super.onFinishInflate()
            // Constrain flow top and start inside this parent
            ConstraintSet().apply {
                clone(this@InternationalConnectionTransportTypesView)
                connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }.applyTo(this)
        }
    }
