package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model factory of [TravelerDetailFragment2] (kind 0): the traveler of its
 * ARG_TRAVELER_ID argument, over the shared traveler database, tracker and preferences.
 */
class TravelerDetailFactoryProducer(
    private val fragment: TravelerDetailFragment2,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val context = fragment.requireContext().applicationContext
            return TravelerDetailViewModel(
                fragment.getTravelerId(),
                TravelerDatabase.getInstance(context),
                Tracker.getInstance(context),
                Cache.getInstance(context),
            ) as T
        }
    }
}
