package com.cyletec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Stand-in for what the decompiled composables call (`SectionCards.sectionCard(modifier, null, null,
 * content, ...)`): the app's section card (written from its callers; no version holds it), a
 * full-width rounded surface in the theme's card colour with the content in a padded column. The
 * second and third parameters are left at their defaults by every caller, and nothing tells what
 * they set.
 */
object SectionCards {
    @JvmStatic
    @Composable
    fun sectionCard(
        modifier: Modifier = Modifier,
        @Suppress("UNUSED_PARAMETER") second: Any? = null,
        @Suppress("UNUSED_PARAMETER") third: Any? = null,
        content: @Composable () -> Unit,
    ) {
        val color = Color(ThemeColor.WHITE_OR_CHARCOAL.asColor_WaAFU9c(androidx.compose.runtime.currentComposer, 6).toULong())
        Column(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(color)
                .padding(16.dp),
        ) {
            content()
        }
    }
}
