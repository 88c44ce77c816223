package com.cyletec

/**
 * Fails a `when` branch that the code never expects to reach (the top-level form of
 * Assertions.unreachable()).
 */
fun fail(): Nothing = throw NoWhenBranchMatchedException()
