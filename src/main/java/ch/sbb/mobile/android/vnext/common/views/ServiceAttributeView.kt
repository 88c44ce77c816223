/*
 * Shows a set of service attributes as tinted icons that a Flow helper lays out in packed,
 * wrapping rows. The constructor reads the gaps, icon size, tint and train-formation switch. In
 * the layout editor only, it also fills the view with preview attributes. Each call to
 * setServiceAttributes rebuilds all content: it drops every child and creates a new Flow. It then
 * adds one ImageView per attribute both to this layout and to the Flow, and sets a content
 * description for the whole set. Train-formation mode centres the rows, caps each row at three
 * icons, uses larger icons and picks view ids from a separate table.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.AttributeDescriptions
import com.cyletec.ColorResources2
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.DisplayUtils
import ch.sbb.mobile.android.vnext.R.drawable as IconResources
import com.cyletec.ViewIds

/**
 * [ConstraintLayout] that shows the icons of a set of [ServiceAttribute] in a [Flow].
 * By default the icons are going to be shown with the [tint] color.
 */
@Suppress("LongMethod")
class ServiceAttributeView : ConstraintLayout {

    /**
     * Gap between icons in a row, 3 dp converted to pixels; verticalGap is the gap between wrapped
     * rows.
     */
    private val horizontalGap: Int
    private val verticalGap: Int
    /**
     * Starts as the theme colour resource and is replaced by the tint attribute when set; applied
     * as a colour filter to every icon.
     */
    private var tint = context.getColor(ColorResources2.granite_or_graphite)
    /**
     * Holds the Flow made by the latest setServiceAttributes call; it is assigned there before any
     * icon is registered with it.
     */
    private lateinit var flow: Flow
    /**
     * Pixel height of each icon, from font-scaled dp, so it grows with the user's font scale.
     */
    private var iconSize: Int = 0
    private var isTrainFormation: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        horizontalGap = DisplayUtils.dpToPx(3, context).toInt()
        verticalGap = resources.getDimensionPixelSize(DimensionRes.dp4)

        // The order matters: isTrainFormation must be read before iconSize, and the preview call
        // must come after iconSize and tint are set so the preview icons use them.
        context.theme.obtainStyledAttributes(attrs, AttrIds.ServiceAttributeView, 0, 0)
            .apply {
                isTrainFormation =
                    getBoolean(AttrIds.ServiceAttributeView_isTrainFormation, false)
                // 15 font-scaled dp in train formation, 11 otherwise.
                iconSize =
                    DisplayUtils.getFontScaledDp(if (isTrainFormation) 15 else 11, context)
                        .toInt()
                tint = getColor(AttrIds.ServiceAttributeView_tint, tint)
                if (isInEditMode) {
                    // Preview names are comma separated. Each is trimmed, hyphens become
                    // underscores, and it is matched against IconLibAttribute names ignoring case;
                    // names with no match are dropped. Example: " sa-bz" becomes "sa_bz". A
                    // missing or empty value falls back to the default list. A non-empty value
                    // with no matching names gives an empty set, not the fallback.
                    val value = getString(AttrIds.ServiceAttributeView_previewAttributes)
                    setServiceAttributes(
                        value?.takeIf(String::isNotEmpty)
                            ?.split(",")?.mapNotNull { attribute ->
                                ServiceAttribute(
                                    IconLibAttribute.values().find { it.name.equals(attribute.trim().replace("-", "_"), true) } ?: return@mapNotNull null,
                                    null,
                                )
                            }?.toSet()
                            ?: "sa-fa, sa-bz, sa-fs".split(",").mapNotNull { attribute ->
                                ServiceAttribute(
                                    IconLibAttribute.values()
                                        .find { it.name.equals(attribute.trim().replace("-", "_"), true) }
                                        ?: return@mapNotNull null,
                                    null,
                                )
                            }.toSet(),
                    )
                }
                // The styled attributes are recycled only after the preview call, which reads
                // nothing more from them.
                recycle()
            }
    }

    fun setServiceAttributes(serviceAttributes: Set<ServiceAttribute>) {
        // Removes the previous Flow and icons, so repeated calls replace the content instead of
        // adding to it.
        removeAllViews()

        val flow = Flow(context).apply {
            // A Flow helper needs its own id inside the ConstraintLayout.
            id = generateViewId()
            layoutParams = ConstraintParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // With WRAP_CHAIN, icons that don't fit the width move on to a new row; CHAIN_PACKED
            // keeps each row's icons together.
            setWrapMode(Flow.WRAP_CHAIN)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setVerticalGap(verticalGap)
            // The bias places each packed row: 0.5 centres it in train formation, 0.0 puts it at
            // the start otherwise.
            setHorizontalBias(if (isTrainFormation) 0.5f else 0.0f)
            setHorizontalGap(horizontalGap)
            setOrientation(Flow.HORIZONTAL)
            // Only train formation limits rows, to three icons each; otherwise rows fill the
            // available width.
            if (isTrainFormation) setMaxElementsWrap(3)
            setPaddingTop(DisplayUtils.dpToPx(2, context).toInt())
        }

        this.flow = flow

        addView(flow)

        // Icons appear in the set's iteration order.
        serviceAttributes.forEach {
            val iconImageView = ImageView(context).apply {
                // The height is fixed to iconSize, and adjustViewBounds with WRAP_CONTENT width
                // makes the width follow the drawable's aspect ratio.
                adjustViewBounds = true
                layoutParams = ConstraintParams(
                    LayoutParams.WRAP_CONTENT,
                    iconSize
                )
                // Known icon resources get fixed view ids, chosen from one of two tables by mode.
                // Any other icon gets a fresh generated id, so every icon has an id the Flow can
                // reference.
                id = if (isTrainFormation) {
                    // The same icon gets a different id per mode, e.g. lib_sbb_sa_2 maps to
                    // trainformation_2 here but to serviceattribute_2 below.
                    when (it.code.iconRes) {
                        IconResources.lib_sbb_vnext_richtung -> ViewIds.trainformation_richtung
                        IconResources.lib_sbb_vnext_lokomotive -> ViewIds.trainformation_lokomotive
                        IconResources.lib_sbb_vnext_geschlossener_wagen -> ViewIds.trainformation_geschlossener_wagen
                        IconResources.lib_sbb_sa_fa -> ViewIds.trainformation_fa
                        IconResources.lib_sbb_sa_fz -> ViewIds.trainformation_fz
                        IconResources.lib_sbb_sa_wr -> ViewIds.trainformation_wr
                        IconResources.lib_sbb_sa_wl -> ViewIds.trainformation_wl
                        IconResources.lib_sbb_sa_rs -> ViewIds.trainformation_rs
                        IconResources.lib_sbb_sa_reisegruppe -> ViewIds.trainformation_reisegruppe
                        IconResources.lib_sbb_sa_vr -> ViewIds.trainformation_vr
                        IconResources.lib_sbb_sa_2 -> ViewIds.trainformation_2
                        IconResources.lib_sbb_sa_1 -> ViewIds.trainformation_1
                        IconResources.lib_sbb_sa_abteilkinderwagen -> ViewIds.trainformation_abteil_kinderwagen
                        IconResources.lib_sbb_sa_vo -> ViewIds.trainformation_vo
                        IconResources.lib_sbb_sa_nf -> ViewIds.trainformation_nf
                        IconResources.lib_sbb_sa_bz -> ViewIds.trainformation_bz
                        IconResources.lib_sbb_sa_cc -> ViewIds.trainformation_cc
                        else -> generateViewId()
                    }
                } else {
                    when (it.code.iconRes) {
                        IconResources.lib_sbb_sa_wf -> ViewIds.serviceattribute_wf
                        IconResources.lib_sbb_sa_om -> ViewIds.serviceattribute_om
                        IconResources.lib_sbb_sa_mo -> ViewIds.serviceattribute_mo
                        IconResources.lib_sbb_sa_mi -> ViewIds.serviceattribute_mi
                        IconResources.lib_sbb_sa_ws -> ViewIds.serviceattribute_ws
                        IconResources.lib_sbb_sa_pa -> ViewIds.serviceattribute_pa
                        IconResources.lib_sbb_sa_wv -> ViewIds.serviceattribute_wv
                        IconResources.lib_sbb_sa_gn -> ViewIds.serviceattribute_gn
                        IconResources.lib_sbb_sa_sc -> ViewIds.serviceattribute_sc
                        IconResources.lib_sbb_sa_wr -> ViewIds.serviceattribute_wr
                        IconResources.lib_sbb_sa_fz -> ViewIds.serviceattribute_fz
                        IconResources.lib_sbb_sa_ht -> ViewIds.serviceattribute_ht
                        IconResources.lib_sbb_sa_wl -> ViewIds.serviceattribute_wl
                        IconResources.lib_sbb_sa_b -> ViewIds.serviceattribute_b
                        IconResources.lib_sbb_sa_fl -> ViewIds.serviceattribute_fl
                        IconResources.lib_sbb_sa_gl -> ViewIds.serviceattribute_gl
                        IconResources.lib_sbb_sa_dz -> ViewIds.serviceattribute_dz
                        IconResources.lib_sbb_sa_sp -> ViewIds.serviceattribute_sp
                        IconResources.lib_sbb_sa_vn -> ViewIds.serviceattribute_vn
                        IconResources.lib_sbb_sa_1 -> ViewIds.serviceattribute_1
                        IconResources.lib_sbb_sa_2 -> ViewIds.serviceattribute_2
                        IconResources.lib_sbb_sa_bz -> ViewIds.serviceattribute_bz
                        IconResources.lib_sbb_sa_cc -> ViewIds.serviceattribute_cc
                        IconResources.lib_sbb_sa_vr -> ViewIds.serviceattribute_vr
                        IconResources.lib_sbb_sa_rr -> ViewIds.serviceattribute_rr
                        IconResources.lib_sbb_sa_fa -> ViewIds.serviceattribute_fa
                        IconResources.lib_sbb_sa_rz -> ViewIds.serviceattribute_rz
                        IconResources.lib_sbb_sa_vb -> ViewIds.serviceattribute_vb
                        IconResources.lib_sbb_sa_r -> ViewIds.serviceattribute_r
                        else -> generateViewId()
                    }
                }
                setImageResource(it.code.iconRes)
                // The colour filter recolours the icon with tint, whatever colours the drawable
                // has.
                setColorFilter(tint)
            }
            // The icon must be a child of this ConstraintLayout for the Flow to position it. The
            // Flow's addView then adds the icon's id to the Flow's referenced ids.
            addView(iconImageView)
            this.flow.addView(iconImageView)
        }
        // The description is built from the whole set at once, not per icon.
        contentDescription = AttributeDescriptions.toContentDescription(serviceAttributes, true, context)
    }
}
