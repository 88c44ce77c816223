package com.cyletec

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * Stand-in for what the decompiled composables call: the TextUnit helpers they call
 * (sp: Int.sp, checkArithmetic: the arithmetic check, pack: a TextUnit of the given value and packed unit type), in a
 * form Java can call; a TextUnit is its packed long on the Java side.
 */
object TextUnits {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("checkArithmetic")
    fun checkArithmetic(value: TextUnit) {
        require(!value.isUnspecified) { "Cannot perform operation for Unspecified type." }
    }

    @JvmStatic
    @JvmName("pack")
    fun pack(value: Float, unitType: Long): TextUnit = TextUnit(
        value,
        when (unitType) {
            0x100000000L -> TextUnitType.Sp
            0x200000000L -> TextUnitType.Em
            else -> TextUnitType.Unspecified
        },
    )
}
