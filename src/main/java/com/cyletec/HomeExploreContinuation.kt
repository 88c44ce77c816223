package com.cyletec

import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel

class HomeExploreContinuation(
    private val homeModel: ExploreHomeViewModel,
    private val variant: Int,
) {
    // Both variants run the same preload.
    suspend operator fun invoke() {
        // Exceptions from preload are not caught here and reach the caller.
        homeModel.preload()
    }
}
