/*
 * A rounded frame that shows a transport identifier badge: an icon view nested in inner and
 * night-mode frames, with colors, backgrounds and icon margins taken from the identifier. The
 * constructor inflates the layout, binds the three required children, converts its dp sizes to
 * pixels and sets a white-or-charcoal background with uneven corner radii. It then reads an
 * insignia string from the styleable attributes. When that string is set, or in edit mode, the
 * constructor builds an identifier with a matching brand and applies it. setIdentifier can be
 * called again later to restyle the badge.
 */
package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.views.TransportIconView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

class TransportIdentifierView2(
    context: Context,
) : RoundFrameLayout(context, null, 0) {
    private val binding: SectionBinding
    private val expandedMargin: Int
    private val compactMargin: Int
    private val collapsedMargin: Int

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_explore_transport_identifier, this)
        // Each lookup throws NullPointerException naming the missing resource, so a layout lacking
        // any of the three children fails at construction.
        val innerFrame = ViewBindings.findChildViewById<RoundFrameLayout>(this, ViewIds.innerFrame)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.innerFrame),
            )
        val nightModeFrame = ViewBindings.findChildViewById<RoundFrameLayout>(this, ViewIds.nightModeFrame)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.nightModeFrame),
            )
        val transportIconView = ViewBindings.findChildViewById<TransportIconView>(this, ViewIds.transportIconView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.transportIconView),
            )
        binding = SectionBinding(
            this,
            innerFrame,
            nightModeFrame,
            transportIconView,
            19,
        )

        // These pixel margins are fixed at construction, and setIdentifier picks among them on
        // each call.
        expandedMargin = 8.dpToPx(context).toInt()
        compactMargin = 12.dpToPx(context).toInt()
        collapsedMargin = 24.dpToPx(context).toInt()
        val smallRadius = 4.dpToPx(context)
        val largeRadius = 16.dpToPx(context)

        setBackgroundColor(context.getColor(ColorResources2.white_or_charcoal))
        setCornerRadii(0f, smallRadius, largeRadius, largeRadius, smallRadius)

        // The attribute set is null and both default style arguments are 0, so any insignia value
        // can come only from the theme.
        val attributes = context.theme.obtainStyledAttributes(
            null,
            AttrIds.ExploreTransportIdentifierView,
            0,
            0,
        )

        var modeName = attributes.getString(AttrIds.ExploreTransportIdentifierView_insignia)
        // In the layout editor a missing insignia falls back to a sample value so the preview
        // still shows a badge.
        if (modeName == null && isInEditMode) {
            modeName = "ire-7"
        }

        if (modeName != null && modeName.isNotBlank()) {
            // Dashes become underscores and the match ignores case, so "ire-7" matches a brand
            // named IRE_7 if one exists. When nothing matches, brand stays null.
            val sanitized = modeName.replace("-", "_")
            val brand = IconLibBrands.values().firstOrNull {
                it.name.equals(sanitized, ignoreCase = true)
            }
            val identifier = TransportIdentifier(
                null,
                brand,
                modeName,
                null,
                null,
                null,
            )
            setIdentifier(identifier, true)
        }

        // The typed array is recycled after the identifier is applied, since it is no longer read.
        attributes.recycle()
    }

    fun setIdentifier(data: TransportIdentifier, collapsed: Boolean) {
        val iconView = binding.transportIconView as TransportIconView
        // The value applyIdentifier returns decides below whether the wider or narrower end margin
        // is used.
        val textVisible = iconView.applyIdentifier(data, true, true)

        // A non-null tooltip is resolved as a color resource for the icon tint, and a null tooltip
        // clears the tint. category is always resolved as the text color.
        val sortKey = (data.tooltip as Int?)?.let { context.getColor(it) }
        val searchKey = context.getColor((data.category as Number).toInt())
        (binding.innerFrame as RoundFrameLayout).setBackgroundResource((data.transportKey as RouteStyle).backgroundColor)
        (binding.nightModeFrame as RoundFrameLayout).setBackgroundResource((data.badgeDescription as Number).toInt())

        iconView.imageTintList = sortKey?.let { ColorStateList.valueOf(it) }
        iconView.setTextColor(searchKey)

        // When collapsed is true the start margin is the 8 dp value, otherwise 24 dp. The end
        // margin is 8 dp when applyIdentifier reported visible text, otherwise 12 dp.
        val left = if (collapsed) expandedMargin else collapsedMargin
        val end = if (textVisible) expandedMargin else compactMargin

        val layoutParams = iconView.layoutParams as ViewGroup.MarginLayoutParams
        // Top and bottom margins keep their current values, and reassigning layoutParams makes the
        // icon view pick up the new margins.
        layoutParams.setMargins(left, layoutParams.topMargin, end, layoutParams.bottomMargin)
        iconView.layoutParams = layoutParams
    }
}
