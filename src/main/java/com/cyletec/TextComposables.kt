package com.cyletec

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's text composable (written from its callers, the decompiled Java composables): a material3
 * Text in one of the typography scale's styles (TextStyle2), the other arguments overriding it where
 * given. Color and TextUnit arguments are their packed longs on the Java side.
 */
object TextComposables {
    /** TextAlign.Center as the boxed value Java callers hand to [text]. */
    @JvmStatic
    val center: TextAlign?
        @JvmName("getCenter")
        get() = TextAlign.Center

    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String,
        style: TextStyle2,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        // given (as false) by the P+R offer's duration and price texts only; nothing tells its job
        @Suppress("UNUSED_PARAMETER") flag: Boolean = false,
    ) {
        Text(
            text,
            modifier,
            color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style.style,
        )
    }
}
