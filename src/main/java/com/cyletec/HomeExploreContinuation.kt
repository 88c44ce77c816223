/*
 * Wraps ExploreHomeViewModel.preload for homeModel as a suspend function of a CoroutineScope, so
 * it can be passed wherever such a block is expected.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HomeExploreContinuation(
    private val homeModel: ExploreHomeViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Takes a continuation but forwards only homeModel and variant to the primary constructor.
     */
    constructor(homeModel: ExploreHomeViewModel, completion: Continuation<*>?, variant: Int) : this(homeModel, variant)

    // Both variants run the same preload.
    override suspend operator fun invoke(scope: CoroutineScope) {
        ExploreHomeViewModel.preload(homeModel)
    }
}
