package com.cyletec

import androidx.lifecycle.ViewModelProvider

/**
 * The view model factory of [TravelerSelectionFragment] (kind 2): the one its arguments give
 * (TravelerSelectionFragment.createTravelerSelector).
 */
class TravelerFactoryProducer(
    private val fragment: TravelerSelectionFragment,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = TravelerSelectionFragment.createTravelerSelector(fragment)
}
