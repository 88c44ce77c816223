/*
 * Emits one value per call, computed from the combined condition values: the when picks
 * conjunction, disjunction, all-null, non-blank or non-empty checks by case, and any unlisted case
 * passes on the first non-default value.
 */
package com.cyletec

import kotlinx.coroutines.flow.FlowCollector

// Reduces the latest values of several combined flows to one value; caseIndex selects the rule.
internal class ConditionCombiner(
    private val caseIndex: Int,
) {

    suspend operator fun invoke(checkCallback: FlowCollector<Any?>, conditionValues: Array<*>) {
        val result: Any? = when (caseIndex) {

            0,
            1,
            4 -> conditionValues.all { it as Boolean }

            2,
            5,
            7 -> conditionValues.all { it == null }

            3,
            8 -> conditionValues.all { (it as String).isNotBlank() }

            6 -> conditionValues.all { (it as String).isNotEmpty() }

            9 -> conditionValues.any { it as Boolean }

            else -> {
                // With [default, "a", "b"] this yields "a"; an empty or all-default array yields
                // the default holder itself.
                val notDefaultValueHolder = conditionValues.firstOrNull { it != DefaultValueHolder.instance }
                notDefaultValueHolder ?: DefaultValueHolder.instance
            }
        }
        checkCallback.emit(result)
    }
}
