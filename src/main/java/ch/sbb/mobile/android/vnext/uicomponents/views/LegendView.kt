/*
 * Builds a vertical legend from up to four lists of items and rebuilds all of its rows on each
 * setData call. Occupancy, train formation and general legend items each go through their own
 * IconLoader. An item becomes an icon row when its code resolves to a drawable and a text row when
 * it does not. Accessibility items become titled sections with contact buttons that open dial,
 * mail or browser intents. Every rebuild first clears the container and the accumulated
 * contentDescription. Section titles are then appended to it, followed by a closing string, so
 * screen readers get one combined description.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.string as IconStringIds
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.uicomponents.model.AccessibilityLegendItem
import ch.sbb.mobile.android.vnext.uicomponents.model.ContactType
import ch.sbb.mobile.android.vnext.uicomponents.model.LegendItem
import com.google.android.material.button.MaterialButton
import databinding.LegendButtonBinding
import databinding.LegendIconItemBinding
import databinding.LegendSectionBinding
import databinding.LegendTextItemBinding
import databinding.LegendViewBinding
import extensions.DrawableLoader
import helpers.IconLoader

class LegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    data class LegendData(
        val legendItems: List<LegendItem>,
        val occupancyItems: List<LegendItem>,
        val trainFormationItems: List<LegendItem>,
        val accessibilityLegendItems: List<AccessibilityLegendItem>
    ) {

        /**
         * Searches legend, then occupancy, then train formation items and returns the first
         * matching text, so a code present in several lists takes the legend label. Accessibility
         * items are never searched, and an unknown code yields null.
         */
        fun findLabel(code: String): String? {
            return legendItems.find { it.code == code }?.text
                ?: occupancyItems.find { it.code == code }?.text
                ?: trainFormationItems.find { it.code == code }?.text
        }
    }

    interface AccessibilityClickListener {}

    /**
     * Inflated with this view as parent, so the legend title and container are attached at
     * construction and reused for every rebuild.
     */
    private val binding = LegendViewBinding.inflate(LayoutInflater.from(context), this)
    private val legendSection = IconLoader.LegendSection()
    private val occupancySection = IconLoader.OccupancySection()
    /**
     * Compared by identity in addLegendItems to decide which icons get a train-formation view id.
     */
    private val trainFormationSection = IconLoader.TrainFormationSection()
    /**
     * Stays null until setData; refreshLegend does nothing while it is null.
     */
    private var legendData: LegendData? = null

    init {
        orientation = VERTICAL
        val padding = context.resources.getDimensionPixelSize(DimenRes.dp8)
        setPadding(padding, padding, padding, padding)

        // Sample content so the layout editor preview shows occupancy and legend rows without any
        // caller.
        if (isInEditMode) {
            setData(
                LegendData(
                    listOf(
                        LegendItem("OM", "Maskenpflicht für Reisende ab 12 Jahren"),
                        LegendItem("R", "Reservierung möglich"),
                        LegendItem("FS", "Bliblablub"),
                        LegendItem("VR", "Veloreservation")
                    ),
                    listOf(
                        LegendItem("belegung_low", "Tiefe Belegung"),
                        LegendItem("belegung_high", "Hohe Belegung"),
                        LegendItem("belegung_veryhigh", "Sehr hohe Belegung")
                    ),
                    emptyList(),
                    emptyList()
                )
            )
        }
    }

    fun setAccessibilityClickListener(listener: AccessibilityClickListener) {
    }

    /**
     * Each call replaces the previous data completely; rows are not merged with the ones shown
     * before.
     */
    fun setData(legendData: LegendData) {
        this.legendData = legendData
        refreshLegend()
    }

    private fun addAccessibilityLegendItems(accessibilityLegendItems: List<AccessibilityLegendItem>) {
        val layoutInflater = LayoutInflater.from(context)
        accessibilityLegendItems.forEach {
            val iconIds = it.icon

            val sectionBinding =
                LegendSectionBinding.inflate(layoutInflater, binding.legendContainer, true)
            // A zero resource id means there is no icon; INVISIBLE rather than GONE keeps the
            // icon's space, so the title stays at the same indent as in sections that do have an
            // icon.
            if (iconIds.resourceId == 0) {
                sectionBinding.icon.isInvisible = true
            } else {
                sectionBinding.icon.isVisible = true
                sectionBinding.icon.setImageResource(iconIds.resourceId)
            }
            sectionBinding.title.setText(it.title)
            // Titles are concatenated with no separator onto the description that refreshLegend
            // cleared.
            contentDescription = "$contentDescription${it.title}"

            sectionBinding.container.removeAllViews()
            it.entries.forEachIndexed { index, entry ->
                var iconRes: Int? = null

                // Only PHONE, MAILTO and LINK get an icon; entries of any other type leave iconRes
                // null and produce no button.
                when (entry.type) {
                    ContactType.PHONE -> {
                        iconRes = DrawableRes.ic_smartphone
                    }
                    ContactType.MAILTO -> {
                        iconRes = DrawableRes.ic_envelope
                    }
                    ContactType.LINK -> {
                        iconRes = DrawableRes.ic_globe
                    }
                    else -> {
                    }
                }
                if (iconRes != null) {
                    val buttonBinding =
                        LegendButtonBinding.inflate(layoutInflater, sectionBinding.container, true)
                    buttonBinding.button.apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            DrawableLoader.loadDrawable(context, iconRes),
                            null,
                            null,
                            null
                        )
                        setText(entry.label)

                        // PHONE and MAILTO values get a tel: or mailto: scheme prefixed, while
                        // LINK values are parsed as a complete URI.
                        val intent = when (entry.type) {
                            ContactType.PHONE -> {
                                Intent(Intent.ACTION_DIAL).apply {
                                    data = Uri.parse("tel:${entry.value}")
                                }
                            }
                            ContactType.MAILTO -> {
                                Intent(Intent.ACTION_SENDTO).apply {
                                    data = Uri.parse("mailto:${entry.value}")
                                }
                            }
                            ContactType.LINK -> {
                                Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(entry.value)
                                }
                            }
                            else -> {
                                null
                            }
                        }
                        intent?.let { i ->
                            setOnClickListener { launchIntent(i, buttonBinding.button) }
                        }
                        // The bottom margin is removed only for the entry at the last index, so no
                        // gap trails the section; if that entry has no button, every button keeps
                        // its margin.
                        if (index == it.entries.size - 1) {
                            val params = layoutParams as MarginLayoutParams
                            params.bottomMargin = 0
                            layoutParams = params
                        }
                    }
                }
            }
        }
    }

    private fun launchIntent(intent: Intent, button: MaterialButton) {
        // If no installed app can handle the intent, the click does nothing instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(button.context.packageManager) != null) {
            ContextCompat.startActivity(button.context, intent, null)
        }
    }

    private fun addLegendItems(
        items: List<LegendItem>,
        iconLoader: IconLoader,
        useIconsAccentColor: Boolean
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val accentColor = ContextCompat.getColor(context, ColorIds.metal_or_smoke)
        items.forEach {
            // The loader maps the item code to an icon whose resourceId is zero when the code has
            // no drawable.
            val icon = iconLoader.loadIcon(context, it.code)
            // The editor preview can fail to load some drawables; resetting the id to zero makes
            // such items fall back to text rows instead of breaking the preview.
            if (isInEditMode) {
                try {
                    DrawableLoader.loadDrawable(context, icon.resourceId)
                } catch (ignored: Exception) {
                    icon.resourceId = 0
                }
            }

            // Text rows show the item's description in place of an icon, and the accent color is
            // applied to that description instead of to an icon tint.
            if (icon.resourceId == 0) {
                val textLegendBinding =
                    LegendTextItemBinding.inflate(layoutInflater, binding.legendContainer, true)
                textLegendBinding.description.text = it.description
                textLegendBinding.text.text = it.text
                if (useIconsAccentColor) {
                    textLegendBinding.description.setTextColor(accentColor)
                }
            } else {
                val iconLegendBinding =
                    LegendIconItemBinding.inflate(layoutInflater, binding.legendContainer, true)
                iconLegendBinding.icon.setImageResource(icon.resourceId)
                iconLegendBinding.text.text = it.text
                if (iconLoader == trainFormationSection) {
                    // Uses the matching train-formation string id as the icon's view id; drawables
                    // without a mapping get -1, the same value as View.NO_ID.
                    iconLegendBinding.icon.id = getTrainFormationLabel(icon.resourceId)
                }
                if (useIconsAccentColor) {
                    iconLegendBinding.icon.imageTintList = ColorStateList.valueOf(accentColor)
                }
            }
        }
    }

    /**
     * Sections are added in the fixed order occupancy, train formation, legend, accessibility,
     * whatever the parameter order. A spacer goes only between non-empty neighbours. Example:
     * occupancy non-empty, train formation empty, legend non-empty gives one spacer after
     * occupancy and none for the empty section.
     */
    private fun populateSections(
        legendItems: List<LegendItem>,
        occupancyItems: List<LegendItem>,
        accessibilityLegendItems: List<AccessibilityLegendItem>,
        trainFormationItems: List<LegendItem>
    ) {
        // Occupancy icons are added without the accent tint, so they keep their own drawable
        // colors.
        addLegendItems(occupancyItems, occupancySection, false)
        if (occupancyItems.isNotEmpty() && (trainFormationItems.isNotEmpty() || legendItems.isNotEmpty())) {
            addSpacer()
        }
        addLegendItems(
            trainFormationItems,
            trainFormationSection,
            true
        )
        if (trainFormationItems.isNotEmpty() && legendItems.isNotEmpty()) {
            addSpacer()
        }
        addLegendItems(legendItems, legendSection, true)
        // Accessibility sections always get a leading spacer, even when every other list is empty.
        if (accessibilityLegendItems.isNotEmpty()) {
            addSpacer()
            addAccessibilityLegendItems(accessibilityLegendItems)
        }
    }

    private fun addSpacer() {
        // Adds a full-width 12dp gap row to the container.
        binding.legendContainer.addView(Space(context).apply {
            this.layoutParams = TableRow.LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(DimenRes.dp12)
            )
        })
    }

    private fun refreshLegend() {
        legendData?.let {
            // Clearing views and the description first means repeated setData calls do not
            // duplicate rows or description text.
            binding.legendContainer.removeAllViews()
            contentDescription = ""

            populateSections(
                it.legendItems,
                it.occupancyItems,
                it.accessibilityLegendItems,
                it.trainFormationItems
            )

            contentDescription =
                "$contentDescription${context.getString(StringRes.label_withoutguarantee)}"

            // The title counts only the three icon lists, so a legend holding only accessibility
            // items shows no title.
            binding.legendTitle.isVisible =
                it.legendItems.size + it.occupancyItems.size + it.trainFormationItems.size > 0
        }
    }

    companion object TrainFormationLabels {

        /**
         * Maps a train-formation drawable id to the string id of its label, returning -1 for any
         * drawable not listed.
         */
        fun getTrainFormationLabel(imageId: Int): Int {
            return when (imageId) {
                DrawableRes.sbb_zf_fahrtrichtung -> IconStringIds.trainformation_legend_Fahrtrichtung
                DrawableRes.sbb_zf_wr -> IconStringIds.trainformation_legend_WR
                DrawableRes.sbb_zf_niederflureinstieg -> IconStringIds.trainformation_legend_NiederflurEinstieg
                DrawableRes.sbb_zf_abteilrollstuhl -> IconStringIds.trainformation_legend_AbteilRollstuhl
                DrawableRes.sbb_zf_reisegruppe -> IconStringIds.trainformation_legend_Reisegruppe
                DrawableRes.sbb_zf_abteilvelores -> IconStringIds.trainformation_legend_AbteilVeloRes
                DrawableRes.sbb_zf_abteilvelopl -> IconStringIds.trainformation_legend_AbteilVeloPl
                DrawableRes.sbb_zf_abteilfamilien -> IconStringIds.trainformation_legend_AbteilFamilien
                DrawableRes.sbb_zf_abteilbusiness -> IconStringIds.trainformation_legend_AbteilBusiness
                DrawableRes.sbb_zf_abteilkinderwagen -> IconStringIds.trainformation_legend_AbteilKinderwagen
                DrawableRes.sbb_zf_fa -> IconStringIds.trainformation_FA
                DrawableRes.sbb_zf_hfs_wg_num -> IconStringIds.trainformation_legend_HFS_WG_NUM
                DrawableRes.sbb_zf_wl -> IconStringIds.trainformation_legend_WL
                DrawableRes.sbb_zf_cc -> IconStringIds.trainformation_legend_CC
                DrawableRes.sbb_zf_wc -> IconStringIds.trainformation_legend_WC
                DrawableRes.sbb_zf_lk -> IconStringIds.trainformation_legend_LK
                DrawableRes.sbb_zf_cw -> IconStringIds.trainformation_legend_CW
                DrawableRes.sbb_zf_1 -> IconStringIds.trainformation_legend_1
                DrawableRes.sbb_zf_2 -> IconStringIds.trainformation_legend_2
                else -> -1
            }
        }
    }
}
