package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute

/**
 * Written from its caller (ServiceAttributeView): the spoken description of a set of service
 * attributes, a title followed by each attribute's accessibility text. The flag picks the title of
 * a connection's attributes (true) or of a coach's (false), the two titles the strings hold.
 */
object AttributeDescriptions {

    @JvmStatic
    fun toContentDescription(serviceAttributes: Set<ServiceAttribute>, forConnection: Boolean, context: Context): String {
        val texts = serviceAttributes.mapNotNull { it.accessibilityText?.takeIf(String::isNotBlank) }
        // An empty set, or one without any text, is described by nothing.
        if (texts.isEmpty()) return ""
        val title = context.getString(
            if (forConnection) {
                StringResourceIds.accessibility_serviceattribute_title
            } else {
                StringResourceIds.accessibility_serviceattribute_wagen_title
            }
        )
        return texts.joinToString(", ", prefix = "$title: ")
    }
}
