package ch.sbb.mobile.android.vnext.main

import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import com.cyletec.IconConfig
import com.cyletec.TabIndicator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Stand-in written from MainActivity's calls: the app-wide state MainActivity observes (the BIBO
 * and EasyRide tab states with their tab indicators, the loaded travel token, the app-wide error
 * dialogs).
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    /** The indicator of a tab that shows no badge (IconConfig's defaults leave it disabled). */
    object NoIndicator : IconConfig(0, 0, null) {
        override fun resolveLabel(context: Context): String = ""
    }

    data class BiboState(
        val indicator: TabIndicator = NoIndicator,
        val checkedIn: Boolean = false,
    ) {
        fun isCheckedIn(): Boolean = checkedIn
    }

    data class EasyRideState(
        val indicator: TabIndicator = NoIndicator,
        val active: Boolean = false,
    ) {
        fun isActive(): Boolean = active
    }

    data class TravelTokenState(
        val travelToken: TravelTokenResponseDto?,
    )

    data class AppWideError(
        val dialog: DialogFragment,
        val tag: String,
    )

    private val biboStateFlow = MutableStateFlow(BiboState())
    val biboState: StateFlow<BiboState> = biboStateFlow.asStateFlow()

    private val easyRideStateFlow = MutableStateFlow(EasyRideState())
    val easyRideState: StateFlow<EasyRideState> = easyRideStateFlow.asStateFlow()

    init {
        // EasyRide is active once its onboarding is completed: the EasyRide ticket intent then
        // opens the ticket instead of the activation on the EasyRide tab.
        val easyRide = com.cyletec.EasyRideViewModel.provider.get(application)
        viewModelScope.launch {
            easyRide.status.collect { status -> easyRideStateFlow.update { it.copy(active = status.isOnboardingCompleted) } }
        }
    }

    private val travelTokenStateFlow = MutableStateFlow<TravelTokenState?>(null)
    val travelTokenState: StateFlow<TravelTokenState?> = travelTokenStateFlow.asStateFlow()

    private val appWideErrorEvents = MutableSharedFlow<AppWideError>(replay = 1)
    val appWideErrors: SharedFlow<AppWideError> = appWideErrorEvents.asSharedFlow()

    fun refreshLocation() {
    }

    fun clearAppWideError() {
        appWideErrorEvents.resetReplayCache()
    }

    fun switchToBibo() {
    }
}
