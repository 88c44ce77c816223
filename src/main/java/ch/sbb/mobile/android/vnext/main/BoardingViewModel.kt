package ch.sbb.mobile.android.vnext.main

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * Stand-in written from MainActivity's calls: whether the boarding is shown on start, and the
 * one-time load of its data (MainActivity starts the load in AppScope and keeps the job here).
 */
class BoardingViewModel : ViewModel() {
    var showBoardingOnStart: Boolean = false

    var loadJob: Job? = null

    @Volatile
    private var loaded: Boolean = false

    fun isLoaded(): Boolean = loaded

    fun load() {
        loaded = true
    }
}
