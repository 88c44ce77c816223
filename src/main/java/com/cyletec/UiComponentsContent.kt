package com.cyletec

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The contents UiComponents' buttons hand to their composition-local providers (written from
 * UiComponents, whose content lambdas ThemedSurface and IconButtonContent stand nowhere), and the
 * provided values it builds, in a form Java can call: colours are their packed longs, sizes dp.
 */
object UiComponentsContent {
    /** The ripple colour the buttons' contents use (the default ripple alpha). */
    @JvmStatic
    fun rippleColor(color: Long): ProvidedValue<*> =
        LocalRippleConfiguration provides RippleConfiguration(Color(color.toULong()))

    /** The minimum touch size of the icon button's content. */
    @JvmStatic
    fun minimumTouchSize(size: Float): ProvidedValue<*> = LocalMinimumInteractiveComponentSize provides size.dp

    /**
     * showCard's content: a clickable pill surface at least [height] high, in the card's colours,
     * holding the label row (showLabelWithIcons: icons, label and the loading bar).
     */
    @JvmStatic
    @Composable
    fun card(
        modifier: Modifier,
        height: Float,
        fillMaxWidth: Boolean,
        contentColor: Long,
        backgroundColor: Long,
        onClick: () -> Unit,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        title: String,
        iconLeft: Painter?,
        iconRight: Painter?,
        loading: Boolean,
    ) {
        Surface(
            onClick = onClick,
            modifier = modifier.heightIn(min = height.dp),
            enabled = enabled,
            shape = CircleShape,
            color = Color(backgroundColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            interactionSource = interactionSource,
        ) {
            UiComponents.showLabelWithIcons(title, fillMaxWidth, contentColor, iconLeft, iconRight, loading, currentComposer, 0)
        }
    }

    /** showIconButton's content: an icon button of the given size and colours showing [iconRes]. */
    @JvmStatic
    @Composable
    fun iconButton(
        modifier: Modifier,
        size: Float,
        backgroundColor: Long,
        onClick: () -> Unit,
        enabled: Boolean,
        iconRes: Int,
        iconColor: Long,
    ) {
        IconButton(
            onClick = onClick,
            modifier = modifier.size(size.dp),
            enabled = enabled,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color(backgroundColor.toULong()),
                contentColor = Color(iconColor.toULong()),
            ),
        ) {
            Icon(painterResource(iconRes), null)
        }
    }
}
