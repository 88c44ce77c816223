package com.cyletec

val defaultOffsetHandler = OffsetHandler(2)

val defaultOffsetScope = OffsetScope()

val defaultOffsetSettings = OffsetSettings(1)

val defaultOffsetModifier = OffsetModifier(1)

// Runs the offset block with default priority and converts the consumed amount back to an offset
suspend fun applyOffset(holder: LayoutStateHolder, offset: Long): OffsetValue {
    // The block writes into consumed, and it is read only after runWithPriority returns.
    val consumed = FloatBox()
    holder.runWithPriority(InputMode2.Default, BarcodeRenewalCoroutine(holder, offset, consumed, null, 5))
    return OffsetValue(holder.toOffset(consumed.value))
}
