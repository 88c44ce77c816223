/*
 * Shows a set of service attributes as a wrapping row of tinted icons, and falls back to a text
 * label for any attribute whose icon has no drawable. The boolean XML attribute read at
 * construction fixes the mode for the view's lifetime, which picks the icon loader, the text size,
 * the icon height and the id mapping. Every call to setServiceAttributes rebuilds the view: it
 * removes all children, creates a new Flow, adds one child per attribute in set iteration order,
 * and then sets one content description for the whole set. In the layout editor, init runs the
 * same path with preview attributes.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.string as IconStringIds
import ch.sbb.mobile.android.vnext.R.style as StyleRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes

import ch.sbb.mobile.android.vnext.uicomponents.adapter.connectionoverview.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.uicomponents.model.Icon

import util.DrawableLoader
import com.cyletec.dp

import helpers.AccessibilityUtils
import helpers.IconLoader
import helpers.ViewHelper

class ServiceAttributeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Maps an attribute drawable to a string resource id, which addIcon uses as the
         * ImageView's view id. A drawable not listed here yields -1.
         */
        fun mapServiceAttributeIcon(iconResourceId: Int) = when (iconResourceId) {
            DrawableRes.sbb_sa_1 -> IconStringIds.serviceattribute_1
            DrawableRes.sbb_sa_2 -> IconStringIds.serviceattribute_2
            DrawableRes.sbb_sa_b -> IconStringIds.serviceattribute_B
            DrawableRes.sbb_sa_cc -> IconStringIds.serviceattribute_CC
            DrawableRes.sbb_sa_dz -> IconStringIds.serviceattribute_DZ
            DrawableRes.sbb_sa_fl -> IconStringIds.serviceattribute_FL
            DrawableRes.sbb_sa_gl -> IconStringIds.serviceattribute_GL
            DrawableRes.sbb_sa_gn -> IconStringIds.serviceattribute_GN
            DrawableRes.sbb_sa_mi -> IconStringIds.serviceattribute_MI
            DrawableRes.sbb_sa_pa -> IconStringIds.serviceattribute_PA
            DrawableRes.sbb_sa_r -> IconStringIds.serviceattribute_R
            DrawableRes.sbb_sa_rr -> IconStringIds.serviceattribute_RR
            DrawableRes.sbb_sa_sn -> IconStringIds.serviceattribute_SN
            DrawableRes.sbb_sa_vn -> IconStringIds.serviceattribute_VN
            DrawableRes.sbb_sa_vr -> IconStringIds.serviceattribute_VR
            DrawableRes.sbb_sa_wl -> IconStringIds.serviceattribute_WL
            DrawableRes.sbb_sa_wr -> IconStringIds.serviceattribute_WR
            DrawableRes.sbb_sa_ws -> IconStringIds.serviceattribute_WS
            DrawableRes.sbb_sa_sc -> IconStringIds.serviceattribute_SC
            DrawableRes.sbb_sa_sp -> IconStringIds.serviceattribute_SP
            DrawableRes.sbb_sa_om -> IconStringIds.serviceattribute_OM
            DrawableRes.sbb_sa_mo -> IconStringIds.serviceattribute_MO
            DrawableRes.sbb_sa_wf -> IconStringIds.serviceattribute_WF
            DrawableRes.sbb_sa_vb -> IconStringIds.serviceattribute_VB
            else -> -1
        }

        /**
         * Does the same mapping as mapServiceAttributeIcon for train formation drawables, and is
         * used only when isTrainFormation is true. A drawable not listed here yields -1.
         */
        fun mapTrainFormationIcon(iconResourceId: Int) = when (iconResourceId) {
            DrawableRes.sbb_zf_fahrtrichtung -> IconStringIds.trainformation_Fahrtrichtung
            DrawableRes.sbb_zf_wr -> IconStringIds.trainformation_WR
            DrawableRes.sbb_zf_niederflureinstieg -> IconStringIds.trainformation_NiederflurEinstieg
            DrawableRes.sbb_zf_abteilrollstuhl -> IconStringIds.trainformation_AbteilRollstuhl
            DrawableRes.sbb_zf_reisegruppe -> IconStringIds.trainformation_Reisegruppe
            DrawableRes.sbb_zf_abteilvelores -> IconStringIds.trainformation_AbteilVeloRes
            DrawableRes.sbb_zf_abteilvelopl -> IconStringIds.trainformation_AbteilVeloPl
            DrawableRes.sbb_zf_abteilfamilien -> IconStringIds.trainformation_AbteilFamilien
            DrawableRes.sbb_zf_abteilbusiness -> IconStringIds.trainformation_AbteilBusiness
            DrawableRes.sbb_zf_abteilkinderwagen -> IconStringIds.trainformation_AbteilKinderwagen
            DrawableRes.sbb_zf_fa -> IconStringIds.trainformation_FA
            DrawableRes.sbb_zf_hfs_wg_num -> IconStringIds.trainformation_legend_HFS_WG_NUM
            DrawableRes.sbb_zf_wl -> IconStringIds.trainformation_WL
            DrawableRes.sbb_zf_cc -> IconStringIds.trainformation_CC
            DrawableRes.sbb_zf_wc -> IconStringIds.trainformation_WC
            else -> -1
        }
    }

    /**
     * Assigned only in createFlow, so addIcon and addTextAttribute must run after it.
     * setServiceAttributes guarantees this order.
     */
    private lateinit var flow: Flow
    /**
     * Default tint, which the XML tint attribute can override in init.
     */
    private var tintColor = ContextCompat.getColor(context, ColorIds.metal_or_smoke)

    private var serviceAttributes = emptySet<ServiceAttribute>()

    /**
     * Pixel spacing between Flow items: 3dp converted at construction horizontally, and a
     * dimension resource vertically.
     */
    private val horizontalGap = 3.dp(context).toInt()
    private val verticalGap = resources.getDimensionPixelSize(DimenRes.dp4)

    /**
     * Read once from XML; every later branch on the mode depends on it.
     */
    private var isTrainFormation: Boolean
    private val iconProvider: IconLoader
    private val textSize: Float
    private val iconSize: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ServiceAttributeView)
        isTrainFormation = typedArray.getBoolean(StyleableRes.ServiceAttributeView_isTrainFormation, false)
        iconProvider = (if (isTrainFormation) IconLoader.TrainFormation() else IconLoader.Attribute())
        textSize = (if (isTrainFormation) 13f else 11f)
        // Train formation icons get a fixed 15dp height. Attribute icons wrap their content
        // height.
        iconSize = (if (isTrainFormation) 15.dp(context).toInt() else LayoutParams.WRAP_CONTENT)

        // Read after the default is set, so a missing attribute keeps the default colour.
        tintColor = typedArray.getColor(StyleableRes.ServiceAttributeView_tint, tintColor)

        // Builds preview data from a comma-separated attribute, or from a built-in list when it is
        // absent or empty. Each entry is trimmed, and toSet drops duplicates, so " R, VR, R" gives
        // R and VR. This runs inside init, so every field it uses must already be set above it.
        if (isInEditMode) {
            setServiceAttributes(typedArray.getString(StyleableRes.ServiceAttributeView_previewAttributes)
                .orEmpty().ifEmpty { "RR, FS, R, VR, OM" }.split(",").map { ServiceAttribute(it.trim(), null) }.toSet()
            )
        }
        // Recycled only after the last read, including the preview string.
        typedArray.recycle()
    }

    /**
     * Adds the view both as a child of this layout and to the Flow, because the Flow only
     * positions views that are children of the same ConstraintLayout.
     */
    private fun addIcon(icon: Icon) {
        ImageView(context).apply {
            // Combined with the fixed or wrapped height, this lets the width follow the drawable's
            // aspect ratio.
            adjustViewBounds = true
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, iconSize)
            id = if (isTrainFormation) {
                mapTrainFormationIcon(icon.resId)
            } else {
                mapServiceAttributeIcon(icon.resId)
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(icon.resId)
            // Tints the icon with the same colour used for text attributes.
            setColorFilter(tintColor)
        }.also {
            addView(it)
            flow.addView(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addTextAttribute(it: ServiceAttribute) {
        TextView(context, null, StyleRes.SbbTextView_Bold_XSmall).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            id = View.generateViewId()
            text = it.name + "\u00A0"
            setTextColor(tintColor)
            // Qualified with this@ because TextView has its own textSize. The value is 13 in train
            // formation mode and 11 otherwise.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@ServiceAttributeView.textSize)
            includeFontPadding = false
            ViewHelper.configureText(this, true, true)
            setLines(1)
        }.also {
            addView(it)
            flow.addView(it)
        }
    }

    /**
     * Creates a fresh Flow helper and stores it in flow before it is added, so the following
     * addIcon or addTextAttribute calls reference the new helper.
     */
    private fun createFlow() {
        Flow(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setWrapMode(1)
            setHorizontalStyle(2)
            setHorizontalAlign(2)
            setVerticalGap(verticalGap)
            setHorizontalGap(horizontalGap)
            setOrientation(0)

            if (isTrainFormation) {
                // Limits each wrapped row to three elements in train formation mode only.
                setMaxElementsWrap(3)
            }

            setPaddingTop(2.dp(context).toInt())
            flow = this
        }.also {
            addView(it)
        }
    }

    fun setServiceAttributes(serviceAttributes: Set<ServiceAttribute>) {
        this.serviceAttributes = serviceAttributes

        // This also removes the previous Flow, so createFlow must follow before any child is
        // added.
        removeAllViews()
        createFlow()

        serviceAttributes.forEach { attribute ->
            val icon = iconProvider.loadIcon(context, attribute.name).also {
                // if there is no drawable resource available, omit icons for preview
                if (isInEditMode) {
                    // In preview only: if the drawable cannot be loaded, resId is cleared to 0 so
                    // the attribute renders as text instead.
                    try {
                        DrawableLoader.load(context, it.resId)
                    } catch (e: Exception) {
                        it.resId = 0
                    }
                }
            }

            // An icon with resId 0, whether returned that way or cleared above, becomes a text
            // label.
            if (icon.resId == 0) {
                addTextAttribute(attribute)
            } else {
                addIcon(icon)
            }
        }

        // Rebuilt on each call from the full set, not from the individual children.
        contentDescription = AccessibilityUtils.buildDescription(serviceAttributes, true, context)
    }
}
