package com.cyletec

import java.math.BigDecimal

fun BigDecimal?.orZero(): BigDecimal = MoneyFormatter.orZero(this)

val BigDecimal?.orZero: BigDecimal
    get() = MoneyFormatter.orZero(this)
