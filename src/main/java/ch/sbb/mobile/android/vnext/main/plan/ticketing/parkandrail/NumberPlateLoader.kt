/*
 * Loads the stored number plates for the park and rail offer and picks the next screen from how
 * many there are. NumberPlateLoader is the coroutine block the view model launches on the IO
 * dispatcher, and it only forwards to loadNumberPlateState.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail

import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel.Companion.loadNumberPlates
import com.cyletec.toAppError
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ParkAndRailOfferViewModel.loadNumberPlateState() {
    try {
        val plates = loadNumberPlates()
        // No plates asks for input. Exactly one plate is selected and priced at once. Several
        // plates signal updateTrigger and start pricing with no plate chosen.
        when (plates.size) {
            0 -> screenState.value = ParkAndRailOfferViewModel.ScreenState.NumberPlateInput
            1 -> {
                numberPlate.value = plates.single()
                refreshPricing()
            }
            else -> {
                updateTrigger.tryEmit(Unit)
                refreshPricing()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        screenState.value = ParkAndRailOfferViewModel.ScreenState.Error(e.toAppError())
    }
}

/**
 * The block ParkAndRailOfferViewModel launches on the IO dispatcher to load the number plates.
 */
internal class NumberPlateLoader(
    private val viewModel: ParkAndRailOfferViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadNumberPlateState()
    }
}
