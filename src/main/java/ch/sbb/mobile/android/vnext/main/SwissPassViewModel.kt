package ch.sbb.mobile.android.vnext.main

import androidx.lifecycle.ViewModel
import com.cyletec.NavigationTab
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Stand-in written from MainActivity's calls: the tabs whose back stack is to be reset
 * (MainActivity scrolls each emitted tab back to its root).
 */
class SwissPassViewModel : ViewModel() {
    private val tabResetEvents = MutableSharedFlow<NavigationTab>(extraBufferCapacity = 1)
    val tabResets: SharedFlow<NavigationTab> = tabResetEvents.asSharedFlow()
}
