/*
 * Builds a vertical legend of icon-and-text rows grouped into occupancy, train formation, general
 * and accessibility sections, inside a row container taken from the inflated view_legend layout.
 * setData is the entry point. It clears the container, calls addLegendItems once per group, calls
 * addSpacer between non-empty groups, and then appends accessibility rows with their action
 * buttons. Every row method writes into the same container held in binding, so rows pile up until
 * setData clears it again. The view's content description is also rebuilt on every setData call.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableRow
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.AccessibilityLegendItem
import com.cyletec.ClickListener2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources3
import com.cyletec.ContextUtils as DrawableUtils
import com.cyletec.ItemViewBinding
import com.cyletec.LayoutIds4
import com.cyletec.LegendData
import com.cyletec.LegendModel
import com.cyletec.StringResourceIds3
import com.cyletec.ViewIds
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
public class LegendView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Holds the row container, read as secondaryView, and the text view whose visibility setData
     * toggles, read as extraView.
     */
    private val binding: ItemViewBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_legend, this)
        // Both lookups throw NullPointerException with the resource name if the inflated layout
        // lacks the view, so a layout that drops either ID fails at construction rather than
        // later.
        val legendContainer = ViewBindings.findChildViewById(this, ViewIds.legendContainer) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.legendContainer),
            )
        val legendTitle = ViewBindings.findChildViewById(this, ViewIds.legendTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.legendTitle),
            )
        binding = ItemViewBinding(this, legendContainer, legendTitle, 20)

        orientation = VERTICAL
        val padding = context.resources.getDimensionPixelSize(DimenResources2.dp8)
        setPadding(padding, padding, padding, padding)

        // In the layout editor the view fills itself with fixed sample lists, so the preview shows
        // rows.
        if (isInEditMode) {
            setData(
                LegendData(
                    listOf(
                        LegendModel(
                            IconLibAttribute.SA_OM,
                            "Maskenpflicht für Reisende ab 12 Jahren",
                        ),
                        LegendModel(
                            IconLibAttribute.SA_R,
                            "Reservierung möglich",
                        ),
                        LegendModel(
                            IconLibAttribute.SA_FS,
                            "Bliblablub",
                        ),
                        LegendModel(
                            IconLibAttribute.SA_VR,
                            "Veloreservation",
                        ),
                    ),
                    listOf(
                        LegendModel(
                            IconLibAttribute.UTILIZATION_LOW,
                            "Tiefe Belegung",
                        ),
                        LegendModel(
                            IconLibAttribute.UTILIZATION_MEDIUM,
                            "Hohe Belegung",
                        ),
                        LegendModel(
                            IconLibAttribute.UTILIZATION_HIGH,
                            "Sehr hohe Belegung",
                        ),
                    ),
                    emptyList<Any>(),
                    emptyList<Any>(),
                ),
            )
        }
    }

    /**
     * Appends one row per item to the row container in list order, and skips items whose code is
     * null without adding a row. Existing rows are kept, so a caller that wants a fresh legend
     * must clear the container first, as setData does. When trainformationItems is true, each
     * row's icon also gets a view ID chosen from its drawable.
     */
    public fun addLegendItems(
        items: List<LegendModel>,
        trainformationItems: Boolean,
    ) {
        val legendInflater = LayoutInflater.from(context)
        items.forEach { item ->
            val icon = item.code ?: return@forEach
            val container = binding.secondaryView as LinearLayout
            // Inflating with the container as parent but attachToRoot false gives the row layout
            // params that suit that container; addView then attaches it.
            val row = legendInflater.inflate(
                LayoutIds4.item_legend_icon_as_image_row_detail,
                container,
                false,
            )
            container.addView(row)
            val description = ViewBindings.findChildViewById(row, ViewIds.description) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + row.resources.getResourceName(ViewIds.description),
                )
            val iconImage = ViewBindings.findChildViewById(row, ViewIds.iconImage) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + row.resources.getResourceName(ViewIds.iconImage),
                )
            description.text = item.description
            iconImage.setImageResource(icon.iconRes)

            // Each known train formation drawable maps to its own fixed view ID, so that image can
            // be looked up by ID; any other drawable gets a fresh unique ID from
            // View.generateViewId. When the flag is false, every row's image keeps the ID it was
            // inflated with, which is the same for all rows.
            if (trainformationItems) {
                iconImage.id = when (icon.iconRes) {
                    DrawableResources3.lib_sbb_sa_1 -> ViewIds.trainformation_legend_1
                    DrawableResources3.lib_sbb_sa_2 -> ViewIds.trainformation_legend_2
                    DrawableResources3.lib_sbb_sa_bz -> ViewIds.trainformation_legend_bz
                    DrawableResources3.lib_sbb_sa_abteilkinderwagen -> ViewIds.trainformation_legend_abteil_kinderwagen
                    DrawableResources3.lib_sbb_sa_rs -> ViewIds.trainformation_legend_rs
                    DrawableResources3.lib_sbb_sa_vo -> ViewIds.trainformation_legend_vo
                    DrawableResources3.lib_sbb_sa_vr -> ViewIds.trainformation_legend_vr
                    DrawableResources3.lib_sbb_sa_cc -> ViewIds.trainformation_legend_cc
                    DrawableResources3.lib_sbb_vnext_geschlossener_wagen -> ViewIds.trainformation_legend_geschlossener_wagen
                    DrawableResources3.lib_sbb_sa_fa -> ViewIds.trainformation_legend_fa
                    DrawableResources3.lib_sbb_vnext_richtung -> ViewIds.trainformation_legend_richtung
                    DrawableResources3.lib_sbb_sa_fz -> ViewIds.trainformation_legend_fz
                    DrawableResources3.lib_sbb_vnext_lokomotive -> ViewIds.trainformation_legend_lokomotive
                    DrawableResources3.lib_sbb_sa_nf -> ViewIds.trainformation_legend_nf
                    DrawableResources3.lib_sbb_sa_reisegruppe -> ViewIds.trainformation_legend_reisewgruppe
                    DrawableResources3.lib_sbb_sa_wl -> ViewIds.trainformation_legend_wl
                    DrawableResources3.lib_sbb_sa_wr -> ViewIds.trainformation_legend_wr
                    DrawableResources3.lib_sbb_vnext_kein_durchgang -> ViewIds.trainformation_legend_kein_durchgang
                    else -> View.generateViewId()
                }
            }
        }
    }

    /**
     * Adds a full-width empty Space with the dp12 dimension as its height to the row container, as
     * the gap between groups.
     */
    public fun addSpacer() {
        val spacer = Space(context)
        spacer.layoutParams = TableRow.LayoutParams(
            LayoutParams.MATCH_PARENT,
            spacer.resources.getDimensionPixelSize(DimenResources2.dp12),
        )
        (binding.secondaryView as LinearLayout).addView(spacer)
    }

    /**
     * Rebuilds the whole legend from data. The container is emptied and the content description
     * reset, so a second call replaces the rows rather than adding to them. Groups are added in a
     * fixed order: occupancy, train formation, general, then accessibility.
     */
    public fun setData(data: LegendData) {
        val trainFormationItems = data.trainFormationItems as List<LegendModel>
        val occupancyItems = data.occupancyItems as List<LegendModel>
        val legendItems = data.legendItems as List<LegendModel>
        val accessibilityLegendItems = data.accessibilityLegendItems as List<AccessibilityLegendItem>
        (binding.secondaryView as LinearLayout).removeAllViews()
        contentDescription = ""

        // Occupancy items
        addLegendItems(occupancyItems, false)

        // Spacer
        if (occupancyItems.isNotEmpty() && (trainFormationItems.isNotEmpty() || legendItems.isNotEmpty())) {
            addSpacer()
        }

        // Train formation items
        addLegendItems(trainFormationItems, trainformationItems = true)

        // Spacer
        if (trainFormationItems.isNotEmpty() && legendItems.isNotEmpty()) addSpacer()

        // Normal items
        addLegendItems(legendItems, false)

        // When accessibility items are present they always start with a spacer, whatever came
        // before. Each row's description text is also appended to the view's content description
        // with no separator.
        if (accessibilityLegendItems.isNotEmpty()) {
            addSpacer()
            accessibilityLegendItems.forEach { item ->
                val icon = item.iconResource
                val actions = item.actions
                val descriptionText = item.description
                val container = binding.secondaryView
                val row = LayoutInflater.from(context).inflate(
                    LayoutIds4.item_legend_icon_accessibility_row_detail,
                    container,
                    false,
                )
                container.addView(row)
                val lytActionButtons =
                    ViewBindings.findChildViewById(row, ViewIds.accessibilityActionButtons) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                row.resources.getResourceName(ViewIds.accessibilityActionButtons),
                        )
                val description = ViewBindings.findChildViewById(row, ViewIds.description) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + row.resources.getResourceName(ViewIds.description),
                    )
                val iconImage = ViewBindings.findChildViewById(row, ViewIds.iconImage) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + row.resources.getResourceName(ViewIds.iconImage),
                    )
                // A null icon makes the image INVISIBLE rather than GONE, so the row keeps the
                // space the icon takes.
                if (icon == null) {
                    iconImage.visibility = INVISIBLE
                } else {
                    iconImage.visibility = VISIBLE
                    iconImage.setImageResource(icon)
                }

                description.text = descriptionText
                contentDescription = "${contentDescription}$descriptionText"

                // Any buttons the inflated row already holds are removed first; then one button is
                // added per action, in list order.
                lytActionButtons.removeAllViews()
                actions.forEachIndexed { index, actionDto ->
                    val iconRes = actionDto.actionType.iconRes
                    // Each button is inflated with lytActionButtons as parent for its layout
                    // params and added in the apply block before the cast. The root of that layout
                    // must be a MaterialButton, or the cast throws.
                    val button = (
                        LayoutInflater.from(context)
                            .inflate(
                                LayoutIds4.layout_legend_accessibility_row_button,
                                lytActionButtons,
                                false,
                            )
                            .apply {
                                lytActionButtons.addView(this)
                            }
                            ?: throw NullPointerException("rootView")
                        ) as MaterialButton

                    // The action type's icon becomes the start-side compound drawable at its
                    // intrinsic size.
                    button.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableUtils.getDrawable(iconRes, button.context),
                        null,
                        null,
                        null,
                    )
                    button.text = actionDto.localizedLabel
                    button.setOnClickListener(ClickListener2(12, actionDto, button))
                    // Only the last button loses its bottom margin. With three actions, index 2
                    // gets bottomMargin 0, while buttons 0 and 1 keep the margin from the layout.
                    if (index == actions.size - 1) {
                        val params = button.layoutParams as ViewGroup.MarginLayoutParams
                        params.bottomMargin = 0
                        button.layoutParams = params
                    }
                }
            }
        }

        // The without-guarantee label is appended to the content description on every call, even
        // when all lists are empty.
        val withoutGuarantee = context.getString(StringResourceIds3.label_withoutguarantee)
        contentDescription = "$contentDescription$withoutGuarantee"
        with(binding.extraView as TextView) {
            // The extra text view shows only when occupancy, train formation or general items
            // exist; accessibility items alone leave it GONE. The check counts list sizes, so
            // items skipped for a null code still count.
            visibility = if (legendItems.size + occupancyItems.size + trainFormationItems.size > 0) {
                VISIBLE
            } else {
                GONE
            }
        }
    }
}

/**
 * A null filter icon ID makes setData hide the row's icon.
 */
private val AccessibilityLegendItem.iconResource: Int?
    get() = filter.iconId

/**
 * This text is both the row's visible description and the part appended to the legend's content
 * description.
 */
private val AccessibilityLegendItem.description: String
    get() = text
