package com.cyletec

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Stand-in for what the decompiled composables call: Modifier.clickable in forms Java
 * can call (the served ones take Role and so carry mangled names). clickable with an interaction source is the form
 * with its default mask (4: enabled, 8: label left at their defaults); the four-argument clickable the plain form; role makes
 * the Role of the given ordinal (the callers' `new g88(n)`).
 */
object ClickableModifiers {
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        onClick = onClick,
    )

    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, role: Role?, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled = enabled, role = role, onClick = onClick)

    @JvmStatic
    @JvmName("role")
    fun role(ordinal: Int): Role? = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
    ).getOrNull(ordinal)
}
