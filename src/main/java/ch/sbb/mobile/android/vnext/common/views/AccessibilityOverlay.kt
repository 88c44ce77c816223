package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds

/**
 * An invisible view that creates an accessibility overlay for an arbitrary
 * list of views in the XML hierarchy. Can be used e.g. on a container ViewGroup
 * to specify its accessibility properties without having to worry about internal
 * child structures. Most properties can also be specified directly in code.
 *
 * Use the XML attribute
 *  - app:accessibleGroup="viewId1,viewId2,viewId3" to set the list of views (comma separated id names)
 *  - app:isActive="true" or "false" (defaults to "true") to disable the view
 */
class AccessibilityOverlay(
    context: Context,
    attrs: AttributeSet?
): View(context, attrs, 0, 0) {

    /** List of ids of views that are used for this overlay */
    var accessibleViewIds: List<Int> = emptyList()

    /** Whether the overlay is active; an inactive overlay hides itself when attached. */
    var active: Boolean = true

    init {
        isFocusable = true

        // If the attribute is absent, accessibleViewIds stays empty. Names that resolve to no id
        // are dropped, since getIdentifier returns 0 for them.
        context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.AccessibilityOverlay,
            0,
            0
        ).apply {
            // Resolve "viewId1, viewId2" to internal identifiers
            getString(AttrIds.AccessibilityOverlay_accessibleGroup)
                ?.split(",")
                ?.map {
                    // Trimming lets the list be written as "a, b" as well as "a,b".
                    it.trim()
                }
                ?.map { identifierName ->
                    context.resources.getIdentifier(
                        identifierName,
                        "id",
                        context.packageName
                    )
                }
                ?.filter {
                    // Only use resolved identifiers
                    it != 0
                }
                ?.let {
                    accessibleViewIds = it
                }
            // The current value (true) is the default when the attribute is not set.
            active = getBoolean(AttrIds.AccessibilityOverlay_isActive, active)
        }.recycle()
    }

    /**
     * Joins the descriptions of the visible referenced views. Each uses its contentDescription,
     * else its TextView text, else its hint. Example: "Bern", a hidden view, "10:02" gives "Bern,
     * 10:02". Ids are looked up in the parent, which must be a ViewGroup or the cast throws.
     */
    private fun getAccessibilityText(): String {
        val parent = parent as ViewGroup
        val result = StringBuilder()
        accessibleViewIds.forEach {
            val view = parent.findViewById<View>(it)
            // Views that are not found, invisible or gone add nothing.
            if (view == null || view.visibility != VISIBLE) {
                return@forEach
            }

            var description = view.contentDescription
            if ((description == null || description.isEmpty()) && view is TextView) {
                description = view.text
                if (description == null || description.isEmpty()) {
                    description = view.hint
                }
            }

            if (result.isNotEmpty() && !description.isNullOrEmpty()) {
                // Split components
                result.append(", ")
            }

            if (description != null) {
                result.append(description)
            }
        }
        return result.toString()
    }

    /**
     * Disables accessibility for the referenced views:
     * Adds an important-for-accessibility=NO flag on all child views referenced by
     * accessibleViewIds when the view is attached to the layout hierarchy.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!active) {
            // Hide the view entirely and stop processing
            visibility = GONE
            return
        }

        (parent as ViewGroup).apply {
            accessibleViewIds.forEach {
                // Done on attach so the sibling views exist. Ids not found are skipped.
                findViewById<View>(it)?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    /**
     * Once set, every later focus event rebuilds the text so it follows changes in the referenced
     * views. Until then, a contentDescription set in code is kept on focus.
     */
    private var descriptionApplied = false

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED ||
            (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && (contentDescription == null || descriptionApplied))
        ) {
            // The description is applied either
            //  - when the view is selected or
            //  - when accessibility focus moves to the view
            descriptionApplied = true
            contentDescription = getAccessibilityText()
        }
        super.onPopulateAccessibilityEvent(event)
    }
}
