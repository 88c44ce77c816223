package com.cyletec

/**
 * Stand-in written from its implementer (SearchTags): the plan screen's navigation callbacks, one
 * when back navigation reached it and one when the user returns to the plan.
 */
interface PlanNavigationListener {
    fun onBackNavigated()

    fun onReturnToPlan()
}
