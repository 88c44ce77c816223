package com.cyletec

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ch.sbb.mobile.android.vnext.R

/**
 * The app's typography scale that TextStyle2's constants wrap (written from its callers; no file or
 * resource of the app gives the sizes): the app's font in its three cuts (res/font sbbweb,
 * sbbweb_bold, sbbweb_light), eight sizes from xxSmall to xxxLarge, each regular, bold (no bold
 * xxSmall) and light.
 */
object TextStyles {
    private val family = FontFamily(
        Font(R.font.sbbweb, FontWeight.Normal),
        Font(R.font.sbbweb_bold, FontWeight.Bold),
        Font(R.font.sbbweb_light, FontWeight.Light),
    )

    private fun style(size: Int, weight: FontWeight) =
        TextStyle(fontFamily = family, fontWeight = weight, fontSize = size.sp)

    @JvmField val xxSmall = style(11, FontWeight.Normal)
    @JvmField val xSmall = style(12, FontWeight.Normal)
    @JvmField val small = style(14, FontWeight.Normal)
    @JvmField val medium = style(16, FontWeight.Normal)
    @JvmField val large = style(18, FontWeight.Normal)
    @JvmField val xLarge = style(22, FontWeight.Normal)
    @JvmField val xxLarge = style(28, FontWeight.Normal)
    @JvmField val xxxLarge = style(34, FontWeight.Normal)

    @JvmField val boldXSmall = style(12, FontWeight.Bold)
    @JvmField val boldSmall = style(14, FontWeight.Bold)
    @JvmField val boldMedium = style(16, FontWeight.Bold)
    @JvmField val boldLarge = style(18, FontWeight.Bold)
    @JvmField val boldXLarge = style(22, FontWeight.Bold)
    @JvmField val boldXxLarge = style(28, FontWeight.Bold)
    @JvmField val boldXxxLarge = style(34, FontWeight.Bold)

    @JvmField val lightXxSmall = style(11, FontWeight.Light)
    @JvmField val lightXSmall = style(12, FontWeight.Light)
    @JvmField val lightSmall = style(14, FontWeight.Light)
    @JvmField val lightMedium = style(16, FontWeight.Light)
    @JvmField val lightLarge = style(18, FontWeight.Light)
    @JvmField val lightXLarge = style(22, FontWeight.Light)
    @JvmField val lightXxLarge = style(28, FontWeight.Light)
    @JvmField val lightXxxLarge = style(34, FontWeight.Light)
}
